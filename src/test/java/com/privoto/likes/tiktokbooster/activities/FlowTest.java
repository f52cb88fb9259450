/*
 * Walks the screens after home. The helpers open a screen with a "Where" extra, wait past any
 * interstitial for the next started activity, and check the ad slot. The chain runs chooser →
 * privacy → information → link entry → packages → done → home. Each step checks which screen opens
 * and what "Where" value it carries.
 */
package com.privoto.likes.tiktokbooster.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.privoto.likes.tiktokbooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.privoto.likes.tiktokbooster.TestHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens past home: chooser, privacy, information, link entry, packages, done. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Idling after `setup()` runs work posted during creation, such as ad loading, before the
     * caller checks anything.
     */
    static <T extends Activity> T open(Class<T> screen, String where) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("Where", where)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen that the activity starts, once the interstitial before it is done. */
    static Intent next(Activity activity) throws Exception {
        // Peeking does not consume the intent, so the condition can be polled. The get that
        // follows consumes it, so the next call sees only later starts.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String where, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // With `where` null this asserts the opened screen got no "Where" value.
        assertEquals(where, intent.getStringExtra("Where"));
    }

    /**
     * There must be exactly one child in the slot. With View.class as the type, only that count
     * matters.
     */
    static void assertAd(Activity activity, Class<?> ad) {
        ViewGroup slot = activity.findViewById(R.id.rl_adview);
        assertEquals(1, slot.getChildCount());
        assertTrue(ad.isInstance(slot.getChildAt(0)));
    }

    static void assertNativeAd(Activity activity) {
        assertAd(activity, NativeAdLayout.class);
        TextView title = activity.findViewById(R.id.native_ad_title);
        // A non-empty title shows the native ad was bound to the layout, not merely inflated.
        assertFalse(title.getText().toString().isEmpty());
    }

    @Test
    public void chooserOpensPrivacyWithItsChoiceOrSharesTheApp() throws Exception {
        ChooesActivity chooser = open(ChooesActivity.class, null);
        assertAd(chooser, View.class);
        int[] choices = {R.id.llFollower, R.id.llLike, R.id.llComment};
        String[] wheres = {"Follower", "Like", "Comment"};
        for (int i = 0; i < choices.length; i++) {
            chooser.findViewById(choices[i]).performClick();
            // Each choice opens privacy through an interstitial, hence the wait in `next`.
            assertOpens(PrivacyActivity.class, wheres[i], next(chooser));
        }
        chooser.findViewById(R.id.llShare).performClick();
        // Sharing starts the chooser immediately, with no interstitial, so no idling is needed.
        Intent chooserIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        Intent share = chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain the store link to the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.privoto.likes.tiktokbooster"));
    }

    @Test
    public void privacyAndInformationShowANativeAdAndGoOnWithTheSameWhere() throws Exception {
        // Each row is a screen and the screen it opens; both carry "Like" through unchanged.
        Class<?>[][] steps = {{PrivacyActivity.class, InformationActivity.class}, {InformationActivity.class, FollowerLinkActivity.class}};
        for (Class<?>[] step : steps) {
            Activity screen = open(step[0].asSubclass(Activity.class), "Like");
            assertNativeAd(screen);
            screen.findViewById(R.id.cvStart).performClick();
            assertOpens(step[1], "Like", next(screen));
            screen.findViewById(R.id.ivBack).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Taps cvStart with the text and checks that "Please Wait" shows and, 5 s later, the screen opens. */
    static void submitOpens(FollowerLinkActivity entry, String text, Class<?> screen) throws Exception {
        ((EditText) entry.findViewById(R.id.edLink)).setText(text);
        entry.findViewById(R.id.cvStart).performClick();
        assertPleaseWaitThenOpens(entry, screen);
    }

    static void assertPleaseWaitThenOpens(Activity activity, Class<?> screen) throws Exception {
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please Wait", shadowOf(wait).getMessage().toString());
        // Looper time of 4900 ms and then 100 ms pins the delay at 5 s. Nothing starts before 5000
        // ms, and the dialog has closed at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(wait.isShowing());
        // Screens opened after the wait receive no "Where" value.
        assertOpens(screen, null, next(activity));
    }

    /** Taps cvStart with the text and checks that only the toast answers. */
    static void submitRejected(FollowerLinkActivity entry, String text, String toast) {
        // The latest dialog is captured so that an unchanged value later proves no new dialog was
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.edLink)).setText(text);
        entry.findViewById(R.id.cvStart).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkEntryAsksByWhereRejectsBadInputAndOpensItsPackagesScreen() throws Exception {
        FollowerLinkActivity follower = open(FollowerLinkActivity.class, "Follower");
        assertNativeAd(follower);
        // The "Follower" mode asks for a user name; "Like" and "Comment" ask for a video url.
        assertEquals("Enter Tiktok User name", ((EditText) follower.findViewById(R.id.edLink)).getHint().toString());
        assertEquals("User name", ((TextView) follower.findViewById(R.id.tvTitkle)).getText().toString());
        submitRejected(follower, "", "Please enter User Name");
        // Any non-empty name is accepted in these checks; only the empty one is rejected.
        submitOpens(follower, "some.user", FollowerActivity.class);

        String[] wheres = {"Like", "Comment"};
        Class<?>[] screens = {LikeActivity.class, CommentActivity.class};
        for (int i = 0; i < wheres.length; i++) {
            FollowerLinkActivity entry = open(FollowerLinkActivity.class, wheres[i]);
            assertEquals("Enter Tiktok Video Url", ((EditText) entry.findViewById(R.id.edLink)).getHint().toString());
            assertEquals("Video Url", ((TextView) entry.findViewById(R.id.tvTitkle)).getText().toString());
            submitRejected(entry, "", "Please enter Valid url");
            // Only a plain phrase and one https address are tried, so these tests do not pin down
            // the exact url rule.
            submitRejected(entry, "not a url", "Please enter Valid url");
            submitOpens(entry, "https://www.example.com/video/123", screens[i]);
        }
    }

    @Test
    public void eachPackageButtonWaitsThenOpensItsDoneScreen() throws Exception {
        // Each row pairs a packages screen with the done screen its buttons open.
        Class<?>[][] screens = {{FollowerActivity.class, FollowerAdd.class}, {LikeActivity.class, LikesAdd.class},
                {CommentActivity.class, Comment_Add.class}};
        for (Class<?>[] screen : screens) {
            Activity packages = open(screen[0].asSubclass(Activity.class), null);
            assertAd(packages, View.class);
            // All three packages screens use these same four button ids.
            for (int button : new int[]{R.id.follower250, R.id.follower500, R.id.follower750, R.id.follower1000}) {
                packages.findViewById(button).performClick();
                assertPleaseWaitThenOpens(packages, screen[1]);
            }
            packages.findViewById(R.id.ivBack).performClick();
            assertTrue(packages.isFinishing());
        }
    }

    @Test
    public void doneScreensShowANativeAdAndStartAFreshHome() {
        // The raw Class array makes this loop an unchecked conversion to `Class<? extends
        // Activity>`.
        for (Class<? extends Activity> screen : new Class[]{FollowerAdd.class, LikesAdd.class, Comment_Add.class}) {
            Activity done = open(screen, null);
            assertNativeAd(done);
            done.findViewById(R.id.cvStart).performClick();
            Intent home = shadowOf(done).getNextStartedActivity();
            assertOpens(ActivityHome.class, null, home);
            int task = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
            // Masking with both flags ignores any other flags but requires both, so home starts in
            // a new task with the old task cleared.
            assertEquals(task, home.getFlags() & task);
            assertTrue(done.isFinishing());
        }
    }
}
