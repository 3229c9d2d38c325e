/*
 * A Future whose result methods cannot be used: get, the timed get and isDone all end in
 * UnsupportedOperationException. Only cancellation works.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class UnsupportedVoidFuture implements Future {
    final BookshelfManager bookshelf;
    private boolean cancelled;

    protected UnsupportedVoidFuture(BookshelfManager bookshelf) {
        this.bookshelf = bookshelf;
        this.cancelled = false;
    }

    /**
     * Both get overloads delegate here and to awaitResultTimed, so any attempt to read a result
     * throws.
     */
    public Void awaitResult() throws InterruptedException, ExecutionException {
        throw new UnsupportedOperationException();
    }

    public Void awaitResultTimed(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return awaitResult();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultTimed(timeout, timeUnit);
    }

    /**
     * Only sets the flag, ignores mayInterruptIfRunning and returns true on every call, including
     * repeated ones, after which isCancelled reports true.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        this.cancelled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
