package com.evlerio.core.sys.monitor;

import android.os.Looper;

import com.evlerio.reader.DkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest {
    @Test
    public void ticksEachSecondWhileAnActivityIsUpAndStopsAfterTheLast() throws Exception {
        ActivityController<?> activity = Robolectric.buildActivity(DkApp.get().getMainActivityClass()).setup();
        AtomicInteger ticks = new AtomicInteger();
        ActivityMonitor.getInstance().addListener(ticks::incrementAndGet);
        waitAndRunPosted(1500);
        assertTrue(ticks.get() >= 2);

        activity.pause().stop().destroy();
        int ticksAtClose = ticks.get();
        waitAndRunPosted(1500);
        assertEquals(ticksAtClose, ticks.get());
    }

    private static void waitAndRunPosted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
