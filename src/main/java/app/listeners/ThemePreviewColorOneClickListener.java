/*
 * On tap, opens the colour picker of ThemePreviewActivity with the first colour slot selected in
 * mColorCurrent; no other state is changed.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

public class ThemePreviewColorOneClickListener implements View.OnClickListener {
   public final ThemePreviewActivity activity;

   public ThemePreviewColorOneClickListener(ThemePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // mColorCurrent is set to "color1" before the picker is shown.
      this.activity.mColorCurrent = "color1";
      this.activity.showColorPicker();
   }
}
