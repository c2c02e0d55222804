package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdsInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import p4.p_2;
import p4.q_2;

import app.listeners.EdgeOrWallpaperClickListener;
import app.listeners.EdgeWallpaperCallback;
import listeners.VideoStatusCallback;

import w4.f0;
import w4.f2_2;
import w4.g2_2;
import w4.i_2;
import w4.m_2;
import w4.n3_2;
import w4.o_2;
import w4.p3_2;
import w4.u2_2;
import w4.w3_2;
import w4.x2_2;
import w4.y2_2;

import common.BaseActivity;
import common.ScreenStateReceiver;

import x5.fr;
import x5.h90;
import x5.n30;
import x5.ns;
import x5.o30;
import x5.ot;
import x5.q90;
import x5.y00;

/**
 * Lets the user choose edge lighting or wallpaper. When ads are not removed, it loads a native ad
 * into the placeholder and offers a refresh button.
 */
public class EdgeOrWallpaperActivity extends BaseActivity {
    public d5.b_2 nativeAd;
    public View adPlaceholder;
    public Button refreshButton;
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;
    public String userName;
    public ScrollView adScrollView;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        u.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_or_wallpaper);

        // Get the username from shared preferences

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        userName = sharedPreferences.getString("name", "No name defined");

        adScrollView = findViewById(R.id.fl_adplaceholder1);

        // The ad views are only looked up in this branch. With ads removed, refreshButton,
        // startMutedCheckBox and videoStatusText stay null, so loadNativeAd must only run from
        // here.
        if (!userName.equals("remove")) {
            AdsInitializer.initialize(this, new EdgeWallpaperCallback(this));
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
     * Refresh is disabled while a request is in flight and re-enabled on load or on failure. The
     * start-muted box is read when the request is built, so a change applies to the next refresh.
     */
    public final void loadNativeAd() {
        refreshButton.setEnabled(false);
        String adUnitId = getResources().getString(R.string.ad_native);
        m_2 adManager = o_2.f.b;
        y00 builderParams = new y00();
        f0 adService = (f0) new i_2(adManager, this, adUnitId, builderParams).d(this, false);

        d5.b_2.c_2 adLoadedListener = new d5.b_2.c_2() {
            @Override
            public void a(d5.b_2 nativeAd) {
                // These two run before the lifecycle checks, so they change even when the arriving
                // ad is thrown away.
                adScrollView.setVisibility(View.VISIBLE);
                refreshButton.setEnabled(true);
                // An ad that arrives after the screen is destroyed, finishing or being recreated
                // is destroyed at once instead of being bound to views that are going away.
                if (EdgeOrWallpaperActivity.this.isDestroyed()) {
                    nativeAd.a();
                    return;
                }
                if (EdgeOrWallpaperActivity.this.isFinishing() || EdgeOrWallpaperActivity.this.isChangingConfigurations()) {
                    nativeAd.a();
                    return;
                }
                // Only one ad is kept alive: the previous one is destroyed before the field is
                // replaced.
                d5.b_2 nativeAd2 = EdgeOrWallpaperActivity.this.nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.a();
                }
                EdgeOrWallpaperActivity.this.nativeAd = nativeAd;
                FrameLayout adFrame = EdgeOrWallpaperActivity.this.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) EdgeOrWallpaperActivity.this.getLayoutInflater().inflate(R.layout.ad_unified, null);
                EdgeOrWallpaperActivity activity = EdgeOrWallpaperActivity.this;

                // Asset views must be registered first, because the getters below read them back
                // from the ad view.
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
                headlineView.setText(nativeAd.e());
                adView.getMediaView().setMediaContent(nativeAd.f());

                // Missing optional assets are made INVISIBLE so the layout keeps their space. The
                // icon uses GONE instead.
                if (nativeAd.c() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.c());
                }

                if (nativeAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.d());

                }

                n30 nativeAdRecord = (n30) nativeAd;
                if (nativeAdRecord.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdRecord.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.g() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.g());
                }

                if (nativeAd.j() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.j());

                }

                if (nativeAd.i() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);

                }
                // Bound only after every asset view has been filled in.
                adView.setNativeAd(nativeAd);
                p4.o_2 videoController = ((u2_2) nativeAd.f()).a();
                // With a video asset, VideoStatusCallback takes over status reporting. Otherwise
                // the status line says so and refresh is enabled again here.
                if (videoController.a()) {
                    videoController.b(new VideoStatusCallback(activity));
                } else {
                    activity.videoStatusText.setText("Video status: Ad does not contain a phoneprojector asset.");
                    activity.refreshButton.setEnabled(true);
                }
                // The previous ad view is removed first, so the frame always holds at most one ad.
                adFrame.removeAllViews();
                adFrame.addView(adView);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adService.t3(new o30(adLoadedListener));
        } catch (RemoteException e) {
            q90.h("Failed to add google native ad listener", e);
        }

        p_2.a_2 nativeOptionsBuilder = new p_2.a_2();
        // The muted flag travels into the request through these options.
        nativeOptionsBuilder.a = startMutedCheckBox.isChecked();
        p_2 nativeAdOptions = new p_2(nativeOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adService.a2(new ot(4, false, -1, false, 1, new n3_2(nativeAdOptions), false, 0));
        } catch (RemoteException e) {
            q90.h("Failed to specify native ad options", e);
        }

        p4.c_2 adListener = new p4.c_2() {
            @Override
            public void c(p4.i_2 loadAdError) {
                // A failed load re-enables refresh so the user can retry.
                refreshButton.setEnabled(true);
                String domain = (String) loadAdError.s;
                String message = (String) loadAdError.r;
                String.format("domain: %s, code: %d, message: %s", domain, loadAdError.q, message);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adService.p3(new p3_2(adListener));
        } catch (RemoteException e) {
            q90.h("Failed to set AdListener.", e);
        }

        p4.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new p4.d_2(this, adService.b(), w3_2.a);
        } catch (RemoteException e) {
            // If building the loader fails, one wrapping an empty holder is used so the code below
            // still has a non-null adLoader.
            q90.e("Failed to build AdLoader.", e);
            y2_2 emptyAdHolder = new y2_2();
            adLoader = new p4.d_2(this, new x2_2(emptyAdHolder), w3_2.a);
        }

        // Set Test Device ID
        f2_2 requestConfigBuilder = new f2_2();
        requestConfigBuilder.d.add("YOUR_TEST_DEVICE_ID");
        g2_2 adRequestConfig = new g2_2(requestConfigBuilder);
        fr.c(adLoader.b);

        // When both checks pass, the load is handed to the h90.b executor and the method returns
        // early; otherwise it loads directly. Both paths clear the status text.
        if ((Boolean) ns.c.h() && ((Boolean) w4.p_2.d.c.a(fr.Z7))) {
            h90.b.execute(new q_2(adLoader, adRequestConfig, 0));
            videoStatusText.setText("");
            return;
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c.N2(adLoader.a.a(adLoader.b, adRequestConfig));
        } catch (RemoteException e) {
            q90.e("Failed to load ad.", e);
        }
        videoStatusText.setText("");
    }

    // Button to navigate to CreateOrChooseTheme activity
    public void EdgeLight(View view) {
        Intent intent = new Intent(EdgeOrWallpaperActivity.this, (Class<?>) CreateOrChooseThemeActivity.class);
        startActivity(intent);
    }

    // Button to navigate to Wallpaper activity
    public void EgdeWall(View view) {
        Intent intent = new Intent(EdgeOrWallpaperActivity.this, (Class<?>) WallpaperActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null)
            adView.a();

        // Destroys the ad still held in nativeAd. Ads rejected in the load callback were already
        // destroyed there.
        d5.b_2 nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        Log.e("hello is", "Activity is being onDestroy");
        try {
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScreenStateReceiver screenReceiver;

    /**
     * SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, so a new receiver is
     * registered on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        int appState = App.appState;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            this.screenReceiver = new ScreenStateReceiver();
            registerReceiver(this.screenReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
