/*
 * Loads one Facebook Audience Network native ad, builds its view and reports the outcome to a
 * callback supplied by the caller. NativeAds stores the callback and starts a load only when
 * adstatus is 1; any other status reports a failure with an empty message straight away.
 * FacebookAds creates and loads the ad, and its listener either passes the error message to
 * callbackCallFail or, once the matching ad has loaded, calls inflateAd. inflateAd fills the
 * layout and hands the finished NativeAdLayout to callbackCallSuccess. The class is a lazily
 * created singleton, so its stored callback and ad are shared by every caller and each new request
 * replaces them.
 */
package com.privoto.likes.tiktokbooster.admodel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.privoto.likes.tiktokbooster.R;

import java.util.ArrayList;
import java.util.List;

public class NativeView {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NativeView mInstance;
    /**
     * Overwritten by each NativeAds call, so results from an earlier request still in flight go to
     * the latest callback.
     */
    private MyCallback myCallback;
    /**
     * Holds the most recently requested ad; onAdLoaded compares against it so results from earlier
     * requests are ignored.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;

    public static NativeView getInstance(){
        if(mInstance == null){
            mInstance = new NativeView();
        }
        return mInstance;
    }

    public interface MyCallback {
        public void callbackCallClose();
        public void callbackCallFail(String error);
        public void callbackCallSuccess(View view);
    }

    /**
     * Only adstatus 1 starts a load; for example, 0 calls callbackCallFail("") right away and
     * requests nothing.
     */
    public void NativeAds(final Activity activity, int adstatus, String fb_NativeID, MyCallback myCallback) {
        this.myCallback = myCallback;
        switch (adstatus) {
            case 1:
                FacebookAds(activity,fb_NativeID);
                break;
            default:
                if (myCallback != null) {
                    myCallback.callbackCallFail("");
                }
                break;
        }
    }

    private void FacebookAds(final Activity activity, final String fb_NativeID) {

        // The new ad is stored in the field before loading starts, so the identity check in
        // onAdLoaded matches this request.
        nativeAd = new NativeAd(activity, fb_NativeID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                if (myCallback != null) {
                    myCallback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // A stale ad is dropped; only the current request's ad gets displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                } else {
                    inflateAd(nativeAd,activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        // Request an ad
        nativeAd.loadAd();
    }




    private void inflateAd(NativeAd nativeAd, Activity activity) {

        // Clears any views registered earlier for this ad before the new views are registered.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflate the Ad view inside its NativeAdLayout.
        NativeAdLayout nativelay = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);
        // The container is inflated against nativelay so it gets layout params, but with
        // attachToRoot false, so it is attached by hand on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, nativelay, false);
        nativelay.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativelay);
        // The container is emptied so that the options view built here is its only child, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());



        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks; the body, social context and
        // sponsored label are not registered.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        if (myCallback != null) {
            // The caller gets the outer NativeAdLayout, not the inner adView, and has to add it to
            // a screen itself.
            myCallback.callbackCallSuccess(nativelay);
        }
    }

}
