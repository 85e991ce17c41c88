package example.videos;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until the condition holds (10 s at most), for events raised from other threads. */
public class Wait {
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper and sleeps 5 ms between checks, so work posted from other threads
        // has a chance to arrive.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // Fails the test on timeout rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
