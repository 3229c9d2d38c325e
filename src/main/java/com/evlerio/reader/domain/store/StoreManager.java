/*
 * Acts as the process-wide store entry point, starting web sessions for book details, book lists,
 * author ids and related books and handing each result to the caller's callback. init builds the
 * single instance from a Context and an AccountManager, and getInstance returns what init stored,
 * so init must come first. Sessions read both values back through this owner. List and author-id
 * fetches keep their latest session in a field and close the earlier one first, while detail and
 * related-book fetches are not tracked. Fiction details are routed by book type either to
 * CmBookManager or to a FictionDetailSession.
 */
package com.evlerio.reader.domain.store;

import android.content.Context;

import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookTypeQuery;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.cmread.CmBookManager;

public class StoreManager implements ManagedSingleton {
    private static final SingletonHolder<StoreManager> instanceHolder = new SingletonHolder<>();

    protected final Context context;
    protected final AccountManager account;
    private StoreListener listener = null;
    /**
     * Latest author-id session and latest list session; each session sets its own field back to
     * null when it finishes.
     */
    WebSession authorIdsSession = null;
    WebSession bookListSession = null;

    protected StoreManager(Context context, AccountManager account) {
        this.context = context;
        this.account = account;
    }

    public void fetchBookDetail(String bookId, boolean isShortener, BookDetailCallback callback) {
        // A timeout of 0 keeps the session's default timeouts.
        openBookDetailSession(bookId, isShortener, 0, null, callback);
    }
    private void openBookDetailSession(String bookId, boolean isShortener, int timeout, String storePageName, BookDetailCallback callback) {
        assert (bookId != null);
        assert (callback != null);

        WebSession session = new BookDetailSession(this, StoreConfig.DEFAULT, callback, bookId, isShortener, storePageName);
        if (timeout > 0) {
            // A positive timeout is raised to at least 5000 and used for both connect and read;
            // for example, 3000 becomes 5000 while 8000 stays 8000.
            int realTimeout = Math.max(5000, timeout);
            session.setConnectTimeout(realTimeout);
            session.setReadTimeout(realTimeout);
        }
        session.open();
    }

    public void fetchDetail(String bookId, boolean isShortener, BookDetailCallback callback) {
        // A chapter count of -1, a start index of -1 and sort type 0 are passed through unchanged
        // as this shortcut's defaults.
        fetchFictionDetail(bookId, isShortener, false, -1, -1, 0, callback);
    }

    public void fetchFictionDetail(String bookId, boolean isShortener, boolean isHdPurchaseSuit, int chapters_count, int start_chapter_index, int chapter_sort_type, BookDetailCallback callback) {
        assert (bookId != null);
        assert (callback != null);

        // books of type 1 are served by CmBookManager
        if (new BookTypeQuery(bookId).getType() == 1) {
            CmBookManager.get().fetchFictionDetail(bookId, isShortener, isHdPurchaseSuit, chapters_count, start_chapter_index, chapter_sort_type, callback);
        } else {
            new FictionDetailSession(this, StoreConfig.DEFAULT, callback, bookId, isShortener, isHdPurchaseSuit, chapters_count, start_chapter_index, chapter_sort_type).open();
        }
    }

    public void fetchBookList(String categoryId, int offset, int limit, BookListCallback callback) {
        if (bookListSession != null) {
            bookListSession.close();
            bookListSession = null;
        }

        bookListSession = new BookListSession(this, StoreConfig.DEFAULT, categoryId, offset, limit, callback);
        bookListSession.open();
    }

    public void fetchAuthorIds(String bookId, AuthorIdsCallback callback) {
        // Closing the previous session first means at most one author-id request is tracked at a
        // time; fetchBookList does the same for lists.
        if (authorIdsSession != null) {
            authorIdsSession.close();
            authorIdsSession = null;
        }

        authorIdsSession = new AuthorIdsSession(this, StoreConfig.DEFAULT, bookId, callback);
        authorIdsSession.open();
    }

    public void fetchRelatedBooks(String authorId, int numBooks, int offset, BooksCallback callback) {
        assert (callback != null);

        // This session is not tracked, so overlapping calls all run and each one reports to its
        // own callback.
        new RelatedBooksSession(this, StoreConfig.DEFAULT, authorId, numBooks, offset, callback).open();
    }

    public void setListener(StoreListener listener) {
        this.listener = listener;
    }

    public static void init(Context context, AccountManager account) {
        instanceHolder.set(new StoreManager(context, account));
    }

    public static StoreManager getInstance() {
        return instanceHolder.get();
    }
}
