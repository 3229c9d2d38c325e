package com.evlerio.reader.ui.audio;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookOpenListener;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerPageTest {
    DkMainActivity activity;
    ManagedContext context;
    ReaderFeature reader;
    AudioPlayer player;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        // The host's decoder: every track is a minute long and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AbkController.sAudioController = null;
        AbkController.sAbkDialog = null;
        activity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        context = ManagedContext.from(activity);
        reader = context.queryFeature(ReaderFeature.class);
        player = AudioPlayer.getInstance();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A store audio book on the shelf, its chapters fetched, opened as the shelf opens it. */
    AbkController open(String bookId) throws InterruptedException {
        Book book = BookshelfManager.get().addBook(bookId, "", "");
        boolean[] opened = {false};
        book.fetchAudioInfo(new BookOpenListener() {
            @Override
            public void onOpened() {
                opened[0] = true;
            }

            @Override
            public void onOpenFailed() {
            }
        }, context);
        await(() -> opened[0]);
        reader.openBook(book);
        return AbkController.sAudioController;
    }

    /** Answers the mobile-data prompt of the first uncached track with Continue. */
    void allowMobileData() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "Continue");
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void playsTheBookDownloadingEachTrackPausesResumesAndKeepsItsPlace() throws Exception {
        AbkController page = open("ab-night-01");
        assertTrue(page.isAttached());
        await(() -> text(page.mTitleView).equals("The Station"));
        View content = page.getContentView();
        assertNotNull(find(content, "Author: Lin Wen"));
        assertNotNull(find(content, "Read by: Qiao Lan"));
        assertNotNull(find(content, "Ongoing, 4 chapters so far"));
        allowMobileData();
        await(() -> player.isPlaying());
        assertTrue(new File(trackPath("ab-night-01", "c1")).length() > 44);
        assertEquals(100, page.mSeekerView.getSecondaryProgress());

        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_play).performClick();
        await(() -> player.isPaused());
        assertEquals(0, player.getCurrentBook().getProgress().index);
        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_play).performClick();
        await(() -> player.isPlaying());

        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_next).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);
        assertEquals("Tickets", text(page.mTitleView));
        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_prev).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 0);
    }

    static String trackPath(String bookId, String chapterId) {
        return com.evlerio.reader.domain.audio.TaskScheduler.getInstance().getStoragePrefix() + bookId + "/" + chapterId + ".wav";
    }
}
