package com.evlerio.reader.ui.store;

/**
 * Goes on with, or gives up, what waits for the user's word.
 */
public interface ProceedCallback {
    void proceed();

    void cancel();
}
