package com.evlerio.reader.domain.document.epub;

import com.evlerio.reader.domain.document.Document;

/**
 * An EPUB book's content (minimal: what statistics reads).
 */
public abstract class EpubDocument extends Document {
    /** The id of the chapter being read. */
    public abstract String getChapterId();
}
