/*
 * Applies the chosen theme as the device wallpaper when the apply button is tapped. The click
 * first saves "colorlightstatus" = true, hides edgeLightView, checks the overlay switch and shows
 * a progress dialog that cannot be cancelled. Five seconds later it snapshots backPreview, records
 * the screen size on the activity, calls scaleSelectedBitmap and hands scaledBitmap to
 * WallpaperManager. The dialog is dismissed whether this succeeds or fails.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;


public class ApplyThemeClickListener implements View.OnClickListener {
   public final ThemeApplyActivity activity;

   public ApplyThemeClickListener(ThemeApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ThemeApplyActivity activity = this.activity;
      activity.overlaySwitch.setOnCheckedChangeListener(new EdgeLightToggleListener(activity));
      activity.applyButton.setOnClickListener(new ApplyThemeClickListener(activity));
      activity.progressDialog.setMessage("Please be patient we are doing settings for you.");
      activity.progressDialog.show();
      activity.progressDialog.setCancelable(false);
      activity.preferencesEditor.putBoolean("colorlightstatus", true);
      activity.preferencesEditor.apply();
      activity.edgeLightView.setVisibility(View.GONE);
      // The toggle listener attached above is already in place, so if the switch was off, this
      // call runs it.
      activity.overlaySwitch.setChecked(true);
      // The no-argument Handler posts to the looper of the thread running onClick, so the
      // wallpaper work runs on that thread after 5000 ms.
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            try {
               activity.wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
               activity.backPreview.setDrawingCacheEnabled(true);
               // The drawing cache of backPreview is kept as fallbackBitmap, and screenWidth and
               // screenHeight are filled in before scaleSelectedBitmap is called.
               activity.fallbackBitmap = activity.backPreview.getDrawingCache();
               activity.displayMetrics = new DisplayMetrics();
               activity.getWindowManager().getDefaultDisplay().getMetrics(activity.displayMetrics);
               activity.screenWidth = activity.displayMetrics.widthPixels;
               activity.screenHeight = activity.displayMetrics.heightPixels;
               activity.scaleSelectedBitmap();
               activity.wallpaperManager = WallpaperManager.getInstance(activity);
               activity.wallpaperManager.setBitmap(activity.scaledBitmap);
               activity.progressDialog.dismiss();
               Toast.makeText(activity, "Theme applied successfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
               // A failure closes the dialog and says so instead of the success toast.
               e.printStackTrace();
               activity.progressDialog.dismiss();
               Toast.makeText(activity, "Theme could not be applied", Toast.LENGTH_SHORT).show();
            }
         }
      }, 5000);
   }
}
