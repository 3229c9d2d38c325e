package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.Book;

/**
 * Builds a Playlist, from nothing or from another one.
 */
public class PlaylistBuilder {
    private Book book = null;
    private int index = 0;

    public PlaylistBuilder() {
    }

    public PlaylistBuilder(Playlist playlist) {
        book = playlist.book;
        index = playlist.index;
    }

    public PlaylistBuilder setBook(Book book) {
        this.book = book;
        return this;
    }

    public PlaylistBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public Playlist build() {
        return new Playlist(book, index);
    }
}
