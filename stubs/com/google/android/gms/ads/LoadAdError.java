// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Holds no response info, unlike the SDK's.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
