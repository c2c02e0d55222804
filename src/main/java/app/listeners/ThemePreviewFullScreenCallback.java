package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ThemePreviewFullScreenCallback extends FullScreenContentCallback {
    public final ThemePreviewAdLoadCallback owner;

    public ThemePreviewFullScreenCallback(ThemePreviewAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Reaches the activity through owner, the ad load callback that created this instance.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // The spent ad is dropped and the user's Create goes on.
        owner.activity.interstitialAd = null;
        owner.activity.openCustomTheme();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Leaves interstitialAd null once the ad fails to show.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
