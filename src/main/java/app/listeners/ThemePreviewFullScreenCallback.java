package app.listeners;

import androidx.activity.result.d_2;

public class ThemePreviewFullScreenCallback extends d_2 {
    public final ThemePreviewAdLoadCallback owner;

    public ThemePreviewFullScreenCallback(ThemePreviewAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Reaches the activity through owner, the ad load callback that created this instance.
     */
    @Override
    public void d() {
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void f(p4.a_2 adError) {
        // Leaves interstitialAd null once f runs.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void h() {
    }
}
