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

/** Starts the main window with the stand-in servers, and opens, taps and waits on reading pages. */
public abstract class ReadingTestBase {
    DkMainActivity mActivity;
    ReaderFeature mReader;
    PageStack mStack;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        EcySdk.setServerHost(ComicServer.start());
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mReader = ManagedContext.from(mActivity).queryFeature(ReaderFeature.class);
        mStack = ManagedContext.from(mActivity).queryFeature(PageStack.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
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

    Book textBook(String name, int paragraphs) throws Exception {
        java.io.File file = new java.io.File(mActivity.getFilesDir(), name);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < paragraphs; i++) {
            text.append("Paragraph ").append(i).append(": the sea was quiet that morning, and the boats stayed in.\n");
        }
        java.nio.file.Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
        return (Book) BookshelfManager.get().addLocalBook(file);
    }

}
