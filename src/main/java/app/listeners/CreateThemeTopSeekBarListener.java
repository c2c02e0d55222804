/*
 * Handles the top seek bar on the create-theme screen in the same way as the bottom-bar listener.
 * The value is saved under "top", written to topSize and applied through setPosition with the
 * unchanged bottomSize. An enabled ChangeWindowManager setting adds a "Border" broadcast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

import settings.SettingsStore;

public class CreateThemeTopSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public CreateThemeTopSeekBarListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsStore.putInt("top", progress, activity);
        // setPosition gets both radii at once, so topSize must be updated first; bottomSize is
        // passed as it already stands.
        activity.topSize = progress;
        activity.edgeLightView.renderer.setPosition(
                activity.topSize,
                activity.bottomSize
        );
        // Only the "Border" tag is sent here; the hole and infility listeners on the apply screen
        // send "Notch" instead.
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
