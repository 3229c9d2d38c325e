/*
 * Turns the callback-based Book.loadBooks into a blocking lookup of one book id. resolve prepares
 * the book and passes a callback that carries a ValueHolder and a semaphore with zero permits. It
 * waits for a permit and then returns the holder's value as a BookChapter.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ValueHolder;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

public class BlockingBookFetcher implements BookResolver {
    private final Book book;

    public BlockingBookFetcher(Book book) {
        this.book = book;
    }

    @Override
    public BookChapter resolve(String bookId) {
        ValueHolder holder = new ValueHolder<>();
        try {
            Semaphore semaphore = new Semaphore(0);
            this.book.prepare();
            this.book.loadBooks(Arrays.asList(new String[]{bookId}), new AccountLoadCallback(this, holder, bookId, semaphore));
            // Blocks until the callback releases the semaphore.
            semaphore.acquire();
        } catch (InterruptedException e) {
            // The caller keeps its interrupt.
            Thread.currentThread().interrupt();
        } catch (Throwable ignored) {
        }
        // If the wait is interrupted, or prepare or loadBooks throws, this returns whatever the
        // holder contains at that moment without waiting for the callback.
        return (BookChapter) holder.getValue();
    }
}
