package com.evlerio.reader.ui.reading;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.resources.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComicReadingTest extends ReadingTestBase {
    /** A tap on the page's middle shows the comic menu with its count of comments; the options switch to vertical paging. */
    @Test
    public void comicMenuAndPagingOptions() throws Exception {
        ReadingPage page = open(BookshelfManager.get().addBook("1002", "Sky Pirates", ""));
        View view = page.readingView;
        tap(view, view.getWidth() / 2f, 40);
        assertTrue(page.menu instanceof ComicReadingMenuView);
        ComicReadingMenuView menu = (ComicReadingMenuView) page.menu;
        for (int id : new int[]{IdResources.reading__reading_menu_view__tip, IdResources.reading__reading_menu_view__comment,
                IdResources.reading__reading_menu_bottom_view_epub__slide_show, IdResources.reading__reading_menu_bottom_view__options,
                IdResources.reading__reading_menu_bottom_view__brightness}) {
            assertTrue(menu.findViewById(id).isShown());
        }
        await(() -> "0".contentEquals(((TextView) menu.findViewById(IdResources.reading__reading_menu_view__comment_count)).getText()));
        menu.commentCount = 120;
        menu.updateViews();
        assertEquals("99+", ((TextView) menu.findViewById(IdResources.reading__reading_menu_view__comment_count)).getText().toString());
        menu.findViewById(IdResources.reading__reading_menu_view__next).performClick();
        assertEquals(6, page.currentIndex);

        menu.findViewById(IdResources.reading__reading_menu_bottom_view__options).performClick();
        assertTrue(page.menu instanceof ComicOptionsView);
        assertTrue(page.menu.findViewById(IdResources.reading__comic_option_view__horizontal).isSelected());
        page.menu.findViewById(IdResources.reading__comic_option_view__vertical).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isMenuShowing());
        assertEquals(PageAnimationMode.VSCROLL, page.getPageAnimationMode());
        assertEquals(page.pages.size(), page.readingView.column.getChildCount());
    }

    /** A double tap on a frame starts the slide show there; pinch zooms, swipe goes on a frame, a double tap leaves. */
    @Test
    public void frameSlideShowGestures() throws Exception {
        ReadingPage page = open(BookshelfManager.get().addBook("1001", "The Lighthouse", ""));
        View view = page.readingView;
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        doubleTap(view, x, y);
        assertTrue(page.getSlideShow().isShowing());
        assertEquals(0, page.readingView.frameIndex);
        assertFalse(page.isMenuShowing());

        touch(view, MotionEvent.ACTION_DOWN, x + 200, y);
        touch(view, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, page.readingView.frameIndex);
        assertEquals(1, page.currentIndex);

        pinch(view, x, y, 100, 300);
        assertTrue(page.readingView.frameView.getFrameScale() > 1f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Zoomed in, a tap on the side only zooms back; at scale 1 it goes to the previous frame.
        tap(view, 10, y);
        assertEquals(1f, page.readingView.frameView.getFrameScale(), 0f);
        assertEquals(1, page.readingView.frameIndex);
        tap(view, 10, y);
        assertEquals(0, page.readingView.frameIndex);
        tap(view, x, y);
        assertTrue(page.menu instanceof ComicReadingMenuView);
        assertTrue(page.menu.findViewById(IdResources.reading__reading_menu_bottom_view__options__slide_show).isShown());
        page.menu.findViewById(IdResources.reading__reading_menu_bottom_view__options__slide_show).performClick();
        page.menu.findViewById(IdResources.reading__slide_show_view__next).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, page.readingView.frameIndex);
        doubleTap(view, x, y);
        assertFalse(page.getSlideShow().isShowing());
    }

    static void doubleTap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Two fingers around the point move apart from one span to the other. */
    static void pinch(View view, float x, float y, float from, float to) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        for (float span = from; span <= to; span += 50) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = x - span / 2;
            coords[0].y = y;
            coords[1].x = x + span / 2;
            coords[1].y = y;
            int action = span == from ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        touch(view, MotionEvent.ACTION_UP, x, y);
    }
}
