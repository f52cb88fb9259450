/*
 * Checks the splash screen. It verifies the app name is shown, that both interstitial singletons
 * exist right after `setup()`, and that home is started and the splash finished only after two
 * seconds.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.admodel.fullads;
import com.privoto.likes.tiktokbooster.admodel.loadads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.privoto.likes.tiktokbooster.TestHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void showsSplashLoadsBothInterstitialsThenOpensHomeAfterTwoSeconds() throws Exception {
        // Wall time is taken before building the activity. `idleUntil` sleeps 20 ms of real time
        // for every 20 ms of looper time, so a 2 s looper delay takes at least 2 s of wall time.
        long started = System.currentTimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // This relies on the app-name TextView being the first child of the layout's root view.
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());
        assertNotNull(fullads.getInstance().interstitial);
        assertNotNull(loadads.getInstance().interstitial);
        ShadowActivity shadow = shadowOf(splash);
        // Nothing has been started right after `setup()`, so the move to home is delayed.
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertTrue(splash.isFinishing());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }
}
