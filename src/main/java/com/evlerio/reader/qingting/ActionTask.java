/*
 * Second stage of dispatch: runs the parent's action against the manager that ActionDispatchTask
 * fetched, on TaskRunner.
 */
package com.evlerio.reader.qingting;

class ActionTask implements Runnable {

    final ActionDispatchTask parent;
    final QingTingSdk manager;

    ActionTask(ActionDispatchTask parent, QingTingSdk manager) {
        super();
        this.parent = parent;
        this.manager = manager;
    }

    @Override
    public void run() {
        this.parent.action.perform(this.manager);
    }

}
