/*
 * Receives a chosen style name for CreateThemeActivity, stores it in shape, rebuilds the border
 * with initShape and logs the name. shape is set before initShape runs.
 */
package app.listeners;

import android.util.Log;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

import callbacks.ShapeSelectCallback;

public final class CreateThemeStyleCallback implements ShapeSelectCallback {
   public final CreateThemeActivity activity;

   public CreateThemeStyleCallback(CreateThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStyleSelected(String styleName) {
      this.activity.shape = styleName;
      this.activity.initShape(styleName);
      Log.d("TAG", "StyleName: " + styleName);
   }
}
