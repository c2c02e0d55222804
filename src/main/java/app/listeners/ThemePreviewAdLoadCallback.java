package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemePreviewActivity;

public class ThemePreviewAdLoadCallback extends InterstitialAdLoadCallback {

    public final ThemePreviewActivity activity;

    public ThemePreviewAdLoadCallback(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored on the activity before the callback is set, so the field is set even if that throws.
        activity.interstitialAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new ThemePreviewFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // Reset so no earlier object stays on the activity after a failed load.
        activity.interstitialAd = null;

        String.format(
                "domain: %s, code: %d, message: %s",
                loadError.getDomain(), loadError.getCode(), loadError.getMessage());
    }
}
