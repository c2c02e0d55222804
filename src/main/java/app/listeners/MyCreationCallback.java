package app.listeners;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.MyCreationActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Both the constructor and onInitializationComplete() ignore their arguments, so nothing happens on this callback.
 */
public class MyCreationCallback implements OnInitializationCompleteListener {
    public MyCreationCallback(MyCreationActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
