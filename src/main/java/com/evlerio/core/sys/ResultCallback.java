package com.evlerio.core.sys;

/**
 * Receives the result of a piece of work.
 */
public interface ResultCallback<T> {
    void run(T result);
}
