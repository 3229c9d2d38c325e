package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.WindowTracker;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookInfo;
import com.evlerio.reader.domain.store.DkStoreBook;
import com.evlerio.resources.Ids;
import com.sina.weibo.WeiboSharer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.ShareService;
import standin.ServiceServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogsTest {
    private final List<String> mResults = new ArrayList<>();
    private ManagedContext mContext;
    private Controller mPage;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        DkMainActivity activity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mContext = ManagedContext.from(activity);
        mPage = new Controller(mContext);
        mPage.setContentView(new View(mContext));
        mContext.queryFeature(ReaderFeature.class).pushPage(mPage);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private ShareResultCallback recorder() {
        return new ShareResultCallback() {
            @Override
            public void onSucceeded(String message) {
                mResults.add("ok " + message);
            }

            @Override
            public void onFailed(String message) {
                mResults.add("failed " + message);
            }

            @Override
            public void onCancelled(String message) {
                mResults.add("cancelled " + message);
            }
        };
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static View shownDialogView(int id) {
        for (Object window : WindowTracker.listShowingWindows()) {
            if (window instanceof android.app.Dialog && ((android.app.Dialog) window).findViewById(id) != null) {
                return ((android.app.Dialog) window).findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void bookShareIsFilledFromTheBookAndWeChatMustBeInstalled() throws Exception {
        String bookId = UUID.randomUUID().toString();
        ShareService.putBook(bookId, "The Sea", "", "A book about the sea");
        DkStoreBookInfo info = new DkStoreBookInfo();
        info.mBookUuid = bookId;
        ShareEntranceContext entrance = new ShareEntranceContext(mPage);
        entrance.share(mContext, "http://127.0.0.1/book", new DkStoreBook(info), null, recorder());
        ShadowLooper.idleMainLooper();
        ShareChannelDialog channels = null;
        for (Object window : WindowTracker.listShowingWindows()) {
            if (window instanceof ShareChannelDialog) {
                channels = (ShareChannelDialog) window;
            }
        }
        ((android.view.ViewGroup) channels.getContentView()).getChildAt(0).performClick();
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(mPage.getSubControllers().isEmpty());

        // The share the channel choice makes when WeChat is there: its empty fields come from the book.
        WeChatShareDialog share = new WeChatShareDialog(mContext, false, "weixin", "http://127.0.0.1/book", null, null, null,
                new String[] {bookId}, null, true, recorder());
        mPage.addSubController(share);
        await(() -> !mResults.isEmpty());
        assertEquals("The Sea", share.title);
        assertEquals("A book about the sea", share.summary);
        assertEquals("http://127.0.0.1/book", share.shareContent);
        // The book has no cover, so there is no image to share with.
        assertEquals("failed The image could not be made", mResults.get(0));
    }

    @Test
    public void weiboDialogShowsTheReasonAndImageThenSubmitsOrCancels() throws Exception {
        PlatformShareFlow flow = new PlatformShareFlow(mContext, "weibo", "http://127.0.0.1/event", null, "Come and read", null, recorder());
        mPage.addSubController(flow);
        EditText reason = (EditText) shownDialogView(Ids.share__share_book_to_weibo_dialog_view__share_reason_edit);
        assertEquals("Come and read", reason.getText().toString());
        assertTrue(shownDialogView(Ids.share__share_book_to_weibo_dialog_view__image) instanceof ImageView);
        reason.setText("Read this");
        shownDialogView(Ids.account__third_share_view__confirm).performClick();
        await(() -> !mResults.isEmpty());
        assertEquals("ok Shared", mResults.get(0));
        assertTrue(WeiboSharer.getPosts().contains("Read this http://127.0.0.1/event"));
        assertNull(shownDialogView(Ids.share__share_book_to_weibo_dialog_view__share_reason_edit));

        mResults.clear();
        mPage.addSubController(new PlatformShareFlow(mContext, "weibo", "http://127.0.0.1/other", null, "Other", null, recorder()));
        shownDialogView(Ids.account__third_share_view__cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cancelled The share was cancelled", mResults.get(0));
        assertFalse(WeiboSharer.getPosts().contains("Other http://127.0.0.1/other"));
    }

    @Test
    public void aBookShareToWeiboOpensTheWeiboDialogOnceTheBooksAreFetched() throws Exception {
        String bookId = UUID.randomUUID().toString();
        ShareService.putBook(bookId, "The Sea", "", "A book about the sea");
        WeChatShareDialog share = new WeChatShareDialog(mContext, false, "weibo", "http://127.0.0.1/book", null, null, null,
                new String[] {bookId}, null, true, recorder());
        mPage.addSubController(share);
        await(() -> shownDialogView(Ids.share__share_book_to_weibo_dialog_view__share_reason_edit) != null);
        assertEquals("A book about the sea", ((EditText) shownDialogView(Ids.share__share_book_to_weibo_dialog_view__share_reason_edit)).getText().toString());
        shownDialogView(Ids.account__third_share_view__cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cancelled The share was cancelled", mResults.get(0));
    }

    @Test
    public void imageShareUploadsTheImageAndSharesItsPage() throws Exception {
        byte[] image = png();
        ImageShareController share = new ImageShareController(mContext, "weixin", null,
                Base64.encodeToString(image, Base64.NO_WRAP), "My picture", recorder());
        mPage.addSubController(share);
        await(() -> share.session instanceof BitmapUrlSession && share.session.getIsClosed());
        assertTrue(share.imageUrls[0].startsWith(ServiceUrls.get().getBaseUrl() + "/share/images/"));
        assertArrayEquals(image, fetch(share.imageUrls[0]));
        assertEquals(ServiceUrls.get().getShareUrl(share.imageUrls), share.shareContent);
        assertTrue(mResults.isEmpty());

        // A share dialog closed while its image still loads is cancelled, and nothing is posted.
        ShareDialog dialog = new ShareDialog(mPage.getActivity(), "http://127.0.0.1/picture", share.imageUrls[0], recorder());
        dialog.initDialog();
        dialog.show();
        dialog.confirmButton.performClick();
        dialog.dismiss();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(List.of("cancelled The share was cancelled"), mResults);
        assertFalse(WeiboSharer.getPosts().contains("http://127.0.0.1/picture " + share.imageUrls[0]));
    }

    @Test
    public void severalBooksMakeTheTitleAndListUpToFiveOfThem() throws Exception {
        String[] ids = new String[7];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = UUID.randomUUID().toString();
            ShareService.putBook(ids[i], "t" + i, "", "");
        }
        WeChatShareDialog share = new WeChatShareDialog(mContext, false, "weixin_timeline", "http://127.0.0.1/list", null, null, null,
                ids, null, recorder());
        mPage.addSubController(share);
        await(() -> !mResults.isEmpty());
        assertEquals("7 books I recommend", share.title);
        assertEquals("Books I recommend: “t0”、“t1”、“t2”、“t3”、“t4”...", share.summary);
    }

    @Test
    public void aCoverThatCannotBeFetchedFailsTheShareOnce() throws Exception {
        WeChatShareDialog share = new WeChatShareDialog(mContext, false, "weixin", "http://127.0.0.1/book", "Title", "Summary",
                ServiceUrls.get().getBaseUrl() + "/share/images/none", null, null, recorder());
        mPage.addSubController(share);
        await(() -> !mResults.isEmpty());
        assertEquals("failed The image could not be made", mResults.get(0));
        assertNull(share.callback);
    }

    @Test
    public void aFailedUploadFailsTheShareAndACancelledOneStaysSilent() throws Exception {
        ImageShareController empty = new ImageShareController(mContext, "weixin", null, "", "Nothing", recorder());
        mPage.addSubController(empty);
        await(() -> !mResults.isEmpty());
        assertEquals("failed The share failed", mResults.get(0));
        assertEquals(1, empty.imageUrls.length);

        mResults.clear();
        ImageShareController cancelled = new ImageShareController(mContext, "weixin", null,
                Base64.encodeToString(png(), Base64.NO_WRAP), "Picture", recorder());
        mPage.addSubController(cancelled);
        for (Object window : WindowTracker.listShowingWindows()) {
            if (window instanceof com.evlerio.reader.ui.general.ProgressDialog) {
                ((com.evlerio.reader.ui.general.ProgressDialog) window).cancel();
            }
        }
        assertEquals("cancelled The share was cancelled", mResults.get(0));
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, mResults.size());
        assertFalse(cancelled.imageUrls[0].startsWith("http"));
    }

    @Test
    public void cancellingASentWeiboShareLetsTheUserTryAgain() throws Exception {
        mPage.addSubController(new PlatformShareFlow(mContext, "weibo", "http://127.0.0.1/again", null, "Again", null, recorder()));
        View confirm = shownDialogView(Ids.account__third_share_view__confirm);
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        for (Object window : WindowTracker.listShowingWindows()) {
            if (window instanceof com.evlerio.reader.ui.general.ProgressDialog) {
                ((com.evlerio.reader.ui.general.ProgressDialog) window).cancel();
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(confirm.isEnabled());
        assertFalse(WeiboSharer.getPosts().contains("Again http://127.0.0.1/again"));
        assertTrue(mResults.isEmpty());

        confirm.performClick();
        await(() -> !mResults.isEmpty());
        assertEquals("ok Shared", mResults.get(0));
    }
}
