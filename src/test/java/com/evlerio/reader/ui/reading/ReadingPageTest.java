package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.beltevo.sdk.EcySdk;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.document.ComicDocument;
import com.evlerio.reader.ui.PageStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.ComicServer;
import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingPageTest {
    private DkMainActivity mActivity;
    private ReaderFeature mReader;
    private PageStack mStack;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        EcySdk.setServerHost(ComicServer.start());
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mReader = ManagedContext.from(mActivity).queryFeature(ReaderFeature.class);
        mStack = ManagedContext.from(mActivity).queryFeature(PageStack.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap, and then time enough that the next tap is a tap of its own. */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    ReadingPage open(Book book) throws InterruptedException {
        mReader.openBook(book);
        ReadingPage page = (ReadingPage) mStack.getTopPage();
        await(() -> page.document != null && page.pages.get(page.currentIndex).view.getPageDrawable().result != null);
        return page;
    }

    /** A comic from the shelf opens with the comic SDK's pictures drawn, turns by tap and swipe, and reopens where it was left. */
    @Test
    public void comicOpensTurnsPagesAndReopensWhereLeft() throws Exception {
        Book book = BookshelfManager.get().addBook("1001", "The Lighthouse", "");
        ReadingPage page = open(book);
        assertTrue(page.document instanceof ComicDocument);
        assertEquals(12, page.pages.size());
        assertEquals(BookContent.COMIC, book.getBookContent());
        Bitmap picture = page.pages.get(0).view.getPageDrawable().result.bitmap;
        assertEquals(0xFF, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) >>> 24);

        View view = page.readingView;
        tap(view, view.getWidth() - 10, view.getHeight() / 2f);
        assertEquals(1, page.currentIndex);
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() - 20, 300);
        touch(view, MotionEvent.ACTION_MOVE, 200, 300);
        touch(view, MotionEvent.ACTION_UP, 20, 300);
        assertEquals(2, page.currentIndex);
        tap(view, 10, view.getHeight() / 2f);
        tap(view, 10, view.getHeight() / 2f);
        tap(view, 10, view.getHeight() / 2f);
        assertEquals(0, page.currentIndex);
        assertEquals("This is the first page", ShadowToast.getTextOfLatestToast());
        page.gotoPage(5);

        mActivity.onBackPressed();
        assertFalse(page.isAttached());
        assertEquals(5, book.getReadingPosition().paragraph);
        ReadingPage again = open(book);
        assertEquals(5, again.currentIndex);
    }
}
