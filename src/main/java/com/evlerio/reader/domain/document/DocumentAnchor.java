package com.evlerio.reader.domain.document;

/**
 * The start of a chapter of a document.
 */
public class DocumentAnchor extends PointAnchor {
    public final String title;

    public DocumentAnchor(int page, String title) {
        super(page);
        this.title = title;
    }
}
