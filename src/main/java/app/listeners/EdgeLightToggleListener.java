/*
 * Turns the edge light on or off from a switch on the theme screen. Turning it on saves
 * colorlightstatus, then gets what the running Android version needs: an accessibility service
 * from API 31, overlay permission from API 23, and nothing before that. Turning it off opens the
 * matching system settings screen, stops the wallpaper window service and clears the
 * ChangeWindowManager flag. The notch listeners check that flag before they broadcast shape
 * changes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Services.AppWallpaperWindowServicesClass;

import helpers.AccessibilityHelper;
import settings.SettingsStore;

public final class EdgeLightToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeApplyActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ThemeApplyActivity activity = this.activity;
        if (z) {
            // The in-activity preview is hidden while the edge light is on and shown again when it
            // is turned off.
            activity.edgeLightView.setVisibility(View.GONE);
            activity.preferencesEditor.putBoolean("colorlightstatus", true);
            activity.preferencesEditor.apply();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the flag is set only once the accessibility service is on. Otherwise
                // the dialog asks the user to enable it, and nothing else is enabled on this call.
                if (AccessibilityHelper.isAccessibilityEnabled(activity)) {
                    Toast.makeText(activity, "Service is running, you can make changes to edge light", Toast.LENGTH_SHORT).show();
                    SettingsStore.putBoolean("ChangeWindowManager", true, activity);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Accessibility service");
                    builder.setMessage("This app needs the activation of an Accessibility service to can work. \n\nPlease tap on OK, then choose Edge Lighting in the list and active the service. ");
                    builder.setNegativeButton("OK", new ThemeApplyDialogListener(activity));
                    builder.show();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.canDrawOverlays exists from API 23. Without the permission, the
                // progress dialog is dismissed and a non-cancelable dialog leaves the choice to
                // its Yes and No buttons.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.progressDialog.dismiss();
                    try {
                        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.permission_dialog, viewGroup, false);
                        AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(activity);
                        permissionDialogBuilder.setView(inflate);
                        permissionDialogBuilder.setCancelable(false);
                        AlertDialog create = permissionDialogBuilder.create();
                        create.show();
                        Button button = inflate.findViewById(R.id.btnNo);
                        inflate.findViewById(R.id.btnYes).setOnClickListener(new OverlayPermissionClickListener(activity, create));
                        button.setOnClickListener(new ThemeApplyDenyClickListener(activity, create));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With the permission already granted, the overlay switch is ticked, the flag
                    // is set and the service is started together.
                    activity.overlaySwitch.setChecked(true);
                    SettingsStore.putBoolean("ChangeWindowManager", true, activity);
                    activity.startWallpaperService();
                }
            } else {
                // Before API 23 there is no runtime overlay permission check, so the service
                // starts at once.
                SettingsStore.putBoolean("ChangeWindowManager", true, activity);
                activity.startWallpaperService();
            }

            Log.d("ContentValues", "eventClick: " + z);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AccessibilityHelper.openAccessibilitySettings(activity);
            } else {
                // Request code 5469 identifies this settings screen's result in the activity's
                // onActivityResult.
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())), 5469);
            }

            activity.edgeLightView.setVisibility(View.VISIBLE);
            activity.preferencesEditor.putBoolean("colorlightstatus", false);
            activity.preferencesEditor.apply();

            Log.d("ContentValues", "eventClick: " + z);

            if (activity.isServiceRunning(AppWallpaperWindowServicesClass.class)) {
                Intent intent = new Intent(activity, AppWallpaperWindowServicesClass.class);
                intent.setAction("test.action.stop");
                activity.stopService(intent);
            }
            // State 2 is saved together with the cleared flag. Once ChangeWindowManager is false,
            // the notch listeners stop broadcasting.
            activity.prefsHelper.setState(2);
            SettingsStore.putBoolean("ChangeWindowManager", false, activity);
        }
    }

    public EdgeLightToggleListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }
}
