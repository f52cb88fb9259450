/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Every load succeeds, posted on the main looper; the ad's fields are plain text. */
public class NativeAd implements Ad {

    private NativeAdListener listener;

    /**
     * The context and placement id are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "A native ad from the stand-in ad service.";
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    /**
     * Always true here, whatever the ad.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** The stand-in tracks no clicks or impressions. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    /**
     * Does nothing, because registering a view also does nothing here.
     */
    public void unregisterView() {
    }
}
