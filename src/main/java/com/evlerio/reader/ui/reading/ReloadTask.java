/*
 * Runnable that calls reload on the reading page, so a reload can be posted or scheduled.
 */
package com.evlerio.reader.ui.reading;

class ReloadTask implements Runnable {
    final ReadingPage reader;

    ReloadTask(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        reader.reload();
    }
}
