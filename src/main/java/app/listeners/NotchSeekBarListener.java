/*
 * Moves the top edge of the notch cutout as its seek bar changes, and keeps the bottom edge and
 * bottom radius consistent with it. Each accepted change is saved to SettingsStore, copied to the
 * activity's fields and redrawn on the preview. While ChangeWindowManager is set, it is also
 * broadcast so the live window updates too.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemeApplyActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // This runs on every change, including the ignored ones below 55, so moving this bar
        // always clears any hole shape.
        SettingsStore.putString(this.activity, "holesharp", "No");
        // The previous top is read from the store rather than from activity.notchTop, so the gaps
        // are measured before the top is overwritten below.
        int notchTop = SettingsStore.getInt("notchtop", this.activity);

        // Values under 55 leave the notch unchanged.
        if (progress >= 55) {
            int shiftedValue;

            // Keep the bottom value and bottom radius within the new top value.
            if (progress <= this.activity.notchBottom) {
                this.activity.bottomMovedByTop = true;
                SettingsStore.putInt("notchbottom", progress, this.activity);
                this.activity.notchBottom = progress;
            } else {
                // Shifts the bottom by the same amount as the top so their gap stays constant. For
                // example, stored top 100, bottom 80 and progress 120 give 120 - (100 - 80) = 100.
                // A negative result leaves the bottom as it is.
                shiftedValue = progress - (notchTop - activity.notchBottom);
                if (shiftedValue >= 0) {
                    this.activity.bottomMovedByTop = true;
                    SettingsStore.putInt("notchbottom", shiftedValue, this.activity);
                    this.activity.notchBottom = shiftedValue;
                }
            }

            if (progress <= this.activity.notchRadiusBottom) {
                SettingsStore.putInt("notchradiusbottom", progress, this.activity);
                // When the bottom radius is clamped to the top, its own seek bar is reset to 0.
                this.activity.notchBottomRadiusBar.setProgress(0);
                this.activity.notchRadiusBottom = progress;
            } else {
                shiftedValue = progress - (notchTop - activity.notchRadiusBottom);
                if (shiftedValue >= 0) {
                    SettingsStore.putInt("notchradiusbottom", shiftedValue, this.activity);
                    this.activity.notchRadiusBottom = shiftedValue;
                }
            }

            // The top is written only after both adjustments, because they rely on the old stored
            // value read at the start.
            SettingsStore.putInt("notchtop", progress, this.activity);
            this.activity.notchTop = progress;
            this.activity.edgeLightView.setNotchCutout(this.activity.notchChecked, this.activity.notchTop, this.activity.notchBottom, this.activity.notchHeight, this.activity.notchRadiusTop, this.activity.notchRadiusBottom);

            if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
                Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
                this.activity.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public NotchSeekBarListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }
}
