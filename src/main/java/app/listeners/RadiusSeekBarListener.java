/*
 * Seek bar listener that runs on every change of the bar. It saves the value as "infilityradiusb",
 * mirrors it into the activity, and redraws the edge light's cutout with it. When window changes
 * are enabled, it also broadcasts a notch update.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    public RadiusSeekBarListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also saves and redraws.
        SettingsStore.putInt("infilityradiusb", progress, activity);
        // The other four cutout values come from the activity's current fields, so only the last
        // argument changes here.
        activity.infilityRadiusB = progress;
        activity.edgeLightView.setInfilityCutout(
                activity.infilityShape,
                activity.infilityWidth,
                activity.infilityHeight,
                activity.infilityRadius,
                progress);
        // The broadcast is sent only once ChangeWindowManager is true, which
        // ThemeApplyDialogListener sets.
        if (SettingsStore.getBoolean("ChangeWindowManager", activity)) {
            Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager",
                "ControlWindow",
                "Notch");
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
