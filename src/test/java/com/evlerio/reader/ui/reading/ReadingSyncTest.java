package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.cloud.CloudTests;
import com.evlerio.reader.domain.cloud.DkCloudStorage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.CloudService;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingSyncTest extends ReadingTestBase {
    @After
    public void tearDown() {
        CloudTests.signOut();
    }

    @Test
    public void anOpenedBookTakesTheCloudsNewerPlaceAndLeftSendsItsOwn() throws Exception {
        String account = CloudTests.signIn();
        CloudTests.login(account);
        Book book = textBook("Road.txt", 60);
        // Another device of the account read up to the third page.
        CloudService.setReading(account, "progress", book.getBookId(), new JSONObject().put("start", "0,2,0").put("time", 1000));
        mReader.openBook(book);
        ReadingPage page = (ReadingPage) mStack.getTopPage();
        await(() -> page.currentIndex == 2);
        page.gotoPage(3);
        mActivity.onBackPressed();
        await(() -> DkCloudStorage.get().getReadingInfo(book.getBookId()).getReadingProgress().getStartPos().equals("0,3,0"));
        assertEquals(3, book.getReadingPosition().paragraph);
    }
}
