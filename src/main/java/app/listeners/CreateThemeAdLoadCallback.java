package app.listeners;

import android.util.Log;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeAdLoadCallback extends z4.b_2 {

    public final CreateThemeActivity activity;

    public CreateThemeAdLoadCallback(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Object loadedAd) {
        // Throws ClassCastException if loadedAd is not a z4.a_2.
        z4.a_2 interstitialAd = (z4.a_2) loadedAd;
        Log.i("ContentValues", "onAdLoaded");
        // The object is not kept on the activity; only the callback passed to c links back to it.
        interstitialAd.c(new CreateThemeFullScreenCallback(this));
    }

    @Override
    public void e(p4.i_2 loadError) {
        String.format(
                "domain: %s, code: %d, message: %s",
                (String) loadError.s, loadError.q, (String) loadError.r);
    }
}
