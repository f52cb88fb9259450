/*
 * Exercises the three ad singletons directly. It tests `loadads` for alternating banners,
 * `fullads` with `loadads` for alternating interstitials, and NativeView for filling a native ad
 * layout. Flags on the singletons are set first so each test starts from a known turn. Idling the
 * main looper is what completes loads and dismissals.
 */
package com.privoto.likes.tiktokbooster.admodel;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.privoto.likes.tiktokbooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets a fresh activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static void idle() {
        // Runs everything due on the main looper now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannersAlternateFacebookAndAdmob() {
        // The flag flips on each call, so true gives Facebook, then AdMob, then Facebook again.
        loadads.getInstance().isfbbanner = true;
        assertTrue(loadads.getInstance().addbanner(activity) instanceof com.facebook.ads.AdView);
        assertTrue(loadads.getInstance().addbanner(activity) instanceof com.google.android.gms.ads.AdView);
        assertTrue(loadads.getInstance().addbanner(activity) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void showadAlternatesTheInterstitialsAndGoesOnOnlyOnceOneIsDismissed() {
        fullads facebook = fullads.getInstance();
        loadads admob = loadads.getInstance();
        facebook.loadintertialads(activity);
        admob.loadintertialads(activity);
        // Both interstitials are loaded only after this idle.
        idle();
        facebook.isfb = true;
        int[] calls = {0};

        // The Facebook ad is shown and used up while the AdMob one stays loaded. The callback
        // waits for the dismissal, which runs on the next idle.
        facebook.showad(activity, () -> calls[0]++);
        assertFalse(facebook.interstitial.isAdLoaded());
        assertTrue(admob.interstitial.isLoaded());
        assertEquals(0, calls[0]);
        idle();
        assertEquals(1, calls[0]);

        // The second call takes AdMob's turn and uses that ad.
        facebook.showad(activity, () -> calls[0]++);
        assertFalse(admob.interstitial.isLoaded());
        assertEquals(1, calls[0]);
        idle();
        assertEquals(2, calls[0]);

        // a Facebook interstitial that is still loading is not waited for
        facebook.loadintertialads(activity);
        facebook.showad(activity, () -> calls[0]++);
        // The callback has already run synchronously here. The idle that follows adds no second
        // call.
        assertEquals(3, calls[0]);
        idle();
        assertEquals(3, calls[0]);
    }

    @Test
    public void nativeAdFillsItsLayoutOnlyForAdstatusOne() {
        List<View> shown = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        NativeView.MyCallback callback = new NativeView.MyCallback() {
            @Override
            public void callbackCallClose() {
            }

            @Override
            public void callbackCallFail(String error) {
                failures.add(error);
            }

            @Override
            public void callbackCallSuccess(View view) {
                shown.add(view);
            }
        };
        // An adstatus of 1 requests and binds an ad; the load completes on the following idle.
        NativeView.getInstance().NativeAds(activity, 1, activity.getString(R.string.fb_native), callback);
        idle();
        assertEquals(1, shown.size());
        NativeAdLayout layout = (NativeAdLayout) shown.get(0);
        for (int text : new int[]{R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context, R.id.native_ad_sponsored_label}) {
            assertFalse(((TextView) layout.findViewById(text)).getText().toString().isEmpty());
        }
        Button action = layout.findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertFalse(action.getText().toString().isEmpty());
        assertTrue(failures.isEmpty());

        // An adstatus of 0 reports failure synchronously, and even after idling nothing more is
        // shown.
        NativeView.getInstance().NativeAds(activity, 0, activity.getString(R.string.fb_native), callback);
        assertEquals(1, failures.size());
        idle();
        assertEquals(1, shown.size());

        // a second request before the first has loaded: the first, stale, ad is dropped and the second shows
        NativeView.getInstance().NativeAds(activity, 1, activity.getString(R.string.fb_native), callback);
        NativeView.getInstance().NativeAds(activity, 1, activity.getString(R.string.fb_native), callback);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Exactly the two posted load completions run, and `shown` grows from 1 to 2, not 3.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, shown.size());
    }
}
