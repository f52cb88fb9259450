/*
 * Manages Facebook interstitial ads as a lazily created singleton and takes turns with the AdMob
 * interstitial in loadads. loadintertialads creates an interstitial, alternating between two
 * placement ids on each call, and starts loading. Its listener tracks whether a load is running
 * and reloads the same ad after each dismissal. displayInterstitial shows the ad if it is loaded
 * and otherwise runs the caller's callback at once, so the caller's next step runs either right
 * away or when the ad is dismissed. showad alternates between this class and loadads on successive
 * calls and wraps the final callback so it runs at most once.
 */
package com.privoto.likes.tiktokbooster.admodel;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.privoto.likes.tiktokbooster.R;

public class fullads {

    private static fullads mInstance;
    AlertDialog alertDialog;
    public InterstitialAd interstitial;
    MyCallback1 myCallback1;
    /**
     * Set when a load starts and cleared by onAdLoaded or onError; displayInterstitial reads it to
     * avoid starting a second load.
     */
    boolean isloading=false;
    /**
     * When false, displayInterstitial shows no ad and runs the callback straight away.
     */
    boolean isshow = true;
    /**
     * Toggled by showad: true means the next showad uses this class's Facebook interstitial, and
     * false means the AdMob one in loadads.
     */
    public boolean isfb=true;

    /**
     * Toggled by loadintertialads to pick the placement: the first call uses fb_interstial, the
     * second fb_interstial_sec, the third fb_interstial again.
     */
    public boolean isfbInetrOne=true;


    public static fullads getInstance() {
        if (mInstance == null) {
            mInstance = new fullads();
        }
        return mInstance;
    }

    public void loadintertialads(final Activity activity) {

        // The interstitial loaded before is released, as a new one replaces it
        if (interstitial != null) {
            interstitial.destroy();
        }
        // Alternate between the two interstitial placements
        if(isfbInetrOne){
            isfbInetrOne=false;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial));
        }else {
            isfbInetrOne=true;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial_sec));
        }
        // Load an ad
        interstitial.loadAd();
        // Marks a load in progress so that displayInterstitial does not start another one.
        isloading = true;

        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                try{
                    // Interstitial dismissed callback
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        // Cleared after use so that a later dismissal does not run the same
                        // continuation again.
                        myCallback1=null;
                    }
                    // Reloads the same interstitial object, so the placement does not change here;
                    // only loadintertialads switches it.
                    interstitial.loadAd();
                    Log.d("AdStatus","FB Ad Load");
                    isloading = true;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A failed load clears isloading, so the next displayInterstitial call starts a fresh
            // load.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                isloading = false;
                Log.d("AdStatus",adError.getErrorCode()+" "+adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isloading = false;
                Log.d("AdStatus","FB Ad loaded");
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    /**
     * The callback is stored so onInterstitialDismissed can run it when the ad is shown; in every
     * other branch it runs at once and is cleared. For example, with the ad not loaded and no load
     * running, a new load starts and the caller continues without an ad.
     */
    public void displayInterstitial(Activity activity,MyCallback1 myCallback) {
        this.myCallback1 = myCallback;
        if (isshow == false){
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                myCallback1=null;
            }
        } else {
            // Show the interstitial if loaded, otherwise continue through the callback.
            if (interstitial != null) {
                if(interstitial.isAdLoaded()){
                    interstitial.show();
                }else if(!isloading){
                    interstitial.loadAd();
                    Log.d("AdStatus","Ad Load");
                    isloading=true;
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1=null;
                    }
                }else {
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1=null;
                    }
                }
            }else {
                if (myCallback1 != null) {
                    myCallback1.callbackCall1();
                    myCallback1=null;
                }
            }
        }

    }


    public interface MyCallback1 {
        public void callbackCall1();
    }

    /**
     * context must be a running activity; it is checked again inside the callbacks, because the ad
     * can stay on screen while the activity finishes.
     */
    public void showad(final Activity context, final MyCallbackfinal myCallbackfinal) {
        // A screen left before its ad's turn, such as during a wait, shows no ad and goes on to nothing.
        if (context.isFinishing()) {
            return;
        }
        // The one-element array lets the anonymous callbacks clear the final callback, so it fires
        // at most once even if it is invoked twice.
        final MyCallbackfinal[] myCallbackfinal1 = {myCallbackfinal};
        // Alternate between the Facebook and AdMob interstitials
        if(getInstance().isfb){
            getInstance().isfb=false;
            getInstance().displayInterstitial(context, new MyCallback1() {
                @Override
                public void callbackCall1() {
                    // If the activity began finishing while the ad was on screen, the continuation
                    // is dropped.
                    if(!context.isFinishing()){
                        if (myCallbackfinal1[0] != null) {
                            myCallbackfinal1[0].callbackCallfinal();
                            myCallbackfinal1[0]=null;
                        }
                    }
                }
            });
        }else {
            getInstance().isfb=true;
             loadads.getInstance().displayInterstitial(context, new loadads.MyCallback() {
                 @Override
                 public void callbackCall() {
                     if(!context.isFinishing()){
                         if (myCallbackfinal1[0] != null) {
                             myCallbackfinal1[0].callbackCallfinal();
                             myCallbackfinal1[0]=null;
                         }
                     }
                 }
             });
        }
    }


    public interface MyCallbackfinal {
        public void callbackCallfinal();
    }

}
