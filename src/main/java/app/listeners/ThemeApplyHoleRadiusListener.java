/*
 * Handles the hole radius seek bar on the theme-apply screen. Each progress value is saved under
 * "holeradius", copied into holeRadius and applied through setHoleCutout with the other hole
 * fields as they stand. A "Notch" broadcast follows when ChangeWindowManager is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyHoleRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyHoleRadiusListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsStore.putInt("holeradius", progress, activity);

        // Assign before setHoleCutout, which is handed every hole field and would otherwise redraw
        // with the old radius.
        activity.holeRadius = progress;
        // No shape check is made here. The radius is saved and applied even while holeShape is
        // "No", the value the infility toggle leaves it at.
        activity.edgeLightView.setHoleCutout(activity.holeShape,
                activity.holeX, activity.holeY, activity.holeRadius,
                activity.holeRadiusY, activity.holeCorner);
        if (SettingsStore.getBoolean("ChangeWindowManager", activity)) {
            Intent intent = IntentFactory.buildBroadcastIntent(
                    "actionChangeWindowManager",
                    "ControlWindow",
                    "Notch"
            );
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
