package com.evlerio.core.app;

import com.evlerio.reader.DkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ManagedAppTest {
    @Test
    public void runningStateAndTopActivityFollowTheActivities() {
        List<ManagedApp.RunningState> states = new ArrayList<>();
        DkApp.get().addOnRunningStateChangedListener((app, oldState, newState) -> states.add(newState));
        ActivityController<?> activity = Robolectric.buildActivity(DkApp.get().getMainActivityClass()).setup();
        assertSame(activity.get(), ManagedApp.get().getTopActivity());
        activity.pause().stop();
        assertEquals(ManagedApp.RunningState.BACKGROUND, DkApp.get().getRunningState());
        activity.destroy();
        assertNull(DkApp.get().getTopActivity());
        assertEquals("[BACKGROUND, FOREGROUND, BACKGROUND, UNDERGROUND]", states.toString());
    }
}
