/*
 * Keeps the border size in step with a seek bar on ThemePreviewActivity: each progress change is
 * saved under "size", copied to mSize and pushed to the preview renderer. When the
 * "ChangeWindowManager" setting is on, it also broadcasts "actionChangeWindowManager" with
 * "ControlWindow" = "Border".
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

import settings.SettingsStore;

public class BorderSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemePreviewActivity activity;

   public BorderSizeSeekListener(ThemePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      // The raw progress is used as the size with no scaling, so 0 gives size 0.
      SettingsStore.putInt("size", progress, this.activity);

      ThemePreviewActivity activity = this.activity;
      activity.mSize = progress;
      activity.elvColorLight.renderer.setSize(progress);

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
