/* Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a plain ad service that lets the app run. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain grey strip of the banner's height, marked as an ad. */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Ignored, so every banner shows the same label.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignores the request and reports to no listener.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad (AdMob banner)");
    }
}
