// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A plain native ad: no texts, no icon, no rating and media without video. */
public class NativeAd {
    private final MediaContent mediaContent = new MediaContent();

    /**
     * Each asset getter returns null here; the SDK's return the ad's assets, null only for one the
     * ad lacks.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
