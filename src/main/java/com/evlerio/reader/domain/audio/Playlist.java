package com.evlerio.reader.domain.audio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;
import com.evlerio.reader.domain.bookshelf.ShelfEntry;
import com.evlerio.reader.domain.bookshelf.TrackSnapshot;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * What the player plays: a book and the index of its chapter. load asks the audio service which
 * tracks the account may fetch and hands one ShelfEntry per chapter to the callback.
 */
public class Playlist {
    public final Book book;
    public final int index;
    private boolean resourceError = false;

    Playlist(Book book, int index) {
        this.book = book;
        this.index = index;
    }

    public static Playlist empty() {
        return new Playlist(null, -1);
    }

    public static boolean isSameQueue(Playlist a, Playlist b) {
        return a == b || (a != null && a.equals(b));
    }

    public BookChapter getCurrentChapter() {
        return book.getChapters().get(index);
    }

    public int getPreloadIndex() {
        return index + 1;
    }

    public boolean isPlayable() {
        return book != null && index >= 0 && index < book.getChapters().size();
    }

    /** True when the service had no audio for the current chapter. */
    public boolean hasResourceError() {
        return resourceError;
    }

    public void load(PlaylistLoadCallback callback) {
        new TrackListSession(this, callback).open();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Playlist)) {
            return false;
        }
        Playlist other = (Playlist) o;
        return index == other.index && (book == null ? other.book == null
                : other.book != null && book.getBookUuid().equals(other.book.getBookUuid()));
    }

    @Override
    public int hashCode() {
        return (book == null ? 0 : book.getBookUuid().hashCode()) * 31 + index;
    }

    /**
     * Count -1 means every track came from the service; a chapter the account may not fetch yet
     * makes it that chapter's price.
     */
    static class TrackListSession extends WebSession {
        final Playlist playlist;
        final PlaylistLoadCallback callback;
        WebResult<JSONObject> result = null;

        TrackListSession(Playlist playlist, PlaylistLoadCallback callback) {
            super(StoreConfig.DEFAULT);
            this.playlist = playlist;
            this.callback = callback;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount()))
                    .fetchTracks(playlist.book.getBookUuid());
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code != 0) {
                callback.onLoadFailed(playlist);
                return;
            }
            String prefix = TaskScheduler.getInstance().getStoragePrefix();
            JSONArray tracks = result.value.optJSONArray("tracks");
            HashMap<String, JSONObject> byChapter = new HashMap<>();
            for (int i = 0; tracks != null && i < tracks.length(); ++i) {
                byChapter.put(tracks.optJSONObject(i).optString("chapter_id"), tracks.optJSONObject(i));
            }
            playlist.book.getBookInfo().url = result.value.optString("base_url");
            TrackSnapshot loaded = new TrackSnapshot();
            loaded.count = -1;
            for (BookChapter chapter : playlist.book.getChapters()) {
                JSONObject track = byChapter.get(chapter.chapterId);
                chapter.url = track == null ? "" : track.optString("url");
                String key = playlist.book.getBookUuid() + "/" + chapter.chapterId + ".wav";
                loaded.items.put(chapter.chapterId, new ShelfEntry(prefix + key, key, chapter));
            }
            BookChapter current = playlist.getCurrentChapter();
            JSONObject track = byChapter.get(current.chapterId);
            playlist.resourceError = track == null || track.optInt("error") != 0;
            if (current.url.isEmpty()) {
                loaded.count = (int) Math.max(1, current.price);
            }
            callback.onPlaylistLoaded(loaded);
        }

        @Override
        protected void onSessionFailed() {
            callback.onLoadFailed(playlist);
        }
    }
}
