package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets what the stub server sends reach the main looper, where Volley and Picasso answer. */
final class Stub {

    static {
        // mvn test starts the stub server beside the tests: wait until it answers.
        for (int n = 0; n < 300; n++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                break;
            } catch (Exception e) {
                sleep();
            }
        }
    }

    static void waitFor(BooleanSupplier done) {
        assertTrue("nothing came in time from the stub server", waitFor(done, 150));
    }

    /** Waits up to tenths tenths of a second; waitFor(() -> false, n) lets pending answers arrive. */
    static boolean waitFor(BooleanSupplier done, int tenths) {
        for (int n = 0; n < tenths && !done.getAsBoolean(); n++) {
            sleep();
            // idleFor moves the clock, which Picasso's batched deliveries wait on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
