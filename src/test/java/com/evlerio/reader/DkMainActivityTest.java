package com.evlerio.reader;

import android.view.View;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ui.PageStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DkMainActivityTest {
    @Test
    public void mainWindowNavigatesPagesPopupsAndHalfPages() {
        DkMainActivity activity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        assertSame(DkApp.get(), activity.getApplication());
        assertEquals(DkMainActivity.class, DkApp.get().getMainActivityClass());
        ManagedContext context = ManagedContext.from(activity);
        ReaderFeature reader = context.queryFeature(ReaderFeature.class);
        PageStack stack = context.queryFeature(PageStack.class);
        Controller home = stack.getTopPage();
        assertTrue(home.isActive());
        assertTrue(home.getContentView().isShown());

        Controller page = page(context, "page");
        reader.pushPageSmoothly(page, null);
        assertTrue(page.getContentView().isShown());
        assertTrue(page.isActive());
        assertFalse(home.isActive());
        activity.onBackPressed();
        assertFalse(page.isAttached());
        assertTrue(home.isActive());

        Controller popup = page(context, "popup");
        Controller halfPage = page(context, "half");
        reader.showPopup(popup);
        reader.pushHalfPageSmoothly(halfPage, null);
        assertTrue(popup.getContentView().isShown());
        assertTrue(halfPage.getContentView().isShown());
        assertTrue(halfPage.requestDetach());
        assertFalse(halfPage.getContentView().isShown());
        assertTrue(popup.isActive());
        activity.onBackPressed();
        assertFalse(popup.isAttached());
        assertFalse(activity.isFinishing());

        reader.pushPage(page(context, "one"));
        reader.showPopup(page(context, "two"));
        reader.goHome(null);
        assertEquals(0, stack.getPageCount());
        assertTrue(home.isActive());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static Controller page(ManagedContext context, String text) {
        Controller page = new Controller(context);
        TextView view = new TextView(context);
        view.setText(text);
        page.setContentView(view);
        return page;
    }
}
