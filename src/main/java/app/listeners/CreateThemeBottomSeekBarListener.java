/*
 * Handles the bottom seek bar on the create-theme screen. Each progress change is saved under
 * "bottom", copied into the activity's bottomSize and sent to the preview renderer together with
 * the current topSize. When the ChangeWindowManager setting is on, a broadcast tagged "Border"
 * follows.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

import settings.SettingsStore;

public class CreateThemeBottomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public CreateThemeBottomSeekBarListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saved on every change, whatever fromUser is, so programmatic setProgress calls also
        // write the setting as well as the renderer.
        SettingsStore.putInt("bottom", progress, activity);
        // setPosition gets both radii at once, so bottomSize must be updated first; topSize is
        // passed as it already stands.
        activity.bottomSize = progress;
        activity.edgeLightView.renderer.setPosition(
                activity.topSize,
                activity.bottomSize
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
