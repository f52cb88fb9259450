/* Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a plain ad service that lets the app run. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
