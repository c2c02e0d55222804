package app.listeners;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.EdgeOrWallpaperActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Both the constructor and onInitializationComplete() ignore their arguments, so nothing happens on this callback.
 */
public class EdgeWallpaperCallback implements OnInitializationCompleteListener {
    public EdgeWallpaperCallback(EdgeOrWallpaperActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
