/*
 * Maps a seek bar on CreateThemeActivity to the border animation speed. The value is saved under
 * "speed", stored in the activity's speed field and passed to edgeLightView. A "Border" change
 * broadcast follows when "ChangeWindowManager" is on.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

import settings.SettingsStore;

public class CreateThemeSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final CreateThemeActivity activity;

   public CreateThemeSpeedSeekListener(CreateThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      // Integer division halves and truncates the progress: 7 gives 3, 100 gives 50 and 1 gives 0.
      int newSpeed = progress / 2;
      SettingsStore.putInt("speed", newSpeed, this.activity);
      CreateThemeActivity activity = this.activity;
      activity.speed = newSpeed;
      // The same halved value is stored under "speed" and passed to setBorderSpeed.
      activity.edgeLightView.setBorderSpeed(newSpeed);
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
