package com.evlerio.reader;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DkMainActivityTest {
    @Test
    public void launcherStartsWithDkAppAndShowsTheMainWindow() {
        DkMainActivity activity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        assertSame(DkApp.get(), activity.getApplication());
        assertEquals(DkMainActivity.class, DkApp.get().getMainActivityClass());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
