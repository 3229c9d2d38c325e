/*
 * Runnable that holds a RenderResult fixed at construction and passes it to the callback when run,
 * so delivery can be posted for later.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.document.RenderResult;

class DocumentTask implements Runnable {
    final ReadingController controller;
    final ResultCallback callback;
    final RenderResult document;

    DocumentTask(ReadingController controller, ResultCallback callback, RenderResult document) {
        this.controller = controller;
        this.callback = callback;
        this.document = document;
    }

    @Override
    public void run() {
        callback.run(document);
    }
}
