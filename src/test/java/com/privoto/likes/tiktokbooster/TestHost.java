/*
 * Holds helpers shared by the tests and the start. `startServer` launches a separate JVM that runs
 * the server's single source file and polls port 80 until a TCP connect succeeds. `stopServer`
 * ends that process and waits for it to exit. `idleUntil` advances real time and the main looper's
 * clock together in small steps until a condition holds.
 */
package com.privoto.likes.tiktokbooster;

import android.os.Looper;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the host does around the app in tests and the start: the more-apps stand-in server, and time passing. */
public class TestHost {

    /** Starts stubs/moreapps/MoreAppsServer.java (port 80 on this machine) and waits until it listens. */
    public static Process startServer() throws Exception {
        // The Java launcher runs a lone .java source file directly. `inheritIO` sends the server's
        // output to the test's console.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/moreapps/MoreAppsServer.java")
                .inheritIO().start();
        // Polling gives up after 30 s, or sooner if the server process exits.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && server.isAlive()) {
            try (Socket socket = new Socket()) {
                // Each attempt waits at most 200 ms to connect and 100 ms after a failure. A
                // refused connection fails at once, so attempts repeat roughly every 100 ms.
                socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
                // A successful connect proves the port is listening. The try-with-resources block
                // closes the probe socket.
                return server;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        // The process is destroyed so it is not left running when it never started listening in
        // time.
        server.destroy();
        throw new IllegalStateException("the more-apps server did not start");
    }

    public static void stopServer(Process server) throws InterruptedException {
        server.destroy();
        // Waiting for exit matters because callers may bind port 80 themselves right after this
        // returns, as `aFailedRequestOnlyClosesTheDialog` does.
        server.waitFor();
    }

    /** Lets the main looper run, its clock moving on too, until the condition holds (at most 20 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // Both clocks move because background threads need real time, while delayed main-thread
        // work only runs when the looper's clock moves.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the deadline, so a late success still passes
        // and a miss fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
