/*
 * Shows the user's saved custom themes in a two-column grid and offers a button that opens
 * CreateThemeActivity with a default theme for making a new one. Unless the stored "name"
 * preference equals "remove", onCreate also starts the mobile ads library and calls loadNativeAd,
 * which fills a placeholder through populateNativeAdView. Each onResume reloads the saved list
 * from the Room database and registers a fresh ScreenStateReceiver. onDestroy releases the native
 * ad, the inherited adView and the receiver.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelronex.lighting.border.light.live.wallpaper.DB.AppThemeRoomDatabase;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.listeners.MyCreationCallback;
import app.listeners.MyCreationClickListener;
import app.listeners.MyCreationVideoEndCallback;

import app.theme.CreatedThemesAdapter;

import common.BaseActivity;
import common.ScreenStateReceiver;
import base.ThemeConfig;
import helpers.IntentExtras;

import dao.ThemeDao;
import model.CreationItem;

public class MyCreationActivity extends BaseActivity {


    public NativeAd nativeAd;
    public CheckBox mutedCheckBox;
    public Button refreshButton;
    public TextView videoStatusText;
    public View adPlaceholder;
    /**
     * Static, so other classes can read it without an instance; it is recomputed on every onCreate
     * as half the screen width minus 200 pixels.
     */
    public static int centerOffset;
    public int screenWidth = 0;
    public ImageView createButton;
    public RecyclerView recyclerView;
    /**
     * Replaced on every onResume with the rows the database returns and handed straight to the
     * grid adapter.
     */
    public List<CreationItem> creations;
    /**
     * Registered in onResume and unregistered only in onDestroy or when the next onResume replaces
     * it, so it stays registered while the activity is paused.
     */
    public ScreenStateReceiver screenReceiver;
    public ScrollView adScrollView;
    /**
     * Shown only when no saved theme exists, and hidden whenever at least one is listed.
     */
    public LinearLayout mainLayout;
    /**
     * Holds the stored "name" preference, or "No name defined" if it was never saved; the value
     * "remove" turns off every ad path in this screen.
     */
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        SharedPreferences sharedPreferences =   getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        userName = sharedPreferences.getString("name", "No name defined");
        mainLayout = findViewById(R.id.main_layout);
        // Hidden until onResume has counted the saved themes and decided whether it is needed.
        mainLayout.setVisibility(View.GONE);
        createButton = (ImageView) findViewById(R.id.btn_create);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // On a 1080-pixel-wide screen this gives 540 - 200 = 340.
        centerOffset = (screenWidth / 2) - 200;

        adScrollView = findViewById(R.id.fl_adplaceholder1);
        // In this branch the refresh button, muted check box and status text are never looked up,
        // so loadNativeAd must not be reached here because it dereferences them.
        if (userName.equals("remove")) {
            adScrollView.setVisibility(View.GONE);

        } else {

            MobileAds.initialize(this, new MyCreationCallback(this));

            HashSet<String> testDeviceIds = new HashSet<>();
            new Bundle();
            HashMap<String, String> result = new HashMap<>();
            HashSet<String> testDeviceIds1 = new HashSet<>();
            new Bundle();
            HashSet<String> testDeviceIds2 = new HashSet<>();
            new ArrayList<>();

            testDeviceIds1.add("B3EEABB8EE11C2BE770B684D95219ECB");
            Collections.unmodifiableSet(testDeviceIds);
            Collections.unmodifiableMap(result);
            Collections.unmodifiableSet(testDeviceIds1);
            Collections.unmodifiableSet(testDeviceIds2);

            // These views must be assigned before loadNativeAd runs, since both the request and
            // its callbacks use them.
            adPlaceholder = findViewById(R.id.fl_adplaceholder);
            refreshButton = findViewById(R.id.btn_refresh);
            mutedCheckBox = findViewById(R.id.cb_start_muted);
            videoStatusText = findViewById(R.id.tv_video_status);
            refreshButton.setOnClickListener(new MyCreationClickListener(this));

            loadNativeAd();


        }
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed from screenWidth at click time with the same formula as centerOffset,
                // so 1080 pixels again gives 340.
                int centerOffsetbox = (screenWidth / 2) - 200;
                // Seven border colours in three bands: the first two share one colour, the next
                // two another, and the last three a third.
                int[] borderColors = new int[7];
                borderColors[0] = Color.parseColor("#FFF6FF03");
                borderColors[1] = Color.parseColor("#FFF6FF03");
                borderColors[2] = Color.parseColor("#FF12FF31");
                borderColors[3] = Color.parseColor("#FF12FF31");
                borderColors[4] = Color.parseColor("#FF6AD1FF");
                borderColors[5] = Color.parseColor("#FF6AD1FF");
                borderColors[6] = Color.parseColor("#FF6AD1FF");
                String backgroundColorHex="#000000";
                // Builds the starting theme with the colour array, a black background,
                // centerOffsetbox passed twice and half the screen width (540 for a 1080-pixel
                // screen); the other arguments are fixed values.
                ThemeConfig t=new ThemeConfig(0,"Custem color  ",5,15,
                        0,0,borderColors,"line",0,backgroundColorHex,"",
                        centerOffsetbox,centerOffsetbox,150,50,50,false,
                        screenWidth/2,100, 60,60,
                        50,"No",100,50,30,30,"No");

                Intent intent = new Intent(MyCreationActivity.this, CreateThemeActivity.class);
                // The theme travels inside a bundle stored under the "bundle" key with the entry
                // name "app_theme", so the receiving activity must unpack it with those same
                // names.
                IntentExtras.putInBundle("app_theme",t, intent, "bundle");
                intent.putExtra("bordercolors", "setting");
                intent.putExtra("pk", "wallp1");

                intent.putExtra("active","txt_create");

                startActivity(intent);
            }
        });
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is inherited from BaseActivity and is destroyed here only if a banner was
        // created.
        if (adView != null) {   adView.destroy();            }
        Log.e("hello is", "Activity is being onDestroy");

        // unregisterReceiver throws if the receiver is not currently registered, so the call is
        // wrapped and any failure is only printed.
        try{
            if (screenReceiver!=null) {
                unregisterReceiver(screenReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Frees whichever native ad the loaded callback kept last.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        int counter = App.counter;
        // A new database handle is built on every resume and closed right after the read, so no
        // connection is held between visits.
        RoomDatabase.Builder<AppThemeRoomDatabase> builder = Room.databaseBuilder(getApplicationContext(),AppThemeRoomDatabase.class,"room_db");
        // allow queries on the main thread
        builder.allowMainThreadQueries();
        AppThemeRoomDatabase db = builder.build();

        ThemeDao themeDao = db.getThemeDao();


        recyclerView = findViewById(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The full list is read synchronously, which the main-thread setting above permits, before
        // the database is closed.
        creations = themeDao.getAll();
        db.close();
        // An empty list shows the empty-state layout and leaves the grid's adapter as it was;
        // otherwise a new adapter is bound to the fresh list.
        if (creations.size()<1){
            mainLayout.setVisibility(View.VISIBLE);
        }else {
            mainLayout.setVisibility(View.GONE);

            CreatedThemesAdapter adapter = new CreatedThemesAdapter(this, creations);
            recyclerView.setAdapter(adapter);
        }


        try{
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Any receiver from an earlier resume is unregistered first, so repeated resumes never
            // leave two receivers registered at once.
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Requests one native ad asynchronously; the refresh button stays disabled until the ad loads
     * or fails, which prevents overlapping requests.
     */
    public final void loadNativeAd() {
        // Disable the next ad button until the next ad is loaded.
        refreshButton.setEnabled(false);
        String adUnitId = getResources().getString( R.string.ad_native);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                adScrollView.setVisibility(View.VISIBLE);



                // Enable the next ad button now that the next ad is loaded.
                refreshButton.setEnabled(true);
                // If the activity is going away when the ad arrives, the ad is destroyed at once
                // instead of being attached to a dying window.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }
                // Only one native ad is kept; the previous one is destroyed before the field is
                // overwritten.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAdView adView =
                        (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);


                populateNativeAdView(ad, adView);

                // The video controller decides the status path: video ads get lifecycle callbacks
                // from MyCreationVideoEndCallback, and others get a status message instead.
                VideoController vc = ad.getMediaContent().getVideoController();


                if (vc.hasVideoContent()) {

                    vc.setVideoLifecycleCallbacks(new MyCreationVideoEndCallback(MyCreationActivity.this));

                } else {
                    videoStatusText.setText("Video status: Ad does not contain a phoneprojector asset.");
                    refreshButton.setEnabled(true);
                }
                // The placeholder is cleared before the new ad view is added, so each successful
                // load replaces the earlier ad rather than stacking on top of it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        // Set the ad options that have been requested.
        VideoOptions options = new VideoOptions.Builder()
                .setStartMuted(mutedCheckBox.isChecked())
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(options).build();

        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Re-enable the refresh button so another request can be made.

                        refreshButton.setEnabled(true);
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(), adError.getCode(), adError.getMessage());

                    }
                };

        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(nativeAdLoadedListener)
                .withNativeAdOptions(adOptions)
                .withAdListener(adListener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // Runs right after the request is sent, before either callback fires, so it clears the
        // previous status while the new ad loads.
        videoStatusText.setText("");

    }

    /**
     * Binds each asset view in the inflated layout to the ad and fills it; the headline and media
     * are always set, while optional assets are shown only when the ad supplies them.
     */
    private void populateNativeAdView(
            NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when they are missing.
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

        // A missing icon uses GONE, which frees its layout space, while the other missing assets
        // use INVISIBLE and keep their space.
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());

            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled, so the ad view is
        // linked to the ad with its content already in place.
        adView.setNativeAd(nativeAd);
    }


}
