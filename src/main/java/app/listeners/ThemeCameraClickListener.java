/*
 * Click handler that opens the activity's camera-or-gallery chooser only once the needed
 * permissions are held. On Android 13 and later it passes the check and any prompt to the
 * Permissions library and opens the chooser in onGranted. On older versions it checks write
 * storage, read storage and camera itself. It opens the chooser at once when all three are held,
 * and otherwise requests all three.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

public class ThemeCameraClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeCameraClickListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These two permissions are used only on the Android 13 path; older versions check the
        // storage pair plus camera instead.
        String[] permissions = {
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.CAMERA"
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The null rationale and options leave the library's defaults in place. Only onGranted
            // is overridden, so a denial does nothing here.
            com.nabinbhandari.android.permissions.Permissions.check(activity, permissions, null, null,
                    new com.nabinbhandari.android.permissions.PermissionHandler() {
                        @Override
                        public void onGranted() {
                            activity.openCameraGaleeryDialog(view);
                        }
                    });
        } else {
            int writeStorageState = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStorageState = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
            int cameraState = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.CAMERA");
            // All three must be granted before the dialog
            // opens.
            boolean allGranted = writeStorageState == PackageManager.PERMISSION_GRANTED && readStorageState == PackageManager.PERMISSION_GRANTED && cameraState == PackageManager.PERMISSION_GRANTED;
            if (allGranted) {
                activity.openCameraGaleeryDialog(view);
            } else {
                // When any of the three is missing, all three are requested with request code 7
                // and the chooser is not opened; the activity's permission result callback
                // receives that code.
                ActivityCompat.requestPermissions(activity, new String[]{
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA"
                        },
                        7);
            }
        }
    }
}
