/*
 * Receives one message per share outcome: success, failure or cancellation.
 */
package com.evlerio.reader.ui.account;

public interface ShareResultCallback {
    void onSucceeded(String message);

    void onFailed(String message);

    void onCancelled(String message);
}
