package com.evlerio.reader.common.async.callback;

public final class AsyncCallbacks {
    /** Hears both outcomes and does nothing with them. */
    @SuppressWarnings("rawtypes")
    public static final AsyncCallback DEFAULT = new IgnoreCallback();

    private AsyncCallbacks() {
    }
}
