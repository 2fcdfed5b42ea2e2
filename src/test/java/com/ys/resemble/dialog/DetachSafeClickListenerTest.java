/*
 * Checks that a listener wrapped by DetachSafeClickListener forwards clicks only while the dialog
 * it is bound to is attached. A click after the dialog is shown reaches the delegate once, and a
 * click after dismiss does not reach it.
 */
package com.ys.resemble.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetachSafeClickListenerTest {

    @Test
    public void clicksStopReachingDelegateOnceWindowDetaches() {
        final AtomicInteger clicks = new AtomicInteger();
        DetachSafeClickListener listener = DetachSafeClickListener.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.incrementAndGet();
            }
        });
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        listener.bindToDialog(dialog);
        dialog.show();
        // Idling runs any main-thread work that show left pending, so the dialog is attached
        // before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, clicks.get());

        dialog.dismiss();
        // Idle again so the dismissal has taken effect before the click that must be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, clicks.get());
    }
}
