// A plain stand-in for Nabin Bhandari's Android permissions helper (not served here): it checks the
// permissions with ContextCompat and asks for the missing ones through the activity, for real.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Permissions {
    private static final AtomicInteger nextRequest = new AtomicInteger();

    public static class Options {
    }

    /**
     * Calls handler.onGranted() at once when every permission is held. Otherwise the missing ones
     * are requested from the activity (ActivityCompat.requestPermissions, through its result
     * registry), and onGranted() follows when the user grants them all.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // A context that is not a ComponentActivity gets no request in this stub, while the
        // library starts its own permission activity from any context.
        if (!(context instanceof ComponentActivity)) {
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + nextRequest.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        // A denial only skips onGranted here, while the library also reports it
                        // through the handler's onDenied.
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            handler.onGranted();
                        }
                    }
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }
}
