/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

/** What every ad reports; the interstitial and native listeners add their own events. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
