package com.evlerio.reader.common.async.work;

/**
 * A work progress listener that does nothing; a listener overrides the events it hears.
 */
public class AsyncWorkProgressAdapter<T> implements IAsyncWorkProgressListener<T> {
    @Override
    public void onQueued(T work) {
    }

    @Override
    public void onStarted(T work) {
    }

    @Override
    public void onPaused(T work) {
    }

    @Override
    public void onProgress(T work) {
    }

    @Override
    public void onSucceeded(T work) {
    }

    @Override
    public void onFailed(T work) {
    }

    @Override
    public CheckErrorResult onCheckError(T work, AsyncWorkError error) {
        return CheckErrorResult.Ignored;
    }

    @Override
    public void onFinished(T work) {
    }
}
