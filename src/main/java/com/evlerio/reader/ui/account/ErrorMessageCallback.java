package com.evlerio.reader.ui.account;

/**
 * Hears the message of an account call that failed.
 */
public interface ErrorMessageCallback {
    void onError(String message);
}
