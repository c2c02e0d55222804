/*
 * Handles the vertical hole radius seek bar on the theme-apply screen. Each change is saved under
 * "holeradiusy", stored in holeRadiusY and applied through setHoleCutout with the other hole
 * fields unchanged. When ChangeWindowManager is set, a "Notch" broadcast follows.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class ThemeApplyHoleRadiusYListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyHoleRadiusYListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsStore.putInt("holeradiusy", progress, activity);
        // Assigned before setHoleCutout, because that call takes holeRadiusY from the field rather
        // than from progress; the old value would be drawn otherwise.
        activity.holeRadiusY = progress;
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
