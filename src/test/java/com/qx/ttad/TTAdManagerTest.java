/*
 * Drives TTAdManager under Robolectric with a real, set-up Activity, counting calls of the close
 * callback passed to initTTAFull. Each test idles the main looper after its calls so that work
 * posted there has run before the counter is read.
 */
package com.qx.ttad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TTAdManagerTest {

    /** The first request only loads; the next one shows the loaded ad, and its close opens the gate. */
    @Test
    public void loadedAdIsShownOnTheNextRequestAndItsCloseOpensTheGate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdManager manager = new TTAdManager();
        // Initialising the SDK is the only step that sets this test apart from the failed-load
        // one, which calls initTTAFull without it.
        manager.initTTAdSdk(activity.getApplication(), "app");
        AtomicInteger closed = new AtomicInteger();

        manager.initTTAFull(activity, closed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closed.get());

        manager.initTTAFull(activity, closed::incrementAndGet);
        // idleFor moves the looper clock ten seconds ahead, so tasks the second request posts with
        // a delay also run, not only those due at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, closed.get());
    }

    /** A load that fails counts as a closed ad, so the gated video still plays. */
    @Test
    public void failedLoadActsAsClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();

        // A fresh manager on which initTTAdSdk was never called; a single request must already
        // count as one close.
        new TTAdManager().initTTAFull(activity, closed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, closed.get());
    }
}
