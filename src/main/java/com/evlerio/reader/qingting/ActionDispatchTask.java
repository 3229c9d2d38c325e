/*
 * First stage of dispatch: on a background thread it obtains the manager, which blocks until SDK
 * setup has finished, and then hands the action to TaskRunner.
 */
package com.evlerio.reader.qingting;

import com.evlerio.core.sys.TaskRunner;

final class ActionDispatchTask implements Runnable {

    final Action action;

    ActionDispatchTask(Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        QingTingSdk manager = QingTingSdk.getInstance();
        TaskRunner.run(new ActionTask(this, manager));
    }

}
