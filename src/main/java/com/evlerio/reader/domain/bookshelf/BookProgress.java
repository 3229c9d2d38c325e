package com.evlerio.reader.domain.bookshelf;

/**
 * Where the listener of an audio book stands: chapter index, seconds into it, and the percent of
 * the whole book.
 */
public class BookProgress {
    public final int index;
    public final int seconds;
    public final String chapterId;
    public final float percent;

    public BookProgress(int index, int seconds, String chapterId, float percent) {
        this.index = index;
        this.seconds = seconds;
        this.chapterId = chapterId;
        this.percent = percent;
    }
}
