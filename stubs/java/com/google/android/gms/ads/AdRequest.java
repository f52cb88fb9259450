/* Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a plain ad service that lets the app run. */
package com.google.android.gms.ads;

import android.os.Bundle;

/** A request; the stand-in serves every request alike, so it keeps no extras. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
