/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad-choices control; the stand-in offers no choices, so it is empty. */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
