/*
 * Lets the user choose between the edge-lighting and wallpaper screens, and shows a native ad
 * unless the "name" preference equals "remove". When ads are on, onCreate initializes Mobile Ads,
 * wires the refresh button and calls loadNativeAd. That method disables refresh and requests an ad
 * with the start-muted choice. When an ad arrives it replaces the one held before, binds its
 * assets into an inflated ad_unified view and puts that view in the placeholder; a failure only
 * re-enables refresh. onResume keeps one ScreenStateReceiver registered, and onDestroy releases
 * the ad and the receiver.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.EdgeOrWallpaperClickListener;
import app.listeners.EdgeWallpaperCallback;
import app.listeners.EdgeVideoEndCallback;

import common.BaseActivity;
import common.ScreenStateReceiver;

public class EdgeOrWallpaperActivity extends BaseActivity {
    /**
     * The ad now on screen, kept so a newer load or onDestroy can destroy it.
     */
    public NativeAd nativeAd;
    public View adPlaceholder;
    /**
     * Disabled while a request is in flight. It is enabled again on load, on failure, or when the
     * loaded ad has no video.
     */
    public Button refreshButton;
    /**
     * Read each time loadNativeAd runs, so a change only affects the next request.
     */
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;
    public String userName;
    public ScrollView adScrollView;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        // Sends back presses through the OnBackPressedDispatcher, so callbacks registered there
        // get the first chance to handle them.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_or_wallpaper);

        // Get the username from shared preferences

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        userName = sharedPreferences.getString("name", "No name defined");

        adScrollView = findViewById(R.id.fl_adplaceholder1);

        // The views used by loadNativeAd are looked up only in this branch. With ads removed those
        // fields stay null, so loadNativeAd must not be called then.
        if (!userName.equals("remove")) {
            MobileAds.initialize(this, new EdgeWallpaperCallback(this));
            HashSet<String> keywords = new HashSet<>();
            new Bundle();
            HashMap<String, String> adMetadata = new HashMap<>();
            HashSet<String> testDevices = new HashSet<>();
            new Bundle();
            HashSet<String> emailSet = new HashSet<>();
            new ArrayList<>();
            testDevices.add("YOUR_TEST_DEVICE_ID");
            Collections.unmodifiableSet(keywords);
            Collections.unmodifiableMap(adMetadata);
            Collections.unmodifiableSet(testDevices);
            Collections.unmodifiableSet(emailSet);

            adPlaceholder = findViewById(R.id.fl_adplaceholder);
            refreshButton = findViewById(R.id.btn_refresh);
            startMutedCheckBox = findViewById(R.id.cb_start_muted);
            videoStatusText = findViewById(R.id.tv_video_status);

            refreshButton.setOnClickListener(new EdgeOrWallpaperClickListener(this));

            loadNativeAd();
        } else {
            adScrollView.setVisibility(View.GONE);
        }

    }

    /**
     * Requires refreshButton, startMutedCheckBox and videoStatusText to be set.
     */
    public final void loadNativeAd() {
        refreshButton.setEnabled(false);
        String adUnitId = getResources().getString(R.string.ad_native);

        NativeAd.OnNativeAdLoadedListener adLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // These two steps run before the lifecycle checks, so they happen even when the ad
                // is then thrown away.
                adScrollView.setVisibility(View.VISIBLE);
                refreshButton.setEnabled(true);
                // An ad that arrives after the activity is destroyed, finishing, or being
                // recreated for a configuration change is destroyed at once, not bound to views
                // that are going away.
                if (EdgeOrWallpaperActivity.this.isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                if (EdgeOrWallpaperActivity.this.isFinishing() || EdgeOrWallpaperActivity.this.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The previous ad is destroyed before the new one is stored, so at most one
                // NativeAd is held.
                NativeAd previousAd = EdgeOrWallpaperActivity.this.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                EdgeOrWallpaperActivity.this.nativeAd = nativeAd;
                FrameLayout adFrame = EdgeOrWallpaperActivity.this.findViewById(R.id.fl_adplaceholder);
                // A fresh ad view is inflated for each ad. Each asset view is registered on
                // NativeAdView before setNativeAd so the SDK can match them to the ad's assets.
                NativeAdView adView = (NativeAdView) EdgeOrWallpaperActivity.this.getLayoutInflater().inflate(R.layout.ad_unified, null);
                EdgeOrWallpaperActivity activity = EdgeOrWallpaperActivity.this;

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                TextView headlineView = (TextView) adView.getHeadlineView();
                headlineView.setText(nativeAd.getHeadline());
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                // For each optional asset, a null value hides its view. Body, call to action,
                // price, store, stars and advertiser become INVISIBLE and keep their space, while
                // a missing icon becomes GONE and collapses.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());

                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);

                }
                // Called only after every asset view is filled and registered.
                adView.setNativeAd(nativeAd);
                VideoController videoController = nativeAd.getMediaContent().getVideoController();
                // With a video asset, EdgeVideoEndCallback takes over status reporting. Otherwise
                // the status line says so and refresh is enabled again here.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new EdgeVideoEndCallback(activity));
                } else {
                    activity.videoStatusText.setText("Video status: Ad does not contain a phoneprojector asset.");
                    activity.refreshButton.setEnabled(true);
                }
                // The placeholder is cleared first, so repeated refreshes never stack ad views.
                adFrame.removeAllViews();
                adFrame.addView(adView);
            }
        };

        // The checkbox is read now, so a change after this call only affects the next refresh.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMutedCheckBox.isChecked())
                .build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure re-enables refresh; no status text is set here.
                refreshButton.setEnabled(true);
                String domain = loadAdError.getDomain();
                String message = loadAdError.getMessage();
                String.format("domain: %s, code: %d, message: %s", domain, loadAdError.getCode(), message);
            }
        };

        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(adLoadedListener)
                .withNativeAdOptions(nativeAdOptions)
                .withAdListener(adListener)
                .build();
        // loadAd returns without waiting for the ad. The status line is cleared now and may be set
        // again when an ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
        videoStatusText.setText("");
    }

    // Button to navigate to CreateOrChooseTheme activity
    public void EdgeLight(View view) {
        Intent intent = new Intent(EdgeOrWallpaperActivity.this, CreateOrChooseThemeActivity.class);
        startActivity(intent);
    }

    // Button to navigate to Wallpaper activity
    public void EgdeWall(View view) {
        Intent intent = new Intent(EdgeOrWallpaperActivity.this, WallpaperActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The banner view, if set, is released before the native ad.
        if (adView != null)
            adView.destroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        Log.e("hello is", "Activity is being onDestroy");
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is only printed here.
        try {
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared after the methods, but it is shared by onResume and onDestroy like any other field.
     */
    public ScreenStateReceiver screenReceiver;

    @Override
    public void onResume() {
        super.onResume();
        int appState = App.appState;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // The receiver from the previous resume is still registered, so it is removed before
            // the new one is added.
            if (this.screenReceiver != null) unregisterReceiver(this.screenReceiver);
            this.screenReceiver = new ScreenStateReceiver();
            registerReceiver(this.screenReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
