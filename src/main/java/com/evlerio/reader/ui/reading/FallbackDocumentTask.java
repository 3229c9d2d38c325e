/*
 * Runnable that passes null to its result callback, giving the caller an empty document result
 * along the normal callback path.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;

class FallbackDocumentTask implements Runnable {
    final ReadingController controller;
    final ResultCallback callback;

    FallbackDocumentTask(ReadingController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run(null);
    }
}
