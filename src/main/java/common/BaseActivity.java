/*
 * Base for the app's screens. onCreate applies the saved language before super.onCreate, so the
 * views inflated afterwards use it. loadAdaptiveBanner fills the banner slot.
 */
package common;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import helpers.LocaleHelper;

/** The app's screens: an AppCompatActivity with one banner ad in the layout's R.id.adaptive. */
public class BaseActivity extends AppCompatActivity {
    public AdView adView;

    /** Applies the language chosen on the Languages screen to this screen before its views are made. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocaleHelper.applyStoredLanguage(this);
        super.onCreate(savedInstanceState);
    }

    /** Puts a banner into R.id.adaptive and loads it; the screens skip this for ad-free users. */
    public void loadAdaptiveBanner() {
        ViewGroup container = findViewById(R.id.adaptive);
        adView = new AdView(this);
        // Clearing the container first means a repeat call replaces the banner instead of adding a
        // second one. The layout must already be set and must contain R.id.adaptive.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
