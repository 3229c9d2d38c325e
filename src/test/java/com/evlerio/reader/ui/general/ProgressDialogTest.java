package com.evlerio.reader.ui.general;

import android.app.Activity;

import com.evlerio.core.ui.WindowTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    @Test
    public void progressDialogShowsAndBackCancelsOnlyWhenAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog fixed = ProgressDialog.show(activity, "", "working", true);
        fixed.onBackPressed();
        assertTrue(fixed.isShowing());
        assertTrue(WindowTracker.listShowingWindows().contains(fixed));
        fixed.dismiss();
        assertFalse(WindowTracker.listShowingWindows().contains(fixed));

        ProgressDialog cancelable = new ProgressDialog(activity);
        final boolean[] cancelled = new boolean[1];
        cancelable.open(c -> cancelled[0] = c == cancelable);
        cancelable.onBackPressed();
        assertFalse(cancelable.isShowing());
        assertTrue(cancelled[0]);
    }
}
