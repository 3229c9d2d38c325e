/*
 * Turns one file's download percentage into the whole book's progress, in units of 1/10000, giving
 * each of the job's paths an equal slice.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.net.download.ProgressListener;

class DownloadProgressListener implements ProgressListener
{
    final FileDownloadTask task;

    final int index;

    DownloadProgressListener(FileDownloadTask task, int index)
    {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onProgressChanged(int percents)
    {
        // Example: with 4 paths, index 1 at 50 percent gives 10000 × (0.25 + 0.25 × 0.5) = 3750.
        task.holder.bookFile.progress = Math.round(
                10000f * (index / (float) task.holder.paths.size() + 1f / task.holder.paths.size() * percents / 100f));
    }
}
