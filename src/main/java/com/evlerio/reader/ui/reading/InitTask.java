/*
 * Initializes the reading page unless the page is destroyed or opening has failed, then queues
 * InitIdleCallback so that onInitialized follows later.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.IdleQueue;

class InitTask implements Runnable {
    final ReadingPage reader;

    InitTask(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (reader.destroyed || reader.openStatus.hasFailed()) {
            return;
        }
        // A runtime failure is logged and rethrown, which leaves initialized false and queues no
        // follow-up, while initializing stays set.
        try {
            reader.initializing = true;
            reader.initialize();
        } catch (RuntimeException ex) {
            DiagnosticLogger.get().log(LogLevel.ERROR, "reading", "an exception occurs during init", ex);
            throw ex;
        }
        reader.initialized = true;
        IdleQueue.add(new InitIdleCallback(this));
    }
}
