/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

public class AdSize {

    /**
     * Only the 50 dp banner exists here; the SDK has more sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** in dp */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
