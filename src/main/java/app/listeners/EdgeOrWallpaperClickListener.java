/*
 * Click handler that asks EdgeOrWallpaperActivity to load a native ad on every click of the view
 * it is attached to. The clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.EdgeOrWallpaperActivity;

public class EdgeOrWallpaperClickListener implements View.OnClickListener {
    public final EdgeOrWallpaperActivity activity;

    public EdgeOrWallpaperClickListener(EdgeOrWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadNativeAd();
    }
}
