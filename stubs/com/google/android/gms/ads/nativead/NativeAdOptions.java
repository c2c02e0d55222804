// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class Builder {
        private VideoOptions videoOptions;

        /**
         * The options are kept, but no loader here reads them.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
