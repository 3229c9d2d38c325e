package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ResultCallback;

/**
 * Hears whether the book's place moved to the one the account keeps in the cloud; the open page turns to it.
 */
class CloudPositionCallback implements ResultCallback<Boolean> {
    final ReadingPage reader;

    CloudPositionCallback(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void run(Boolean moved) {
        if (moved && !reader.destroyed && reader.document != null) {
            reader.gotoPage((int) Math.min(reader.book.getReadingPosition().paragraph, reader.pages.size() - 1));
        }
    }
}
