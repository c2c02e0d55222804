/*
 * Handles the bottom seek bar on the theme-preview screen. Each progress change is saved under
 * "bottom", written to mBottom and applied through elvColorLight's renderer together with the
 * current mTop. When ChangeWindowManager is on, a "Border" broadcast follows.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

import settings.SettingsStore;

public class ThemePreviewBottomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemePreviewActivity activity;

    public ThemePreviewBottomSeekBarListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saved on every change, whatever fromUser is, so programmatic setProgress calls also
        // write the setting.
        SettingsStore.putInt("bottom", progress, activity);
        // setPosition gets both radii at once, so mBottom must be updated first; mTop is
        // passed as it already stands.
        activity.mBottom = progress;
        activity.elvColorLight.renderer.setPosition(
                activity.mTop,
                activity.mBottom
        );
        if (SettingsStore.getBoolean("ChangeWindowManager", activity)) {
            Intent intent = IntentFactory.buildBroadcastIntent(
                    "actionChangeWindowManager",
                    "ControlWindow",
                    "Border"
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
