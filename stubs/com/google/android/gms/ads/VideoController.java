// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads;

/** The controller of an ad without video: it has no video content, so it reports no events. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Stored but never invoked; the SDK calls it on video events.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
