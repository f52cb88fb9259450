/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The ad-choices mark; the stand-in offers no choices behind it. */
public class AdOptionsView extends TextView {

    /**
     * Both ad arguments are ignored, unlike in the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
