/*
 * Splash screen that runs fullscreen, reads the stored "name" preference, creates an in-app
 * billing processor only when a network is connected, and drives a progress bar from a six-second
 * countdown. When the countdown finishes, SplashCountDownTimer either hands off to the
 * application's AppOpenAdManager or calls navigateNext directly. navigateNext picks the next
 * screen from the platform permission state and the first-launch flag, then finishes this one.
 * onResume keeps one screen on/off receiver registered, and onDestroy releases the ad view,
 * billing processor, timer and receiver.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.AdFullScreenCallback;

import app.listeners.FirstActivityBillingListener;

import com.anjlab.android.iab.v3.BillingProcessor;

import helpers.AccessibilityHelper;
import common.BaseActivity;
import helpers.LifecycleHelper;
import common.ScreenStateReceiver;

public class FirstActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public LifecycleHelper prefManager;
    /**
     * Stays null when no network was connected during onCreate, which is why onDestroy checks it
     * before calling release.
     */
    public BillingProcessor billingHelper;
    public ScreenStateReceiver screenReceiver;
    public String userName;
    public CountDownTimer splashTimer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView adds content, so this runs
        // ahead of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Display display = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, on top of the
        // fullscreen flag set above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        userName = prefs.getString("name", "No name defined");//"No name defined" is the default value.

        // Connected is true if any of Wi-Fi, mobile or the active network reports connected,
        // checked in that order. For example, a device on mobile data only fails the Wi-Fi check,
        // passes the mobile one and never reaches the active-network lookup.
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
        } else {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            } else {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                } else {
                    connected = false;
                }
            }
        }
        if (connected) {
            // A missing billing service only produces a toast; the processor is still constructed
            // and later released in onDestroy.
            if (!BillingProcessor.isIabServiceAvailable(this))
                Toast.makeText(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
            billingHelper = new BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new FirstActivityBillingListener(this));
        }

        prefManager = new LifecycleHelper(this);
        // Six seconds in one-second steps. CountDownTimer delivers its ticks through the main
        // thread after onCreate returns, so progressBar is assigned below before onTick first
        // reads it.
        splashTimer = new FirstActivity.SplashCountDownTimer(6000, 1000);
        splashTimer.start();
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView comes from BaseActivity and may be null here.
        if (adView != null) {
            adView.destroy();
        }
        if (billingHelper != null) billingHelper.release();
        // A splash left before its countdown ends neither shows the ad nor opens the next screen.
        splashTimer.cancel();
        // unregisterReceiver throws if the receiver is no longer registered; the exception is only
        // printed, so destruction continues.
        try {
            if (screenReceiver != null)
                unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int placeHolder = App.launchCount;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Unregistering the previous instance first keeps at most one receiver registered when
            // onResume runs again after a pause.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-static inner class, so its callbacks read this activity's progressBar and call
     * navigateNext directly.
     */
    public class SplashCountDownTimer extends CountDownTimer {
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called when the timer's state needs to be updated.
            int progress = (int) (millisUntilFinished / 1000);
            // The remaining time is counted in whole seconds by integer division. With 3500 ms
            // left this gives 3, so the bar is set to max minus 3 and rises one step per tick as
            // the count falls.
            progressBar.setProgress(progressBar.getMax() - progress);
        }

        @Override
        public void onFinish() {

            Application application = getApplication();

// If the application is not an App, log an error message and
// move on to the next screen without showing the app open ad.
            if (!(application instanceof App)) {
                Log.e("Hello", "Failed to cast application to MyApplication.");
                navigateNext();
            } else {

                progressBar.setVisibility(View.GONE);
                // The name is read again at finish time, so a value written during the six seconds
                // is the one that decides the ad.
                SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                userName = prefs.getString("name", "No name defined");//"No name defined" is the default value.

                // A stored name of exactly "remove" skips the app open ad and goes straight to
                // navigateNext.
                if (!userName.equals("remove")) {
                    App myApplication = (App) application;
                    FirstActivity activity = FirstActivity.this;
                    App.AdShowCallback adShowCallback = new App.AdShowCallback() {
                        @Override
                        public void onShowComplete() {
                            // Proceed with the app logic once the app open ad flow is done
                            navigateNext();
                        }
                    };
                    // Three cases follow: an ad already on screen, no loaded ad, or a loaded ad to
                    // show.
                    App.AppOpenAdManager appOpenAdManager = myApplication.appOpenAdManager;
                    // An ad already showing is not shown again, and the user goes on.
                    if (appOpenAdManager.isShowingAd) {
                        Log.d("AppOpenAdManager", "The app open ad is already showing.");
                        adShowCallback.onShowComplete();
                    } else if (!appOpenAdManager.isAdAvailable()) {
                        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                        // With no ad ready the user goes on at once, and a load is started
                        // afterwards for a later launch.
                        adShowCallback.onShowComplete();
                        appOpenAdManager.loadAd(activity);
                    } else {
                        Log.d("AppOpenAdManager", "Will show ad.");
                        appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(appOpenAdManager, adShowCallback, activity));
                        // The ad is marked as showing before show is called, so another caller
                        // reaching this point meets the first branch instead of showing a second
                        // ad.
                        appOpenAdManager.isShowingAd = true;
                        appOpenAdManager.appOpenAd.show(activity);
                    }

                } else {
                    navigateNext();
                }

            }
        }
    }

    /**
     * The permission checked is the accessibility service on API 31 and above, and drawing over
     * other apps below that. With it granted, a first launch goes to InstructionScreen and any
     * later launch to CreateOrMyCreationActivity; without it, ConcentScreenActivity opens. For
     * example, on API 30 with overlay granted and not a first launch, CreateOrMyCreationActivity
     * starts.
     */
    public void navigateNext() {
        if (Build.VERSION.SDK_INT >= 31) {
            if (AccessibilityHelper.isAccessibilityEnabled(this)) {
                if (prefManager.isFirstTimeLaunch()) {
                    Intent i = new Intent(getApplicationContext(), InstructionScreen.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), CreateOrMyCreationActivity.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(FirstActivity.this, ConcentScreenActivity.class);
                startActivity(i);
            }
        } else {
            if (Settings.canDrawOverlays(FirstActivity.this)) {
                if (prefManager.isFirstTimeLaunch()) {
                    Intent i = new Intent(getApplicationContext(), InstructionScreen.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), CreateOrMyCreationActivity.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(FirstActivity.this, ConcentScreenActivity.class);
                startActivity(i);
            }
        }
        // Every branch ends here, so the splash leaves the back stack and Back does not return to
        // it.
        finish();
    }

}
