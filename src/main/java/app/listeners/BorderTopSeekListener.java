/*
 * Saves the border's top position from a seek bar on ThemePreviewActivity under "top", copies it
 * to mTop and redraws the preview with the new top and the current mBottom. When
 * "ChangeWindowManager" is on, it broadcasts "actionChangeWindowManager" with "ControlWindow" =
 * "Border".
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;
import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;

import settings.SettingsStore;

public class BorderTopSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ThemePreviewActivity activity;

   public BorderTopSeekListener(ThemePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
      // The value is saved before the renderer is updated, and on every progress change, not only
      // when the user lets go of the bar.
      SettingsStore.putInt("top", progress, this.activity);

      ThemePreviewActivity activity = this.activity;
      activity.mTop = progress;
      AppEdgeLightView edgeLightView = activity.elvColorLight;
      int bottomSize = activity.mBottom;
      // Top and bottom are always set together. Passing the stored mBottom leaves the bottom
      // unchanged.
      edgeLightView.renderer.setPosition(progress, bottomSize);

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
