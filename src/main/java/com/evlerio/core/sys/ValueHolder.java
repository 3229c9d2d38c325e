package com.evlerio.core.sys;

/**
 * A box for one value, set and read by different pieces of work.
 */
public class ValueHolder<T> implements ValueSetter<T>, ResultCallback<T> {
    private volatile T mValue;
    private volatile boolean mHasValue;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        set(value);
    }

    public void set(T value) {
        mValue = value;
        mHasValue = true;
    }

    public T get() {
        return mValue;
    }

    @Override
    public void setValue(T value) {
        set(value);
    }

    /**
     * As a callback, keeps the result it is given.
     */
    @Override
    public void run(T result) {
        set(result);
    }

    public T getValue() {
        return mValue;
    }

    public boolean hasValue() {
        return mHasValue;
    }

    /**
     * True when the held value is this very object.
     */
    public boolean holds(Object value) {
        return mHasValue && mValue == value;
    }

    /**
     * The held value, or def when none has been set.
     */
    public T getOrDefault(T def) {
        return mHasValue ? mValue : def;
    }
}
