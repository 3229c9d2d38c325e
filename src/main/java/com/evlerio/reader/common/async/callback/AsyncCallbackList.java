package com.evlerio.reader.common.async.callback;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Callbacks that wait for the same piece of work: answering the list answers each of them, in the
 * order they were added.
 */
public class AsyncCallbackList<T> extends LinkedList<AsyncCallback<T>> implements AsyncCallback<T> {
    @Override
    public void onOk(T result) {
        for (AsyncCallback<T> each : new ArrayList<>(this)) {
            each.onOk(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        for (AsyncCallback<T> each : new ArrayList<>(this)) {
            each.onError(errorCode, errorMessage);
        }
    }
}
