/*
 * Handles the interstitial load result on the create-theme screen. On success it attaches a
 * CreateThemeFullScreenCallback, which reaches the activity through this object's activity field
 * and saves the theme when the ad is dismissed.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.CreateThemeActivity;

public class CreateThemeAdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Shared with CreateThemeFullScreenCallback through its owner field, which reads the
     * activity's theme fields through this reference.
     */
    public final CreateThemeActivity activity;

    public CreateThemeAdLoadCallback(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("ContentValues", "onAdLoaded");
        // The object is not kept on the activity; only its full-screen callback links back to it.
        interstitialAd.setFullScreenContentCallback(new CreateThemeFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        String.format(
                "domain: %s, code: %d, message: %s",
                loadError.getDomain(), loadError.getCode(), loadError.getMessage());
    }
}
