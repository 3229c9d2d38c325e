package com.evlerio.core.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LinearScrollViewTest {
    @Test
    public void dragTurnsIdleAfterReleaseAndMovesByCodeAreNotByUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearScrollView view = new LinearScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(5000);
        view.addView(content);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        final List<String> events = new ArrayList<>();
        view.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollStateChanged(Scrollable v, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
                events.add(newState.name());
            }

            @Override
            public void onScrolled(Scrollable v, boolean byUser) {
                events.add("scrolled " + byUser + " " + v.getViewportBounds().top);
            }
        });

        view.scrollTo(0, 30);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.scrollTo(0, 80);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(List.of("scrolled false 30", "DRAG", "scrolled true 80", "IDLE"), events);
    }
}
