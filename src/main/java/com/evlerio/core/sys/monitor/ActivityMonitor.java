/*
 * Process-wide one-second ticker for ActivityListener objects that runs only while listeners
 * exist. Adding a listener posts AddListenerTask, which schedules a WatchTask on a daemon Timer.
 * Each tick posts a NotifyListenersTask that calls onTick on every listener, and removing the last
 * listener cancels the task. getInstance returns whatever start() stored. Destroying the last
 * activity stops ticking and drops all listeners.
 */
package com.evlerio.core.sys.monitor;

import android.app.Activity;
import android.os.Bundle;

import com.evlerio.core.app.ActivityEventListener;
import com.evlerio.core.app.ActivityLifecycleListener;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.DkApp;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityMonitor implements ActivityEventListener, ActivityLifecycleListener {
    static SingletonHolder<ActivityMonitor> instance = new SingletonHolder<ActivityMonitor>();
    /**
     * A daemon timer, so it does not keep the process alive; only its scheduled task is cancelled.
     */
    private Timer timer = new Timer(true);
    private TimerTask watchTask = null;
    /**
     * Touched by posted tasks and by onActivityDestroyed; copy-on-write lets a tick iterate while
     * it changes.
     */
    CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<ActivityListener>();

    private ActivityMonitor() {
        DkApp.get().addActivityLifecycleMonitor(this);
    }

    public static void start() {
        instance.set(new ActivityMonitor());
    }

    public static ActivityMonitor getInstance() {
        return instance.get();
    }

    final void startWatch() {
        // The null check means repeated adds start only one task.
        if (this.watchTask == null) {
            this.watchTask = new WatchTask(this);
            // Zero delay and a 1000 ms period: the first tick fires immediately, then one follows
            // every second.
            timer.schedule(this.watchTask, 0, 1000);
        }
    }

    final void stopWatch() {
        if (this.watchTask != null) {
            this.watchTask.cancel();
            this.watchTask = null;
        }
    }

    final void notifyListeners() {
        // The timer task only posts; listeners run wherever TaskRunner executes tasks.
        TaskRunner.post(new NotifyListenersTask(this));
    }

    public final void addListener(ActivityListener listener) {
        assert (listener != null);
        // Adds and removes also go through TaskRunner, so they are ordered with the tick tasks;
        // the watch starts only when the add task runs.
        TaskRunner.post(new AddListenerTask(this, listener));
    }

    public final void removeListener(ActivityListener listener) {
        assert (listener != null);
        TaskRunner.post(new RemoveListenerTask(this, listener));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The watch stops only when no activity remains on top. Listeners are then cleared
        // directly rather than through a task, and a later add starts the watch again.
        if (DkApp.get().getTopActivity() == null ) {
            this.stopWatch();
            this.listeners.clear();
        }
    }
}
