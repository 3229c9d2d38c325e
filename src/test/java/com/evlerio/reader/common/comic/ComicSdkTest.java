package com.evlerio.reader.common.comic;

import com.beltevo.sdk.EcySdk;
import com.beltevo.sdk.callback.ChapterCallBack;
import com.beltevo.sdk.model.ChapterItemBean;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.reader.domain.bookshelf.BookInfo;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ComicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComicSdkTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private final List<Object> mHeard = new ArrayList<>();
    private ContentStore mStore;

    @Before
    public void setUp() throws Exception {
        EcySdk.setServerHost(ComicServer.start());
        mStore = new ContentStore(mFolder.newFolder());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private int download(LocalBookFile book, String key, String url) throws Exception {
        return book.downloadContent(key, mStore, 0, url, null, null).get();
    }

    /** Downloads a page once the SDK has fetched its chapter's picture list (until then: 1003, no URL yet). */
    private int downloadFetched(LocalBookFile book, String key, String url) throws Exception {
        int result = 1003;
        for (int i = 0; i < 2000 && result == 1003; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            result = download(book, key, url);
        }
        return result;
    }

    private void chapters(LocalBookFile book) throws InterruptedException {
        ComicSdk.getInstance().requestChapters(book, new ChapterCallBack() {
            @Override
            public void onSuccess(List<ChapterItemBean> chapters) {
                mHeard.addAll(chapters);
            }

            @Override
            public void onFail(Throwable error) {
                mHeard.add("failed");
            }
        });
        await(() -> !mHeard.isEmpty());
    }

    /** A chapter's picture list goes into the store; each page then downloads through the SDK, fetched ahead. */
    @Test
    public void chapterPicturesDownloadIntoTheBooksStore() throws Exception {
        LocalBookFile book = new LocalBookFile("The Lighthouse", new BookInfo("1001"));
        assertEquals(0, download(book, "chapter-2", ComicSdk.buildChapterUrl(2, 4)));
        JSONObject chapter;
        try (InputStream in = mStore.openInputStream("chapter-2")) {
            chapter = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
        assertEquals(4, chapter.getJSONArray("pictures").length());
        String page = chapter.getJSONArray("pictures").getJSONObject(3).getString("sm_url");
        assertEquals("dkcp://1000028/pic?chapter_id=2&pic_index=3", page);

        ComicSdk.getInstance().requestChapterPictures(book, 2, 0);
        assertEquals(0, downloadFetched(book, "page-2-3", page));
        try (InputStream in = mStore.openInputStream("page-2-3")) {
            byte[] png = in.readAllBytes();
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        }
        assertEquals(1, download(book, "page-2-3", page));
        assertTrue(ComicServer.views(1001, 2) > 0);
    }

    /** Past the chapter's last page there is no picture URL; without a store the download fails. */
    @Test
    public void missingPageGivesNoUrlAndMissingStoreAnError() throws Exception {
        LocalBookFile book = new LocalBookFile("The Lighthouse", new BookInfo("1001"));
        String url = "dkcp://1000028/pic?chapter_id=1&pic_index=9";
        ComicSdk.getInstance().requestChapterPictures(book, 1, 0);
        assertEquals(0, downloadFetched(book, "page-1-0", "dkcp://1000028/pic?chapter_id=1&pic_index=0"));
        assertEquals(1003, download(book, "page-1-9", url));
        assertEquals(1000, (int) book.downloadContent("page-1-1", null, 0, url, null, null).get());
    }

    @Test
    public void chapterListComesFromTheSdk() throws Exception {
        chapters(new LocalBookFile("Sky Pirates", new BookInfo("1002")));
        assertEquals(2, mHeard.size());
        ChapterItemBean second = (ChapterItemBean) mHeard.get(1);
        assertEquals(2, second.chapterId);
        assertEquals("Chapter 2", second.title);
        assertEquals(6, second.imageCount);
    }

    @Test
    public void chapterListOfAnUnknownComicFails() throws Exception {
        chapters(new LocalBookFile("Nowhere", new BookInfo("4040")));
        assertEquals("failed", mHeard.get(0));
    }

    @Test
    public void chapterJsonIsEmptyWithoutBookNameOrPictures() throws Exception {
        ComicSdk sdk = ComicSdk.getInstance();
        assertEquals(0, sdk.buildChapterJson("", "1001", "1", "3").length());
        assertEquals(0, sdk.buildChapterJson("The Lighthouse", "1001", "1", "0").length());
    }
}
