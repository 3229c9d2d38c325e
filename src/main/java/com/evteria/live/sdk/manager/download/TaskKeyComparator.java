package com.evteria.live.sdk.manager.download;

import java.util.Comparator;

/**
 * Orders tasks by the natural order of their keys; tasks with equal keys compare as 0.
 */
final class TaskKeyComparator
  implements Comparator<TaskQueue.Task>
{
  @Override
  public int compare(TaskQueue.Task paramTask1, TaskQueue.Task paramTask2)
  {
    return compareKeys(paramTask1, paramTask2);
  }

  public int compareKeys(TaskQueue.Task paramTask1, TaskQueue.Task paramTask2)
  {
    return paramTask1.getKey().compareTo(paramTask2.getKey());
  }
}
