/*
 * WeChat share page that, on its first activation, either uploads its image URLs through
 * ImageUploadSession first or starts sharing straight away. When startShare takes the subclass
 * path, this page opens a ShareImageFetchSession with an empty book list. fillShareFields fills
 * any share field that is still empty from the books passed to it. The session field holds the
 * latest session, so cancelling the progress dialog closes that session.
 */
package com.evlerio.reader.ui.account;

import android.text.TextUtils;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.store.DkShareBook;
import com.evlerio.resources.Strings;

import java.util.ArrayList;
import java.util.List;

public class WeChatShareDialog extends ShareDialogBase {

    String[] imageKeys;
    /**
     * Replaced by the uploaded values after a successful upload, and used as the input for the
     * share URL.
     */
    String[] imageUrls;
    private final boolean uploadImages;

    public WeChatShareDialog(ViewContext context, boolean shouldUpload, String platform, String contentUri, String title, String summary, String coverUri, String[] imageUrls, String[] keys, ShareResultCallback callback) {
        this(context, shouldUpload, platform, contentUri, title, summary, coverUri, imageUrls, keys, false, callback);
    }

    public WeChatShareDialog(ViewContext context, boolean shouldUpload, String platform, String contentUri, String title, String summary, String coverUri, String[] imageUrls, String[] keys, boolean byBookSummary, ShareResultCallback callback) {
        super(context, platform, contentUri, title, summary, coverUri, byBookSummary, callback);
        this.uploadImages = shouldUpload;
        this.imageUrls = imageUrls;
        this.imageKeys = keys;
    }

    @Override
    protected void onActive(boolean first) {
        super.onActive(first);
        if (first) {
            if (this.uploadImages) {
                startImageUpload();
            } else {
                startShare();
            }
        }
    }

    private void startImageUpload() {
        showProgress();
        this.session = new ImageUploadSession(this, SignInServiceConfig.DEFAULT);
        this.session.open();
    }

    @Override
    protected void performShare() {
        ArrayList<DkShareBook> shareBooks = new ArrayList<>();
        // Replacing session makes a cancel of the progress dialog close this fetch rather than an
        // earlier upload.
        this.session = new ShareImageFetchSession(this, SignInServiceConfig.DEFAULT, shareBooks);
        this.session.open();
    }

    // Fills in every share field that is still empty from the given books
    final void fillShareFields(List<DkShareBook> books) {
        int count = books.size();
        // An empty list changes nothing, so empty fields stay empty and WeChatShareCallback later
        // sends spaces.
        if (count > 0) {
            if (TextUtils.isEmpty(this.shareContent)) {
                this.shareContent = ServiceUrls.get().getShareUrl(this.imageUrls);
            }
            if (TextUtils.isEmpty(this.title)) {
                // A single book supplies its own title; three books, for example, give the
                // multi-book title format with 3 filled in.
                this.title = count == 1 ? books.get(0).getTitle() : String.format(getString(Strings.share__book_to_weixin_multi_title), Integer.valueOf(count));
            }
            if (TextUtils.isEmpty(this.coverUri)) {
                this.coverUri = books.get(0).mCoverUri;
            }
            if (!TextUtils.isEmpty(this.summary)) {
                return;
            }
            // The summary comes from the first book when useBookSummary is set, otherwise from the
            // list of titles.
            if (this.useBookSummary) {
                this.summary = books.get(0).mSummary;
            } else {
                this.summary = buildShareSummary(books);
            }
        }
    }

    // Lists up to five book titles, followed by "..." if there are more
    private String buildShareSummary(List<DkShareBook> books) {
        String summary = books.size() == 1 ? getString(Strings.share__book_to_weixin_single) : getString(Strings.share__book_to_weixin_multi);
        for (int i = 0; i < books.size(); i++) {
            DkShareBook book = books.get(i);
            // A single book adds no title, so its summary is just the single-book string.
            if (books.size() > 1) {
                if (i < 5) {
                    String bookTitle = String.format(getString(Strings.general__shared__book_title_marks), book.getTitle());
                    summary = summary + bookTitle;
                    // A separator follows every shown title except the last one. With 3 books this
                    // gives T1、T2、T3; with 7 books it gives T1 through T5 followed by "...",
                    // because i 5 appends the dots and i 6 adds nothing.
                    if (i < books.size() - 1 && i < 4) {
                        summary = summary + "、";
                    }
                } else if (i == 5) {
                    summary = summary + "...";
                }
            }
        }
        return summary;
    }
}
