package com.evlerio.reader.ui.account;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.WebService;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.store.DkShareBook;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches the share's books (owner.imageUrls holds their ids) from the store, fills the share fields that are
 * still empty from them and shares with the cover, or opens the Weibo dialog.
 */
class ShareImageFetchSession extends WebSession {
    final WeChatShareDialog owner;
    final ArrayList<DkShareBook> books;

    ShareImageFetchSession(WeChatShareDialog owner, SessionConfig config, ArrayList<DkShareBook> books) {
        super(config);
        this.owner = owner;
        this.books = books;
    }

    @Override
    protected void onSessionTry() throws Exception {
        if (this.owner.imageUrls == null || this.owner.imageUrls.length == 0) {
            return;
        }
        JSONObject json = new BookInfoRequest(this).query(TextUtils.join(",", this.owner.imageUrls));
        if (json.getInt("status") != 0) {
            throw new IOException(json.optString("msg"));
        }
        JSONArray list = json.getJSONArray("books");
        for (int i = 0; i < list.length(); i++) {
            JSONObject book = list.getJSONObject(i);
            this.books.add(new DkShareBook(book.optString("title"), book.optString("cover"), book.optString("summary")));
        }
    }

    @Override
    protected void onSessionSucceeded() {
        this.owner.fillShareFields(this.books);
        if (!this.owner.platform.endsWith("weibo")) {
            this.owner.shareWithCover();
            return;
        }
        // Weibo takes the share in its own dialog, with the summary as the reason; it reports the result from now on.
        WeiboShareDialog weiboDialog = new WeiboShareDialog(this.owner.getActivity(), this.owner.shareContent, this.owner.coverUri,
                this.owner.summary, this.owner.callback);
        this.owner.callback = null;
        weiboDialog.setOnShowListener(new ShareImageFetchDismissListener(this));
        weiboDialog.show();
    }

    @Override
    protected void onSessionFailed() {
        this.owner.hideProgress();
        String error = this.owner.getString(Strings.share_failed);
        if (this.owner.callback != null) {
            this.owner.callback.onFailed(error);
            this.owner.callback = null;
            return;
        }
        DkToast.makeText(this.owner.getContext(), error, 0).show();
    }

    /** The store's book information call. */
    private static class BookInfoRequest extends WebService {
        BookInfoRequest(WebSession session) {
            super(session, (Account) null);
        }

        JSONObject query(String bookIds) throws Exception {
            return readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/share/books", "book_ids", bookIds)));
        }
    }
}
