/*
 * Relays each upload task event from the session's upload manager to every listener in the
 * manager's itemListeners, passing the task through unchanged. It works the same way
 * BookshelfSession relays sync task events to progressListeners.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.AsyncWorkResults;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener.CheckErrorResult;
import com.evlerio.reader.domain.micloud.CloudUploadTask;

class ItemForwarder implements IAsyncWorkProgressListener<CloudUploadTask> {
    final BookshelfSession session;

    ItemForwarder(BookshelfSession bookshelfSession) {
        this.session = bookshelfSession;
    }

    @Override
    public void onQueued(CloudUploadTask task) {
        // The list is read through session.manager on each event, so listeners added to the
        // manager after this forwarder was built still get events.
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onQueued(task);
        }
    }

    @Override
    public void onStarted(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onStarted(task);
        }
    }

    @Override
    public void onPaused(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onPaused(task);
        }
    }

    @Override
    public void onProgress(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onProgress(task);
        }
    }

    @Override
    public void onSucceeded(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onSucceeded(task);
        }
    }

    @Override
    public void onFailed(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onFailed(task);
        }
    }

    /**
     * Starts from Ignored and folds each listener's answer in with AsyncWorkResults.merge, so the
     * upload manager gets Ignored when no listener is registered. Every listener is asked, even
     * after one gives a non-Ignored answer.
     */
    @Override
    public CheckErrorResult onCheckError(CloudUploadTask task, AsyncWorkError error) {
        CheckErrorResult checkError = CheckErrorResult.Ignored;
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            checkError = AsyncWorkResults.merge(checkError, listener.onCheckError(task, error));
        }
        return checkError;
    }

    @Override
    public void onFinished(CloudUploadTask task) {
        for (IAsyncWorkProgressListener listener : this.session.manager.itemListeners) {
            listener.onFinished(task);
        }
    }
}
