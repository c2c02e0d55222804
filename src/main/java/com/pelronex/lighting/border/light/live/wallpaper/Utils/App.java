/*
 * Builds one AppOpenAdManager when the process starts and begins loading its ad at once. The
 * manager keeps at most one loaded ad in appOpenAd, and isAdAvailable is only a null check. After
 * each show, AdFullScreenCallback clears the ad and isShowingAd, then calls loadAd again. The
 * static int fields are shared across the whole process and start at zero in every new process.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Utils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

import helpers.LocaleHelper;

/**
 * The application. It holds the app open ad manager, whose ad the splash shows, and the static
 * counters that the screens read.
 */
public class App extends Application {
    public static int launchCount;
    public static int appState;
    public static int counter;
    public static int status;
    public static int helpPosition;
    public static int mode;
    public static int pauseState;
    public static int ticketNumber;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The language chosen on the language screen, applied again at each start.
        LocaleHelper.applyStoredLanguage(this);
        appOpenAdManager = new AppOpenAdManager();
        // Loaded at start, so the splash finds it ready when its countdown ends.
        appOpenAdManager.loadAd(this);
    }

    /** Told when the app open ad flow is over, shown or not. */
    public interface AdShowCallback {
        void onShowComplete();
    }

    public static class AppOpenAdManager {
        public static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

        public AppOpenAd appOpenAd;
        public boolean isShowingAd = false;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public void loadAd(Context context) {
            // A held ad stops a new load, but a load still in progress does not, so each call made
            // before that load finishes starts a load of its own.
            if (isAdAvailable()) {
                return;
            }
            AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            });
        }
    }
}
