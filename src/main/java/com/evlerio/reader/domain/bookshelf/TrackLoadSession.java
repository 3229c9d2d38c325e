package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.audio.TaskScheduler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Book.loadBooks: asks the audio service for the book's tracks and hands the asked chapters on as
 * cache entries, each chapter with the url of its track below the book's base url; a chapter the
 * account may not fetch, or a failed call, leaves it empty.
 */
class TrackLoadSession extends WebSession {
    final Book book;
    final List<String> chapterIds;
    final ShelfSnapshotCallback callback;
    WebResult<JSONObject> result = null;

    TrackLoadSession(Book book, List<String> chapterIds, ShelfSnapshotCallback callback) {
        super(StoreConfig.DEFAULT);
        this.book = book;
        this.chapterIds = chapterIds;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount()))
                .fetchTracks(book.getBookUuid());
    }

    @Override
    protected void onSessionSucceeded() {
        JSONArray tracks = result != null && result.code == 0 ? result.value.optJSONArray("tracks") : null;
        if (tracks != null) {
            book.getBookInfo().url = result.value.optString("base_url");
        }
        String prefix = TaskScheduler.getInstance().getStoragePrefix();
        TrackSnapshot loaded = new TrackSnapshot();
        for (BookChapter chapter : book.getChapters()) {
            if (!chapterIds.contains(chapter.chapterId)) {
                continue;
            }
            chapter.url = "";
            for (int i = 0; tracks != null && i < tracks.length(); ++i) {
                if (chapter.chapterId.equals(tracks.optJSONObject(i).optString("chapter_id"))) {
                    chapter.url = tracks.optJSONObject(i).optString("url");
                }
            }
            String key = book.getBookUuid() + "/" + chapter.chapterId + ".wav";
            loaded.items.put(chapter.chapterId, new ShelfEntry(prefix + key, key, chapter));
        }
        loaded.count = loaded.items.size();
        callback.onSnapshot(loaded);
    }

    @Override
    protected void onSessionFailed() {
        result = null;
        onSessionSucceeded();
    }
}
