package com.evlerio.reader.common.async.callback;

/**
 * Hears both outcomes and does nothing with them.
 */
class IgnoreCallback implements AsyncCallback<Object> {
    @Override
    public void onOk(Object result) {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }
}
