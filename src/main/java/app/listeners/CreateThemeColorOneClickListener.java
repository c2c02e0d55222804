/*
 * On tap, marks "color1" as the colour being edited in CreateThemeActivity and opens its colour
 * picker. colorTarget is set first, so it is already in place when showColorPicker runs.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeColorOneClickListener implements View.OnClickListener {
   public final CreateThemeActivity activity;

   public CreateThemeColorOneClickListener(CreateThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      CreateThemeActivity activity = this.activity;
      activity.colorTarget = "color1";
      activity.showColorPicker();
   }
}
