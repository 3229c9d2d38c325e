package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * The books the account read, as the reading sync service knows them from their progress, newest
 * read first, and their removal from that list.
 */
public class DkUserReadBookManager {
    /** A book the account read, and when it read it last. */
    public static class ReadBook {
        private final String mBookUuid;
        private final String mTitle;
        private final Calendar mReadTime = Calendar.getInstance();

        ReadBook(JSONObject json) {
            mBookUuid = json.optString("book_id");
            mTitle = json.optString("title");
            mReadTime.setTimeInMillis(json.optLong("time") * 1000L);
        }

        public String getBookUuid() {
            return mBookUuid;
        }

        public String getTitle() {
            return mTitle;
        }

        public Calendar getReadTime() {
            return mReadTime;
        }
    }

    private static final DkUserReadBookManager sInstance = new DkUserReadBookManager();

    public static DkUserReadBookManager get() {
        return sInstance;
    }

    /**
     * Fetches count books read before the given time (in seconds; 0 for the newest) from the
     * service; the listener hears whether more remain. fromServer is always so here.
     */
    public void fetchReadBooks(boolean fromServer, ReadBooksListener listener, long beforeSeconds, int count) {
        new ReadBooksFetchSession(listener, beforeSeconds, count).open();
    }

    public void removeReadBook(String bookUuid, ReadBookRemoveListener listener) {
        listener.onStarted();
        new ReadBookRemoveSession(bookUuid, listener).open();
    }

    static AccountServiceApi api(WebSession session) {
        return new AccountServiceApi(session, new AccountHandle(AccountManager.get().getAccount()));
    }
}
