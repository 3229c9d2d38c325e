/*
 * Runnable that reports no document by passing null to its result callback, so the caller gets an
 * empty result on the same callback path as a real one.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;

class ClearDocumentTask implements Runnable {
    final ReadingController controller;
    final ResultCallback callback;

    ClearDocumentTask(ReadingController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run(null);
    }
}
