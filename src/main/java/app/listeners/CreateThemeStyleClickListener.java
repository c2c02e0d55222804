/*
 * On tap, calls initShape on CreateThemeActivity with the style already held in its shape field,
 * so the current style is built again rather than changed.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public final class CreateThemeStyleClickListener implements View.OnClickListener {
   public final CreateThemeActivity activity;

   public CreateThemeStyleClickListener(CreateThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      CreateThemeActivity activity = this.activity;
      activity.initShape(activity.shape);
   }
}
