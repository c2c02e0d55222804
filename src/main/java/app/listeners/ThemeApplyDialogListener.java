/*
 * Dialog button handler that opens the accessibility settings and records ChangeWindowManager as
 * true.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyDialogListener implements DialogInterface.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyDialogListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        helpers.AccessibilityHelper.openAccessibilitySettings(activity);
        // The flag is stored as soon as the settings open, whether or not the user enables
        // anything there; RadiusSeekBarListener reads it to decide whether to broadcast.
        SettingsStore.putBoolean("ChangeWindowManager", true, activity);
    }
}
