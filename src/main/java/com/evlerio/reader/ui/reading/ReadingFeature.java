package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.Feature;
import com.evlerio.reader.domain.bookshelf.Book;

/**
 * The reading page of a window while a book is open (minimal: what statistics reads).
 */
public interface ReadingFeature extends Feature {
    ReadingView getReadingView();

    Book getBook();
}
