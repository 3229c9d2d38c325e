package com.evlerio.reader.domain.document;

/**
 * An opened book's content, as the reader lays it out (minimal: its type).
 */
public abstract class Document {
}
