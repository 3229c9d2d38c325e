/*
 * Last step of the init chain: it calls onInitialized on the reading page, unless the page was
 * destroyed before this task ran.
 */
package com.evlerio.reader.ui.reading;

class InitFinishTask implements Runnable {
    final InitIdleCallback idleTask;

    InitFinishTask(InitIdleCallback idleTask) {
        this.idleTask = idleTask;
    }

    @Override
    public void run() {
        if (!idleTask.initTask.reader.destroyed) {
            idleTask.initTask.reader.onInitialized();
        }
    }
}
