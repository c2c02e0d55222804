// A plain stand-in for Google Mobile Ads (play-services-ads, not served here): no network and no
// real ad; a load succeeds with a plain ad that has no assets, and a shown ad is dismissed at once.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
