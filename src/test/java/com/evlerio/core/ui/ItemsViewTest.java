package com.evlerio.core.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ItemsViewTest {
    static class Names extends ItemsViewAdapter {
        final List<String> names = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            view.setText(names.get(position));
            return view;
        }
    }

    @Test
    public void gridShowsAdapterChangesAndReportsTappedIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridItemsView grid = new GridItemsView(activity, null);
        grid.setNumColumns(2);
        Names adapter = new Names();
        grid.setAdapter(adapter);
        final int[] tapped = {-1};
        grid.setOnItemClickListener((view, itemView, index) -> tapped[0] = index);
        ViewGroup rows = (ViewGroup) grid.getChildAt(0);
        assertEquals(3, rows.getChildCount());

        adapter.names.add(0, "z");
        adapter.notifyItemsInserted(0, 1);
        assertEquals(6, grid.getItemCount());
        assertEquals(3, rows.getChildCount());
        TextView second = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        assertEquals("a", second.getText().toString());
        second.performClick();
        assertEquals(1, tapped[0]);
    }
}
