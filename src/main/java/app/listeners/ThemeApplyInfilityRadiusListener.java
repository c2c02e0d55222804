package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

/**
 * Mirrors progress into "infilityradius" and redraws the pattern with the current shape.
 */
public class ThemeApplyInfilityRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyInfilityRadiusListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Fires on every change, including setProgress calls, because fromUser is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Save the progress value
        SettingsStore.putInt("infilityradius", progress, activity);

        // Update local and downstream values
        activity.infilityRadius = progress;
        // The field is set first because setInfilityCutout is handed all four size fields; a radius
        // of 0 is passed through as is.
        activity.edgeLightView.setInfilityCutout(
                activity.infilityShape,
                activity.infilityWidth,
                activity.infilityHeight,
                activity.infilityRadius,
                activity.infilityRadiusB
        );

        // Notify window manager of changes if required
        if (SettingsStore.getBoolean("ChangeWindowManager", activity)) {
            // Tagged "Notch" and sent only when the flag is on.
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
        // No action needed
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }
}
