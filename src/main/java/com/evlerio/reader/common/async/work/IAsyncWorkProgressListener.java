package com.evlerio.reader.common.async.work;

/**
 * Hears the stages of one piece of asynchronous work (an upload or a sync task). onCheckError is
 * asked what to do with an error; the answers of several listeners are merged.
 */
public interface IAsyncWorkProgressListener<T> {
    enum CheckErrorResult {
        Ignored, Retry, Failed
    }

    void onQueued(T work);

    void onStarted(T work);

    void onPaused(T work);

    void onProgress(T work);

    void onSucceeded(T work);

    void onFailed(T work);

    CheckErrorResult onCheckError(T work, AsyncWorkError error);

    void onFinished(T work);
}
