/*
 * Adjusts the bottom value of the notch cutout from a seek bar on ThemeApplyActivity and keeps the
 * bottom radius in step with it. Every change saves "holesharp" = "No". The bottom and radius are
 * updated only when progress is between 50 and notchTop and bottomMovedByTop is false. After that
 * update the notch is redrawn, and a "Notch" broadcast may follow.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchBottomSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemeApplyActivity activity;

   public NotchBottomSeekListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      SettingsStore.putString(this.activity, "holesharp", "No");
      ThemeApplyActivity activity = this.activity;
      int notchBottom = activity.notchBottom;
      // Dragging to or past the current bottom clears bottomMovedByTop, which lets the range check
      // below pass again.
      if (progress >= notchBottom) {
         activity.bottomMovedByTop = false;
      }
      // Changes apply only for progress from 50 to notchTop and while bottomMovedByTop is false.
      if (!activity.bottomMovedByTop && progress >= 50 && progress <= activity.notchTop) {
         int radiusBottom = activity.notchRadiusBottom;
         if (progress <= radiusBottom) {
            // When progress is at or below the radius, the radius bar is reset to 0 and the radius
            // becomes progress itself; for example, radius 80 and progress 60 give 60.
            activity.notchBottomRadiusBar.setProgress(0);
            SettingsStore.putInt("notchradiusbottom", progress, this.activity);
            this.activity.notchRadiusBottom = progress;
         } else {
            // The gap between the old bottom and the radius is kept: with notchBottom 120 and
            // notchRadiusBottom 30, progress 130 gives radius 130 - 90 = 40.
            int radius = progress - (notchBottom - radiusBottom);
            if (radius >= 0) {
               SettingsStore.putInt("notchradiusbottom", radius, activity);
               this.activity.notchRadiusBottom = radius;
            }
         }
         SettingsStore.putInt("notchbottom", progress, this.activity);
         ThemeApplyActivity themeActivity = this.activity;
         themeActivity.notchBottom = progress;
         themeActivity.edgeLightView.setNotchCutout(
                 themeActivity.notchChecked,
                 themeActivity.notchTop,
                 progress,
                 themeActivity.notchHeight,
                 themeActivity.notchRadiusTop,
                 themeActivity.notchRadiusBottom
         );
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
}
