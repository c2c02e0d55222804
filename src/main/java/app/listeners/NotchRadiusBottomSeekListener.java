/*
 * Derives the notch's bottom radius from a seek bar on ThemeApplyActivity, measured back from
 * notchBottom. Every change saves "holesharp" = "No". When progress is at most notchBottom, the
 * radius is saved under "notchradiusbottom", set on the activity and used to redraw the notch. A
 * "Notch" broadcast follows when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchRadiusBottomSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemeApplyActivity activity;

   public NotchRadiusBottomSeekListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      SettingsStore.putString(this.activity, "holesharp", "No");
      ThemeApplyActivity activity = this.activity;
      int notchBottom = activity.notchBottom;
      if (progress <= notchBottom) {
         // The radius grows as the bar moves down: with notchBottom 120, progress 100 gives 20,
         // progress 120 gives 0, and progress 130 saves and redraws nothing.
         int radiusBottom = notchBottom - progress;
         if (radiusBottom >= 0) {
            SettingsStore.putInt("notchradiusbottom", radiusBottom, activity);
            ThemeApplyActivity themeActivity = this.activity;
            themeActivity.notchRadiusBottom = radiusBottom;
            themeActivity.edgeLightView.setNotchCutout(
                    themeActivity.notchChecked,
                    themeActivity.notchTop,
                    themeActivity.notchBottom,
                    themeActivity.notchHeight,
                    themeActivity.notchRadiusTop,
                    radiusBottom
            );
            if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
               Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
               this.activity.sendBroadcast(intent);
            }
         }
      }
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
