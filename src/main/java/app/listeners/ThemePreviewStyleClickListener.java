package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

/**
 * Re-applies the style already held in mType. It does not choose a new one.
 */
public final class ThemePreviewStyleClickListener implements View.OnClickListener {
   public final ThemePreviewActivity activity;

   public ThemePreviewStyleClickListener(ThemePreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      ThemePreviewActivity activity = this.activity;
      activity.initBorderType(activity.mType);
   }
}
