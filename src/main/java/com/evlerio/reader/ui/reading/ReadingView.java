package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.document.Document;

/**
 * The view that shows an opened book (minimal: what statistics reads).
 */
public interface ReadingView {
    Document getDocument();
}
