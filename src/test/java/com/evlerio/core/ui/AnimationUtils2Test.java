package com.evlerio.core.ui;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnimationUtils2Test {
    @Test
    public void fadeAndLayoutCallbacksRunOnceTheirEventComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        final List<String> runs = new ArrayList<>();
        AnimationUtils2.runAfterLayout(view, () -> runs.add("laid out"));
        assertEquals(0, runs.size());
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("laid out"), runs);

        AnimationUtils2.animateAlpha(view, 1.0f, 0.0f, 200, true, () -> runs.add("faded"));
        assertEquals(1, runs.size());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(List.of("laid out", "faded"), runs);
    }
}
