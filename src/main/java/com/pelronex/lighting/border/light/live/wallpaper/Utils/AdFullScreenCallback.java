/*
 * Ends the app open ad flow. The dismissed and failed-to-show callbacks both run the same finishAd
 * steps, so the manager, the caller and the next load behave alike whether or not the ad appeared.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Utils;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the app open ad that the splash shows. Once it is dismissed or fails to show, the ad is
 * used up: the manager drops it and clears its showing flag, the splash is told to go on, and the
 * next ad is loaded.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public final App.AppOpenAdManager appOpenAdManager;
    public final App.AdShowCallback adShowCallback;
    public final Activity activity;

    public AdFullScreenCallback(App.AppOpenAdManager appOpenAdManager, App.AdShowCallback adShowCallback, Activity activity) {
        this.appOpenAdManager = appOpenAdManager;
        this.adShowCallback = adShowCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finishAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finishAd();
    }

    private void finishAd() {
        // The ad is cleared before loadAd runs, because loadAd returns early while an ad is still
        // held. The activity is kept only to pass to that load.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        adShowCallback.onShowComplete();
        appOpenAdManager.loadAd(activity);
    }
}
