/*
 * Handles the size seek bar on the create-theme screen. Each progress value is saved under "size",
 * stored in the activity's size field and passed to the preview renderer's setSize. When
 * ChangeWindowManager is set, a broadcast tagged "Border" follows.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

import settings.SettingsStore;

public class CreateThemeSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public CreateThemeSizeSeekBarListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsStore.putInt("size", progress, activity);
        activity.size = progress;
        activity.edgeLightView.renderer.setSize(progress);
        // The setting is read on every change, so switching it takes effect at the next bar
        // movement without registering this listener again.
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
