/*
 * Click handler for a dialog button that closes the dialog and then opens the system screen where
 * this app can be allowed to draw over other apps.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

public class OverlayPermissionClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;
    public final AlertDialog dialog;

    public OverlayPermissionClickListener(ThemeApplyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent myIntent = new Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.getPackageName()));
        // Request code 5469 is how the activity's result callback can recognise the return from
        // that settings screen.
        activity.startActivityForResult(myIntent, 5469);
    }
}
