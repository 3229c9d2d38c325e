package com.evlerio.reader.ui.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.general.web.StorePageController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentAndEndPageTest extends ReadingTestBase {
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    EndingPageView endPage(Book book) throws Exception {
        ReadingPage page = open(book);
        page.gotoPage(page.pages.size() - 1);
        page.turnPage(1);
        EndingPageView end = page.endPage;
        await(() -> CommentView.stateHolder.hasValue() && end.topicsView.getChildCount() > 0);
        return end;
    }

    /** The comment panel publishes a score and text and shows them with the new summary; without a score it says so. */
    @Test
    public void publishingACommentShowsItAndTheSummary() throws Exception {
        Book book = textBook("Quiet.txt", 30);
        EndingPageView end = endPage(book);
        CommentView comments = end.commentView;
        assertEquals("No reader has scored this book yet", comments.summaryView.getText().toString());
        comments.writeView.performClick();
        assertEquals(View.VISIBLE, comments.editPanel.getVisibility());
        findText(comments, "Publish").performClick();
        assertEquals("Give a score first", ShadowToast.getTextOfLatestToast());

        comments.scoreView.setScore(4);
        comments.commentEdit.setText("Calm and kind.");
        findText(comments, "Publish").performClick();
        await(() -> comments.commentText.isShown());
        assertEquals("My score: 4. Calm and kind.", comments.commentText.getText().toString());
        comments.refresh();
        await(() -> comments.summaryView.getText().toString().startsWith("Score 4.0 from 1 readers"));
    }

    /** The end page shows the store's topics; a related book opens its home page, the book's home page opens too. */
    @Test
    public void endPageRecommendationsOpenStorePages() throws Exception {
        EndingPageView end = endPage(BookshelfManager.get().addBook("1001", "The Lighthouse", ""));
        TextView related = findText(end.topicsView, "The Quiet Sea");
        assertNotNull(related);
        related.performClick();
        assertTrue(mStack.getTopPage() instanceof StorePageController);
        mActivity.onBackPressed();
        findText(end, "Book home page").performClick();
        await(() -> mStack.getTopPage() instanceof StorePageController);
        mActivity.onBackPressed();
        assertTrue(mStack.getTopPage() instanceof ReadingPage);
        assertTrue(end.exposureLabels.containsValue("fiction_related_book_0"));
    }

    /** A banner is scaled to the content width; one taller than the banner's ratio is cropped to it. */
    @Test
    public void bannerIsScaledAndCroppedToItsRatio() throws Exception {
        EndingPageView end = endPage(textBook("Banner.txt", 3));
        android.widget.ImageView image = new android.widget.ImageView(mActivity);
        com.evlerio.reader.common.webservices.evlerio.RecommendTopic topic = new com.evlerio.reader.common.webservices.evlerio.RecommendTopic();
        topic.id = "autumn";
        BannerImageTarget target = new BannerImageTarget(end, image, topic);
        int[][] sizes = {{1000, 400, 720, 259}, {1000, 500, 720, 258}, {3000, 1000, 720, 240}};
        for (int[] size : sizes) {
            target.onResourceReady(android.graphics.Bitmap.createBitmap(size[0], size[1], android.graphics.Bitmap.Config.ARGB_8888), null);
            android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(size[2], shown.getWidth());
            assertEquals(size[3], shown.getHeight());
        }
        assertEquals("autumn_banner", end.exposureLabels.get(image));
        target.onLoadFailed(null, null);
        assertEquals(View.GONE, image.getVisibility());
    }
}
