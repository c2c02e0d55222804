/*
 * Handler for the dialog's deny button. It shows a toast asking for permission, then finishes
 * ThemeApplyActivity and dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

public class ThemeApplyDenyClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;
    public final AlertDialog dialog;

    public ThemeApplyDenyClickListener(ThemeApplyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // themeSource must be non-null here, or equals throws.
        if (activity.themeSource.equals("txt_create")) {
        }
        Toast.makeText(activity, "Please Allow Permission", Toast.LENGTH_SHORT).show();
        activity.finish();
        // The dialog is dismissed as well, so its window does not stay open after the activity
        // finishes.
        dialog.dismiss();
    }
}
