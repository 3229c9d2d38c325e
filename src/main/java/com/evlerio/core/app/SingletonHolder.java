package com.evlerio.core.app;

/**
 * Holds the one instance of a process-wide singleton, set once at start.
 */
public class SingletonHolder<T> {
    private volatile T mInstance = null;

    public void set(T instance) {
        mInstance = instance;
    }

    public T get() {
        return mInstance;
    }
}
