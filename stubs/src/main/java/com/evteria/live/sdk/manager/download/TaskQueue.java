package com.evteria.live.sdk.manager.download;

import java.util.PriorityQueue;

/**
 * Stand-in for the live SDK's download task queue, whose source isn't here: hands out its tasks
 * in the order of their keys (TaskKeyComparator), the smallest first.
 */
public final class TaskQueue {
    /** A queued piece of work, ordered by its key. */
    public interface Task {
        Comparable getKey();
    }

    private final PriorityQueue<Task> mTasks = new PriorityQueue<>(11, new TaskKeyComparator());

    public synchronized void add(Task task) {
        mTasks.add(task);
    }

    /** The task with the smallest key, taken off the queue; null when it is empty. */
    public synchronized Task poll() {
        return mTasks.poll();
    }
}
