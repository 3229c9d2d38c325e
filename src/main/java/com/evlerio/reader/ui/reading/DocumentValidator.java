/*
 * ResultCallback wrapper that checks a RenderResult with the controller before passing it on, so
 * the inner callback gets either a document the controller accepts or null.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.document.RenderResult;

class DocumentValidator implements ResultCallback {
    final ReadingController controller;
    final ResultCallback callback;

    DocumentValidator(ReadingController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run(Object doc) {
        validateDocument((RenderResult) doc);
    }

    /**
     * An invalid document is released here and null goes on in its place, so the inner callback
     * never receives it. A null input is forwarded as null without any check.
     */
    public void validateDocument(RenderResult document) {
        if (document == null) {
            callback.run(null);
        } else if (controller.isValid(document)) {
            callback.run(document);
        } else {
            document.release();
            callback.run(null);
        }
    }
}
