package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabPagesControllerTest {
    @Test
    public void tappingATabShowsItsPageAndActivatesOnlyIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagedContext context = new ManagedContext(activity);
        TabPagesController tabs = new TabPagesController(context);
        Controller list = new Controller(context);
        list.setContentView(new View(context));
        Controller rank = new Controller(context);
        rank.setContentView(new View(context));
        tabs.addTab(list, "list");
        tabs.addTab(rank, "rank");
        tabs.attach();
        tabs.activate();
        assertTrue(list.isActive());

        ViewGroup content = (ViewGroup) tabs.getContentView();
        TextView rankTab = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertEquals("rank", rankTab.getText().toString());
        rankTab.performClick();
        assertTrue(rank.isActive());
        assertFalse(list.isAttached());
        assertEquals(rank.getContentView(), ((ViewGroup) content.getChildAt(1)).getChildAt(0));
    }
}
