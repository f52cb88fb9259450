/*
 * Tests the home screen against the server process shared by the whole class. `openHome` creates
 * the activity, checks the loading dialog shown during `onCreate`, then finishes the lifecycle and
 * waits for the dialog to close. The tests cover the apps list and banners taken from the server's
 * answer, failed requests, falling back to the system chooser, the rating dialog, and the
 * back-button exit screen. The failure test stops and replaces the shared process, so it must
 * restart it before returning.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privoto.likes.tiktokbooster.R;
import com.privoto.likes.tiktokbooster.TestHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.privoto.likes.tiktokbooster.TestHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    /**
     * Store-page prefix; every expected link in these tests is this prefix plus a package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Kept static so the class-level setup and teardown, and the failure test that restarts it,
     * all refer to the current process.
     */
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        TestHost.stopServer(server);
    }

    /** Opens home and waits until the "Loading..." dialog that it shows has closed. */
    static ActivityHome openHome() throws Exception {
        // Only `create()` runs at first, so the dialog that `onCreate` shows can be checked before
        // the rest of the lifecycle. The cast fails if the latest dialog is not a ProgressDialog.
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).create();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        controller.start().resume().visible();
        // The request finishes in the background, so real time and looper time must both pass
        // before the dialog closes.
        idleUntil(() -> !loading.isShowing());
        return controller.get();
    }

    /**
     * Only children the RecyclerView has laid out are counted, so this reads the cards actually on
     * screen, in order.
     */
    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeListsTheServersAppsAndBannersAndTapsOpenTheirUrls() throws Exception {
        ActivityHome home = openHome();
        RecyclerView grid = home.findViewById(R.id.rvMoreapp);
        // The list arrives asynchronously, so the test waits until all three cards are laid out.
        idleUntil(() -> grid.getChildCount() == 3);
        // the app's own entry is left out by the server
        assertEquals(Arrays.asList("Photo Editor", "Music Player", "Coming Soon"), names(grid));
        assertEquals(2, home.arrayBanner.size());
        assertEquals(home.demoInfiniteAdapter, home.loopingViewPager.getAdapter());

        ShadowActivity shadow = shadowOf(home);
        // Tapping the first card must start a view intent for that app's store page.
        grid.getChildAt(0).findViewById(R.id.cvMain).performClick();
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE + "com.example.photoeditor", view.getDataString());
        grid.getChildAt(2).findViewById(R.id.cvMain).performClick();
        // The "Coming Soon" card starts nothing, so no intent is queued.
        assertNull(shadow.getNextStartedActivity());

        // every page of the looping pager, the copies at its ends too, opens a banner's url
        idleUntil(() -> home.loopingViewPager.getChildCount() > 0);
        // With two banners the looping adapter reports four pages. Positions 0 to 3 bind banners
        // 1, 0, 1, 0, so each tap must yield one of the two banner urls.
        for (int i = 0; i < home.loopingViewPager.getChildCount(); i++) {
            home.loopingViewPager.getChildAt(i).findViewById(R.id.ivBannner).performClick();
            String url = shadow.getNextStartedActivity().getDataString();
            assertTrue(url, url.equals(home.arrayBanner.get(0).getUrl()) || url.equals(home.arrayBanner.get(1).getUrl()));
        }
    }

    @Test
    public void aFailedRequestOnlyClosesTheDialog() throws Exception {
        // Stopping the shared server makes the first request fail with nothing listening on the
        // port.
        TestHost.stopServer(server);
        HttpServer errorPage = null;
        try {
            ActivityHome home = openHome();
            // A failed request must leave the list without any adapter.
            assertNull(((RecyclerView) home.findViewById(R.id.rvMoreapp)).getAdapter());

            // a server error whose body is not JSON, such as an HTML page
            errorPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            errorPage.createContext("/", exchange -> {
                byte[] page = "<html>Server error</html>".getBytes(StandardCharsets.UTF_8);
                // The length is given exactly, so the 500 response carries the full HTML body.
                exchange.sendResponseHeaders(500, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            errorPage.start();
            // `openHome` itself asserts that the dialog closes, so this checks that an error
            // status with a non-JSON body also ends the loading.
            home = openHome();
            assertNull(((RecyclerView) home.findViewById(R.id.rvMoreapp)).getAdapter());
        } finally {
            if (errorPage != null) {
                errorPage.stop(0);
            }
            // Restarting in the finally block keeps the server available to tests that JUnit runs
            // after this one.
            server = TestHost.startServer();
        }
    }

    @Test
    public void aCardOrBannerLinkThatNoAppOpensGoesToTheChooser() throws Exception {
        ActivityHome home = openHome();
        RecyclerView grid = home.findViewById(R.id.rvMoreapp);
        idleUntil(() -> grid.getChildCount() == 3 && home.loopingViewPager.getChildCount() > 0);
        // no app opens the links; the system's chooser is there, as on a device, and says so
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // Only the chooser intent is made resolvable, so a link tap can succeed only by wrapping
        // its view intent in a chooser.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);

        ShadowActivity shadow = shadowOf(home);
        for (View link : new View[]{grid.getChildAt(0).findViewById(R.id.cvMain), home.loopingViewPager.getChildAt(0).findViewById(R.id.ivBannner)}) {
            link.performClick();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, started.getAction());
            // The chooser must carry the original view intent in its extra.
            assertEquals(Intent.ACTION_VIEW, ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        }
    }

    @Test
    public void ratingOpensTheStoreFromFourStarsThanksBelowAndLaterOrNoClose() throws Exception {
        ActivityHome home = openHome();
        ShadowActivity shadow = shadowOf(home);
        // The order 4, 5, 3 covers the boundary: 4 and 5 stars open the store, while 3 shows the
        // thanks toast.
        for (float stars : new float[]{4, 5, 3}) {
            home.findViewById(R.id.cvRate).performClick();
            Dialog rating = ShadowDialog.getLatestDialog();
            ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(stars);
            assertFalse(rating.isShowing());
            if (stars >= 4) {
                Intent store = shadow.getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals(STORE + "com.privoto.likes.tiktokbooster", store.getDataString());
            } else {
                assertNull(shadow.getNextStartedActivity());
                assertEquals("Thank you for review", ShadowToast.getTextOfLatestToast());
            }
        }
        // For these two buttons the test checks only that they close the dialog, not whether
        // anything is started.
        for (int button : new int[]{R.id.Tvlater, R.id.Tvno}) {
            home.findViewById(R.id.cvRate).performClick();
            Dialog rating = ShadowDialog.getLatestDialog();
            rating.findViewById(button).performClick();
            assertFalse(rating.isShowing());
        }
    }

    @Test
    public void backOpensTheExitScreenWhereYesClosesHomeAndNoKeepsIt() throws Exception {
        ActivityHome home = openHome();
        // `tvNo` comes first because it keeps home alive for the second back press. `tvYes` then
        // finishes home.
        for (int button : new int[]{R.id.tvNo, R.id.tvYes}) {
            home.onBackPressed();
            ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(ActivityMoreAppAds.class.getName(), exit.intent.getComponent().getClassName());
            // Robolectric records the exit intent but does not launch it, so the test builds
            // ActivityMoreAppAds from that intent itself.
            ActivityMoreAppAds more = Robolectric.buildActivity(ActivityMoreAppAds.class, exit.intent).setup().get();
            RecyclerView grid = more.findViewById(R.id.rvMoreapp);
            idleUntil(() -> grid.getChildCount() == 3);
            assertEquals(Arrays.asList("Photo Editor", "Music Player", "Coming Soon"), names(grid));
            // The ad slot must hold exactly one view.
            assertEquals(1, ((ViewGroup) more.findViewById(R.id.rl_adview)).getChildCount());

            more.findViewById(button).performClick();
            assertTrue(more.isFinishing());
            int result = shadowOf(more).getResultCode();
            // Yes gives RESULT_OK and No gives RESULT_CANCELED.
            assertEquals(button == R.id.tvYes ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
            // The result is handed back to home by hand. Home finishes only on RESULT_OK.
            shadowOf(home).receiveResult(exit.intent, result, null);
            assertEquals(button == R.id.tvYes, home.isFinishing());
        }
    }
}
