/* Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a plain ad service that lets the app run. */
package com.google.ads.mediation.admob;

/** Names the AdMob network when a request carries its extras. */
public class AdMobAdapter {
}
