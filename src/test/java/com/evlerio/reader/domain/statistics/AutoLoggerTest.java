package com.evlerio.reader.domain.statistics;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.UmengManager;
import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.DkCloudBook;
import com.evlerio.reader.domain.document.epub.EpubDocument;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.domain.statistics.serializer.ValueSerializerRegistry;
import com.evlerio.reader.domain.store.DkStoreAbsBook;
import com.evlerio.reader.ui.reading.ReadingPage;
import com.evlerio.reader.ui.reading.ReadingView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import standin.ServiceServer;
import standin.StoreService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoLoggerTest {
    private ActivityController<DkMainActivity> mController;
    private ManagedContext mContext;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        mController = Robolectric.buildActivity(DkMainActivity.class).setup();
        mContext = ManagedContext.from(mController.get());
    }

    /** The batches the stand-in server holds from this device's account. */
    private static List<String> uploaded() {
        return StoreService.dailyStats("anonymous:" + AccountManager.get().getAccount().getAccountName());
    }

    /** Pauses the window, which sends the batch, and returns it as the server got it. */
    private JSONObject pauseAndUpload() throws Exception {
        int before = uploaded().size();
        mController.pause();
        for (int i = 0; i < 2000 && uploaded().size() == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<String> batches = uploaded();
        assertEquals(before + 1, batches.size());
        return new JSONObject(batches.get(before));
    }

    /** Shows a page holding a book item (a dark title over a grey author) and returns the item. */
    private LinearLayout showBookItem() {
        LinearLayout item = new LinearLayout(mContext);
        TextView author = new TextView(mContext);
        author.setText("Lin Wen");
        author.setTextColor(Color.LTGRAY);
        TextView title = new TextView(mContext);
        title.setText("River Towns");
        title.setTextColor(Color.BLACK);
        item.addView(author);
        item.addView(title);
        item.setOnClickListener(v -> { });
        Controller page = new Controller(mContext);
        page.setContentView(item);
        mContext.queryFeature(ReaderFeature.class).pushPage(page);
        return item;
    }

    private static DkStoreAbsBook storeBook(String id) {
        DkStoreAbsBookInfo info = new DkStoreAbsBookInfo();
        info.mBookUuid = id;
        return new DkStoreAbsBook(info);
    }

    @Test
    public void clicksOnAPageAreCapturedOnceAndSentOnPause() throws Exception {
        LinearLayout item = showBookItem();
        AutoLogger.getInstance().setLayoutIdWithExtra("store__book_item", storeBook("b-river-02"), item);
        item.performClick();
        AutoLogger.getInstance().putExtraInfo("fr", "shelf", item);
        item.performClick();

        JSONArray clicks = pauseAndUpload().getJSONArray("c");
        assertEquals(1, clicks.length());
        JSONObject click = clicks.getJSONObject(0);
        assertEquals("store__book_item", click.getString("la"));
        assertEquals("River Towns", click.getString("txt"));
        JSONObject extra = click.getJSONObject("ex");
        assertEquals("b-river-02", extra.getString("bi"));
        assertEquals("1", extra.getString("dk"));
        // The second click within 5 s is the same event; its new extra joins the first one's.
        assertEquals("shelf", extra.getString("fr"));
    }

    @Test
    public void eventsCarryTheOpenBookAndChapter() throws Exception {
        Book book = BookshelfManager.get().addLocalBook(new File(mContext.getFilesDir(), "The Sea.txt"));
        EpubDocument document = new EpubDocument() {
            public String getChapterId() { return "ch-3"; }
        };
        ReadingView view = () -> document;
        mContext.registerFeature(new ReadingPage(mContext, book) {
            public ReadingView getReadingView() { return view; }
        });
        showBookItem().performClick();
        Statistics.get().onEvent("bookshelf_menu", "click", "wifi");
        Statistics.get().logBookshelfAdd(book, 0, 0);

        JSONObject batch = pauseAndUpload();
        JSONObject menu = batch.getJSONArray("v").getJSONObject(0);
        assertEquals("bookshelf_menu", menu.getString("la"));
        assertEquals("wifi", menu.getJSONObject("ex").getString("lb"));
        JSONArray events = batch.getJSONArray("c");
        assertEquals(2, events.length());
        for (int i = 0; i < events.length(); i++) {
            assertEquals(book.getBookUuid(), events.getJSONObject(i).getJSONObject("ex").getString("bi"));
            assertEquals("ch-3", events.getJSONObject(i).getJSONObject("ex").getString("ci"));
        }
        // A local book is told apart from a store book.
        assertEquals("0", events.getJSONObject(1).getJSONObject("ex").getString("dk"));
        assertEquals("bookshelf_add", events.getJSONObject(1).getJSONObject("ex").getString("op"));
    }

    @Test
    public void resumingClearsTheBatchAndAnEmptyBatchIsNotSent() throws Exception {
        Statistics.get().onPageEvent("shelf", "male");
        pauseAndUpload();
        int sent = uploaded().size();
        Statistics.get().onPageEvent("shelf", "female");
        mController.resume();
        mController.pause();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(sent, uploaded().size());
    }

    @Test
    public void serializersGiveTheBookExtraByType() throws Exception {
        ValueSerializerRegistry registry = new ValueSerializerRegistry();
        assertEquals("b-stars-03", new JSONObject(registry.serialize(storeBook("b-stars-03"))).getString("bi"));
        JSONObject cloud = new JSONObject(registry.serialize(new DkCloudBook() {
            public String getBookUuid() { return "b-coast-05"; }
        }));
        assertEquals("b-coast-05", cloud.getString("bi"));
        assertFalse(cloud.has("dk"));
        assertNull(registry.serialize(new DkCloudBook() {
            public String getBookUuid() { throw new IllegalStateException(); }
        }));
        assertNull(registry.serialize("not a book"));
    }

    @Test
    public void umengEventsReachTheAnalyticsSdk() {
        UmengManager.get().onEvent("V2_READING_MENU", "Tip");
        assertTrue(MobclickAgent.events().contains("V2_READING_MENU:Tip"));
    }
}
