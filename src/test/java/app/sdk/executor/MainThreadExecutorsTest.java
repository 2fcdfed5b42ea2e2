/*
 * Checks that the handler from MainThreadExecutors.getMainHandler() queues work on the main looper
 * instead of running it inline; the posted task records the looper it ran on, and that record
 * stays empty until Robolectric's main looper is idled.
 */
package app.sdk.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorsTest {

    @Test
    public void mainHandlerRunsPostedTaskOnMainLooper() {
        final AtomicReference<Looper> ranOn = new AtomicReference<>();
        MainThreadExecutors.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ranOn.set(Looper.myLooper());
            }
        });
        // Null here shows that post only queued the task and did not run it at once.
        assertNull(ranOn.get());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
