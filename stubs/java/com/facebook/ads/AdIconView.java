/* Stand-in for the Facebook Audience Network SDK (not served by any registry): a plain ad service that lets the app run. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A solid placeholder for the advertiser's icon. */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays grey, because no ad ever fills it, unlike in the SDK.
        setBackgroundColor(Color.GRAY);
    }
}
