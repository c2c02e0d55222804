/*
 * Moves the hole cutout horizontally from a seek bar on ThemeApplyActivity. Each change saves
 * "holex", sets holeX and redraws the cutout with the current shape, Y position, radii and corner.
 * It then broadcasts "ControlWindow" = "Notch" when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class HoleXSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemeApplyActivity activity;

   public HoleXSeekListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      SettingsStore.putInt("holex", progress, this.activity);

      ThemeApplyActivity activity = this.activity;
      activity.holeX = progress;

      // Only X changes here; every other argument is read back from the activity's fields.
      activity.edgeLightView.setHoleCutout(
              activity.holeShape,
              progress,
              activity.holeY,
              activity.holeRadius,
              activity.holeRadiusY,
              activity.holeCorner
      );

      if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
         Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
         this.activity.sendBroadcast(intent);
      }
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
