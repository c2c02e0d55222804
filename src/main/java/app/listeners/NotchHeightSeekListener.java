/*
 * Sets the notch cutout height from a seek bar on ThemeApplyActivity. Each change saves
 * "holesharp" = "No" and "notchheight", sets notchHeight and redraws the notch with the other
 * notch fields unchanged. A "Notch" broadcast follows when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

import settings.SettingsStore;

public class NotchHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemeApplyActivity activity;

   public NotchHeightSeekListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      SettingsStore.putString(this.activity, "holesharp", "No");
      SettingsStore.putInt("notchheight", progress, this.activity);
      ThemeApplyActivity activity = this.activity;
      activity.notchHeight = progress;
      // notchChecked is passed through as it is, so the height is saved and passed on whether or
      // not the notch is switched on.
      activity.edgeLightView.setNotchCutout(activity.notchChecked, activity.notchTop, activity.notchBottom, progress, activity.notchRadiusTop, activity.notchRadiusBottom);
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
