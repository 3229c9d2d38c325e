/*
 * Orders TaskQueue tasks by the natural ordering of their keys, with compare passing straight
 * through to compareKeys.
 */
package com.evteria.live.sdk.manager.download;

import java.util.Comparator;

final class TaskKeyComparator
  implements Comparator<TaskQueue.Task>
{
  @Override
  public int compare(TaskQueue.Task first, TaskQueue.Task second)
  {
    return compareKeys(first, second);
  }

  public int compareKeys(TaskQueue.Task first, TaskQueue.Task second)
  {
    // A null key on the first task throws NullPointerException here.
    return first.getKey().compareTo(second.getKey());
  }
}
