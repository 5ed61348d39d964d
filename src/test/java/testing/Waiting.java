package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The tests' one wait for work on other threads: it checks the condition every 20 ms for up to
 * 20 s and, by the form called, lets the main looper stand still, run what is due, or also move
 * its clock on between checks.
 */
public final class Waiting {

    private Waiting() {
    }

    /** Waits while the main looper stands still. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        poll(what, null, condition);
    }

    /** Waits while the main looper runs what is due, its clock standing still. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        poll("the condition", Duration.ZERO, condition);
    }

    /** Waits while the main looper runs on, its clock moving on by step between checks. */
    public static void waitFor(Duration step, BooleanSupplier condition) throws InterruptedException {
        poll("the condition", step, condition);
    }

    private static void poll(String what, Duration step, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            if (step != null) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            Thread.sleep(20);
        }
    }
}
