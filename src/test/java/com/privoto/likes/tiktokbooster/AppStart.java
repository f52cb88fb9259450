/*
 * Starts the stand-alone more-apps server through TestHost, then follows the chain of screens.
 * Each screen's shadow is asked for the activity it started, and that intent is built as the next
 * screen. Finally the last screen reached is rendered to a bitmap. The server is stopped in the
 * finally block, so a failure anywhere still frees port 80 for the next run.
 */
package com.privoto.likes.tiktokbooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app in its host, Robolectric, as a launcher would. It opens the
 * manifest's launcher activity, lets the main looper run for 8 s (past the splash's 2 s), opens each
 * screen that the app starts, prints which screen shows and writes target/screen.png.
 * Run: mvn test -Dtest=AppStart (the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Process server = TestHost.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = null;
            // The loop always runs the full 8 s of wall time, however many screens open. Each pass
            // moves real time and looper time by 50 ms, so the 8 s give about 160 slices, and the
            // splash's 2 s delay elapses after about 40 of them.
            long end = System.currentTimeMillis() + 8_000;
            while (System.currentTimeMillis() < end) {
                // A null intent means the current screen started nothing in the last slice, so
                // `screen` stays as it was.
                if (intent != null) {
                    // The class comes from the intent's component name, and `setup()` drives the
                    // activity through create, start, resume and visible before the next step.
                    screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                    System.out.println("screen: " + screen.getClass().getSimpleName());
                }
                // The real sleep lets background threads such as the network request make
                // progress. The looper idle then runs main-thread work posted with delays up to
                // the new virtual time.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // This consumes the started intent, so each started screen is built only once.
                intent = shadowOf(screen).getNextStartedActivity();
            }
            View root = screen.getWindow().getDecorView();
            // The decor view is laid out for the qualifiers w360dp-h640dp-xhdpi. At xhdpi's scale
            // of 2 that is 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if no
            // target folder exists there.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so Android ignores the quality argument of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("now showing: " + screen.getClass().getSimpleName() + "; screenshot: target/screen.png");
        } finally {
            TestHost.stopServer(server);
        }
    }
}
