package app.listeners;

import android.util.Log;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

public class ThemePreviewAdLoadCallback extends z4.b_2 {

    public final ThemePreviewActivity activity;

    public ThemePreviewAdLoadCallback(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Object loadedAd) {
        // Throws ClassCastException if loadedAd is not a z4.a_2.
        z4.a_2 interstitialAd = (z4.a_2) loadedAd;
        // Stored on the activity before c is called, so the field is set even if c throws.
        activity.interstitialAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
        interstitialAd.c(new ThemePreviewFullScreenCallback(this));
    }

    @Override
    public void e(p4.i_2 loadError) {
        // Reset so no earlier object stays on the activity after e.
        activity.interstitialAd = null;

        String.format(
                "domain: %s, code: %d, message: %s",
                (String) loadError.s, loadError.q, (String) loadError.r);
    }
}
