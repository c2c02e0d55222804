/*
 * Moves the hole cutout vertically from a seek bar on ThemeApplyActivity. Each change saves
 * "holey", sets holeY and redraws the cutout with the current shape, X position, radii and corner.
 * It then broadcasts "ControlWindow" = "Notch" when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class HoleYSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemeApplyActivity activity;

   public HoleYSeekListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      SettingsStore.putInt("holey", progress, this.activity);
      ThemeApplyActivity activity = this.activity;
      activity.holeY = progress;
      // Saving and redrawing happen on every progress change, including changes made by code,
      // since isUser is not checked.
      activity.edgeLightView.setHoleCutout(
              activity.holeShape,
              activity.holeX,
              progress,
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
