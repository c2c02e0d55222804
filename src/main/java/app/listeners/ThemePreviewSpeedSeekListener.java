/*
 * Maps a seek bar on ThemePreviewActivity to the border animation speed. The halved progress is
 * saved under "speed", stored in mSpeed and passed to elvColorLight. A "Border" broadcast follows
 * when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

import settings.SettingsStore;

public class ThemePreviewSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemePreviewActivity activity;

   public ThemePreviewSpeedSeekListener(ThemePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      // Integer division truncates, so progress 9 gives 4 and progress 1 gives 0, and the stored
      // speed is at most half the bar's maximum.
      int newSpeed = progress / 2;
      SettingsStore.putInt("speed", newSpeed, this.activity);
      ThemePreviewActivity activity = this.activity;
      activity.mSpeed = newSpeed;
      // The same halved value is stored under "speed" and passed to setBorderSpeed.
      activity.elvColorLight.setBorderSpeed(newSpeed);
      if (SettingsStore.getBoolean("ChangeWindowManager", this.activity)) {
         Intent intent = IntentFactory.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Border");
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
