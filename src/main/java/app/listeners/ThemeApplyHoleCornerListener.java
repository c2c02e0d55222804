/*
 * Handles the hole corner seek bar on the theme-apply screen. Each change is saved under
 * "holecorner", copied into holeCorner and applied by calling setHoleCutout with all current hole
 * fields. When ChangeWindowManager is set, a "Notch" broadcast follows.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyHoleCornerListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyHoleCornerListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsStore.putInt("holecorner", progress, activity);

        // Assign before setHoleCutout, which is handed every hole field and would otherwise redraw
        // with the old corner.
        activity.holeCorner = progress;
        activity.edgeLightView.setHoleCutout(activity.holeShape,
                activity.holeX, activity.holeY, activity.holeRadius,
                activity.holeRadiusY, activity.holeCorner);
        // Hole changes use the same "Notch" tag as the infility listeners, not the "Border" tag of
        // the seek bars on the create-theme screen.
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
