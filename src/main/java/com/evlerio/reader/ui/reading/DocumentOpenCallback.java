package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.document.Document;

/**
 * Hears whether a comic's document opened and shows it on the reading page (or its failure).
 */
class DocumentOpenCallback implements ResultCallback<Boolean> {
    final ReadingPage reader;
    final Document document;

    DocumentOpenCallback(ReadingPage reader, Document document) {
        this.reader = reader;
        this.document = document;
    }

    @Override
    public void run(Boolean opened) {
        reader.readingView.runLater(new DocumentShowTask(this, opened));
    }

    static class DocumentShowTask implements Runnable {
        final DocumentOpenCallback callback;
        final boolean opened;

        DocumentShowTask(DocumentOpenCallback callback, boolean opened) {
            this.callback = callback;
            this.opened = opened;
        }

        @Override
        public void run() {
            callback.reader.onDocumentOpened(opened ? callback.document : null);
        }
    }
}
