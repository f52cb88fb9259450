/*
 * Manages the AdMob interstitial as a lazily created singleton and also builds banner views.
 * loadintertialads creates the interstitial with a request that caps content at a G rating. After
 * each close it runs and clears the stored callback, then reloads with the same request.
 * displayInterstitial shows a loaded ad and otherwise runs the callback at once, starting a new
 * load only if none is in progress. addbanner returns a new banner view, switching between
 * Facebook and AdMob on each call.
 */
package com.privoto.likes.tiktokbooster.admodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.privoto.likes.tiktokbooster.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class loadads   {

    private static loadads mInstance;
    public InterstitialAd interstitial;
    AlertDialog alertDialog;
    boolean isshow = true;
    /**
     * Holds the continuation while an ad is on screen; onAdClosed runs it and clears it.
     */
    public MyCallback myCallback;

    /**
     * Kept so that onAdClosed and displayInterstitial can reload with the same extras.
     */
    AdRequest adRequest;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public void loadintertialads(final Activity activity) {
        interstitial = new InterstitialAd(activity);
        Bundle extras = new Bundle();
        // These extras go to the AdMob adapter and ask that served ads be rated G at most.
        extras.putString("max_ad_content_rating", "G");

        // The ad unit id is set before the first loadAd, which needs it.
        interstitial.setAdUnitId(activity.getResources().getString(R.string.interstial_ad_unit_id));

        adRequest = new
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Code to be executed when an ad request fails.
            }


            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                super.onAdOpened();
            }


            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback=null;
                }
                // Reloading after close gets the next ad ready, using the request built earlier in
                // this method.
                interstitial.loadAd(adRequest);
            }
        });

    }

    void setdelay() {

    }



    /**
     * If isshow is false or no interstitial exists, the callback runs at once. A loaded ad is
     * shown and the callback waits for onAdClosed. With no ad loaded and no load running, a reload
     * starts and the callback runs at once; during a load, it runs at once with no new request.
     */
    public void displayInterstitial(final Activity activity,MyCallback myCallback) {
        this.myCallback = myCallback;
        if(isshow == false){
            if (this.myCallback != null) {
                this.myCallback.callbackCall();
                this.myCallback=null;
            }
        }else {
            // Show the interstitial if loaded, otherwise continue through the callback.
            if (interstitial != null) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else if (!interstitial.isLoading()) {
                    interstitial.loadAd(adRequest);
                    if (this.myCallback != null) {
                        this.myCallback.callbackCall();
                        this.myCallback=null;
                    }
                } else {
                    if (this.myCallback != null) {
                        this.myCallback.callbackCall();
                        this.myCallback=null;
                    }
                }
            } else {
                if (this.myCallback != null) {
                    this.myCallback.callbackCall();
                    this.myCallback=null;
                }
            }
        }
    }




    public interface MyCallback {
        public void callbackCall();
    }


    /**
     * True means the next addbanner returns a Facebook banner; it flips on every call, so the
     * first and third calls give Facebook and the second gives AdMob.
     */
    boolean isfbbanner= true;
    // Alternates between a Facebook banner and an AdMob banner on each call
    public View addbanner(Activity activity){
        if(isfbbanner){
            isfbbanner=false;
            AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            // The view is returned while it is still loading, and the caller must add it to a
            // layout.
            adView.loadAd();
            return adView;
        }else {
            isfbbanner=true;
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest1 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // Fully qualified because Facebook's AdView and AdSize are imported under the same
            // simple names.
            com.google.android.gms.ads.AdView adView1 = new  com.google.android.gms.ads.AdView(activity);
            adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView1.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            adView1.loadAd(adRequest1);
            return adView1;
        }

    }





}
