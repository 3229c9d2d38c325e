package com.evlerio.reader.common.async.work;

/**
 * What went wrong in a piece of asynchronous work.
 */
public class AsyncWorkError {
    public final String message;

    public AsyncWorkError(String message) {
        this.message = message == null ? "" : message;
    }
}
