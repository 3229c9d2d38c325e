package com.evlerio.reader.common.async.callback;

/**
 * Hears the end of a piece of work that runs later: its value, or an error code and message.
 */
public interface AsyncCallback<T> {
    void onOk(T result);

    void onError(int errorCode, String errorMessage);
}
