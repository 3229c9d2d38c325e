package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.ui.ItemsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListAndHeaderTest {
    @Test
    public void listScrollsTheItemIntoTheGivenArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DkListView list = new DkListView(activity, null);
        list.setAdapter(new ItemsAdapter() {
            @Override
            public int getItemCount() {
                return 50;
            }

            @Override
            public Object getItem(int index) {
                return index;
            }

            @Override
            public View getItemView(int index, View convertView, ViewGroup parent) {
                View row = new View(parent.getContext());
                row.setMinimumHeight(100);
                return row;
            }
        });
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        Rect first = list.getItemBounds(0);
        assertEquals(100, first.height());

        list.scrollToItem(20, first, Gravity.CENTER);
        assertEquals(2000, list.getScrollY());
    }

    @Test
    public void headerBackButtonReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageHeaderView header = new PageHeaderView(activity);
        final boolean[] back = new boolean[1];
        header.setOnBackListener(() -> back[0] = true);
        header.getChildAt(0).performClick();
        assertTrue(back[0]);
    }
}
