/*
 * Callbacks for a task's start, its progress as done out of total, and an error message.
 */
package com.evteria.live.sdk.manager.download;

public abstract interface Listener
{
  public abstract void onError(String message);

  public abstract void onProgress(long done, long total);

  public abstract void onStart();
}
