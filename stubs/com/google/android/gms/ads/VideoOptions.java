// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        // Kept, but no ad here plays video.
        startMuted = builder.startMuted;
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
