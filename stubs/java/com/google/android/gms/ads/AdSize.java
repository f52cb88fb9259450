/* Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a plain ad service that lets the app run. */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Only BANNER exists here, 50 dp high; the SDK has more sizes.
     */
    public static final AdSize BANNER = new AdSize(50);

    /** in dp */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
