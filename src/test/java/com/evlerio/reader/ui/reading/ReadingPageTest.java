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
public class ReadingPageTest extends ReadingTestBase {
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

    /** A text book is laid out in pages that the text kernel draws; past the last page the end page shows. */
    @Test
    public void textBookPagesAndEndPage() throws Exception {
        ReadingPage page = open(textBook("Sea.txt", 40));
        assertTrue(page.pages.size() > 2);
        String first = ((com.evlerio.reader.domain.document.TextDocument) page.document).getPageText(0);
        assertTrue(first.startsWith("Paragraph 0: the sea"));
        page.gotoPage(page.pages.size() - 1);
        View view = page.readingView;
        tap(view, view.getWidth() - 10, view.getHeight() / 2f);
        assertEquals("This is the last page", ShadowToast.getTextOfLatestToast());
        assertNotNull(page.endPage);
        assertTrue(page.endPage.isShown());
        mActivity.onBackPressed();
        assertEquals(null, page.endPage);
        assertTrue(page.isAttached());
    }

    /** A store book without content, or one the comic SDK doesn't know, says why it can't open and goes home. */
    @Test
    public void bookThatFailsToOpenSaysWhyAndGoesHome() throws Exception {
        mReader.openBook(BookshelfManager.get().addBook("b-sea-01", "The Quiet Sea", ""));
        await(() -> mStack.getPageCount() == 0);
        assertEquals("The book has nothing to open", ShadowToast.getTextOfLatestToast());
        mReader.openBook(BookshelfManager.get().addBook("30001", "Mountain Letters", ""));
        await(() -> mStack.getPageCount() == 0);
        assertEquals("The book could not be opened", ShadowToast.getTextOfLatestToast());
    }
}
