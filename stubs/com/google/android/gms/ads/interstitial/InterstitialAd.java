// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlainFullScreenAd;

public class InterstitialAd extends PlainFullScreenAd {
    private InterstitialAd() {
    }

    /** Loads a plain ad and hands it to the callback later on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        // Only the callback is used; the other arguments change nothing.
        answerLater(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }
}
