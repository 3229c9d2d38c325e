package com.evlerio.reader.ui.reading;

/**
 * Owns a reading menu dialog and hears it cancelled.
 */
class ReadingMenuHost {
    /** Hears the menu dialog cancelled. */
    interface CancelCallback {
        void onCanceled();
    }

    CancelCallback cancelCallback = null;
}
