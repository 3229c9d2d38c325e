package com.evlerio.core.sys;

import java.util.concurrent.CountDownLatch;

/**
 * A value that one thread sets later; get() waits until it is set.
 */
public class AsyncValue<T> {
    private final CountDownLatch mLatch = new CountDownLatch(1);
    private volatile T mValue;

    public void set(T value) {
        mValue = value;
        mLatch.countDown();
    }

    public T get() {
        try {
            mLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return mValue;
    }
}
