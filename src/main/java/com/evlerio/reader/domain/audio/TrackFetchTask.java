package com.evlerio.reader.domain.audio;

/**
 * Fetches one track on the scheduler's worker thread.
 */
class TrackFetchTask implements Runnable {
    final TaskScheduler scheduler;
    final ProxyTask task;

    TrackFetchTask(TaskScheduler scheduler, ProxyTask task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run() {
        this.scheduler.fetch(this.task);
    }
}
