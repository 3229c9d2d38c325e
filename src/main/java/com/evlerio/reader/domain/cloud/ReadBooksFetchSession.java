package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import org.json.JSONArray;

/**
 * Fetches count books read before the given time from the reading sync service; the listener hears
 * them and whether more remain, or why the fetch failed.
 */
class ReadBooksFetchSession extends WebSession {
    final ReadBooksListener listener;
    final long beforeSeconds;
    final int count;
    private WebResult<JSONArray> result = null;

    ReadBooksFetchSession(ReadBooksListener listener, long beforeSeconds, int count) {
        super(SessionConfigs.DEFAULT);
        this.listener = listener;
        this.beforeSeconds = beforeSeconds;
        this.count = count;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = DkUserReadBookManager.api(this).getReadBooks(beforeSeconds, count);
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code != 0) {
            listener.onReadBooksLoadFailed(result.message);
            return;
        }
        DkUserReadBookManager.ReadBook[] books = new DkUserReadBookManager.ReadBook[result.value.length()];
        for (int i = 0; i < books.length; i++) {
            books[i] = new DkUserReadBookManager.ReadBook(result.value.optJSONObject(i));
        }
        listener.onReadBooksLoaded(books, Boolean.parseBoolean(result.extra), false);
    }

    @Override
    protected void onSessionFailed() {
        listener.onReadBooksLoadFailed(getErrorMessage());
    }
}
