package app.listeners;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.EdgeOrWallpaperActivity;

import u4.a_2;
import u4.b_2;

/**
 * Both the constructor and a() ignore their arguments, so nothing happens on this callback.
 */
public class EdgeWallpaperCallback implements b_2 {
    public EdgeWallpaperCallback(EdgeOrWallpaperActivity activity) {
    }

    @Override
    public void a(a_2 reward) {
    }
}
