package com.evlerio.core.sys;

/**
 * Takes a value that the callee chooses.
 */
public interface ValueSetter<T> {
    void setValue(T value);
}
