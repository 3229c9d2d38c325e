/*
 * Runnable that aborts the request of the given BlockDownloadTask when run, keeping the block it
 * belongs to alongside.
 */
package com.evlerio.reader.common.download;

class BlockAbortTask implements Runnable {
    final HttpDownloadBlock        block;
    final BlockDownloadTask task;

    BlockAbortTask(HttpDownloadBlock block, BlockDownloadTask task) {
        this.block = block;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.request.abort();
    }
}
