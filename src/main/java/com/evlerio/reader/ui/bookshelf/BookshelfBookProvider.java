/*
 * Gives the bookshelf UI its lists of groups and books, read from the BookshelfManager singleton;
 * when isShowLocalBooks returns true, items whose isHidden is true are dropped. The flag lives in
 * a Boolean field that is filled from private preferences on first use and saved by
 * setShowLocalBooks. moveBooksToGroup and setShowLocalBooks notify the registered
 * BookshelfChangeListeners. A nesting counter lets callers wrap work in beginBatch and endBatch
 * and defer one action with runAfterBatch until the count falls back to zero.
 */
package com.evlerio.reader.ui.bookshelf;

import android.app.Activity;
import android.content.Context;

import com.evlerio.core.app.Feature;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookTag;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.RecentBookCallback;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.sharedresources.SharedStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Bookshelf Book Provider to provide book.
 */
class BookshelfBookProvider implements Feature {
    /**
     * Depth of nested beginBatch calls; runAfterBatch defers its action while this is above zero.
     */
    private int suspendCount = 0;
    /**
     * Only one deferred action is kept, so a later runAfterBatch call during the same batch
     * replaces the earlier one.
     */
    private Runnable pendingAction;
    /**
     * Accessed under this object's monitor in addListener, removeListener and notifyListeners.
     */
    private final List<BookshelfChangeListener> listeners = new LinkedList<BookshelfChangeListener>();
    /**
     * Boxed so that null can mean not yet loaded; isShowLocalBooks fills it on first read.
     */
    private Boolean showLocalBooks;

    /**
     * Constructor of BookshelfBookProvider.
     */
    public BookshelfBookProvider(ManagedContext manager, Activity activity) {
        // Loads the preference right away through the lazy getter, so the field is set before
        // setShowLocalBooks compares against it.
        showLocalBooks = isShowLocalBooks();
    }

    /**
     * Get group list from bookshelf manager.
     */
    public List<BookGroupItem> getGroups() {
        return BookshelfManager.getInstance().getGroups();
    }

    /**
     * Move list of bookshelf item to book group.
     */
    public void moveBooksToGroup(List<BookshelfItem> bookList, BookGroupItem group) {
        // A null or empty list does nothing, and no listener is notified.
        if (bookList != null && bookList.size() > 0) {
            BookshelfBook[] bookItem = new BookshelfBook[bookList.size()];

            for (int index = 0; index < bookList.size(); ++index) {
                // Every item must be a BookshelfBook, or the cast throws.
                bookItem[index] = (BookshelfBook) bookList.get(index);
            }

            BookshelfManager.getInstance().moveBooks(bookItem, group);
            // After the move, the default group is placed under the target group unless the target
            // is the default group itself; groups are compared by id.
            BookGroupItem defaultGroup = BookshelfManager.getInstance().getDefaultGroup();
            if (defaultGroup.getId() != group.getId()) {
                defaultGroup.setParentGroup(group);
                defaultGroup.save();
            }

            notifyListeners();
        }
    }

    /**
     * Get recent book list.(by the number of 10)
     */
    public List<BookshelfBook> getRecentBooks() {
        // At most 10 recent books, with no tag filter.
        List<BookshelfBook> bookList = BookshelfManager.getInstance().queryRecentBooks(10, (BookTag) null);
        // The raw casts let the book list pass through the item filter; the filter only keeps or
        // drops elements, so every element is still a BookshelfBook.
        return isShowLocalBooks() ? (List<BookshelfBook>) (List) filterVisibleBooks(new LinkedList(bookList)) : bookList;
    }

    /**
     * Get bookshelf item list under the key.
     */
    public List<BookshelfItem> getFilteredBooks(String key) {
        // The search result is copied into a new list before filtering.
        List<BookshelfItem> books = new ArrayList<BookshelfItem>(BookshelfManager.getInstance().searchBooks(key));
        return isShowLocalBooks() ? filterVisibleBooks(books) : books;
    }

    /**
     * Notify listeners when the bookshelf's items changed.
     */
    public synchronized void notifyListeners() {
        for (BookshelfChangeListener listener : listeners) {
            listener.onChanged();
        }
    }

    /**
     * Get all bookshelf item list.
     */
    public List<BookshelfItem> getAllBooks() {
        List<BookshelfItem> books = new ArrayList();
        // Only the default group's books are read.
        books.addAll(BookshelfManager.getInstance().getDefaultGroup().getBooks());
        return isShowLocalBooks() ? filterVisibleBooks(books) : books;
    }

    /**
     * Set show local books.
     */
    public void setShowLocalBooks(boolean showLocal) {
        // Nothing is saved and no listener runs when the value is unchanged.
        if (showLocalBooks != showLocal) {
            showLocalBooks = showLocal;
            ReaderEnv.get().setPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF,
                    "Show_local_books", showLocal);
            ReaderEnv.get().commitPrefs();
            notifyListeners();
        }
    }

    /**
     * Detect local books can be shown or not.
     */
    public boolean isShowLocalBooks() {
        // Lazy load: the first call reads the preference, and later calls use the cached value.
        if (showLocalBooks == null) {
            showLocalBooks = readShowLocalBooksPref();
        }
        return showLocalBooks;
    }

    /**
     * @return isShowLocalBooks pref
     */
    public static boolean readShowLocalBooksPref() {
        // Defaults to true when the preference has never been written.
        return ReaderEnv.get().getPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF,
                "Show_local_books", true);
    }

    /**
     * Confirm delete recent book in dialog.
     */
    public void confirmDeleteRecentBook(Context context, BookshelfBook book,
                                        final RecentBookCallback callback) {
        // The deletion and the callback happen in the dialog's onOk and onCancel; this method only
        // labels the dialog and shows it.
        PromptDialog promptDialog = new DeleteRecentBookDialog(this, context, book, callback);
        promptDialog.setTitle(SharedStrings.bookshelf__general_shared__delete_recently_book);
        promptDialog.setPrompt(SharedStrings.bookshelf__general_shared__delete_recently_book_prompt);
        promptDialog.setCancelLabel(SharedStrings.general__shared__cancel);
        promptDialog.setOkLabel(SharedStrings.general__shared__confirm);
        promptDialog.show();
    }

    /**
     * Get book list under the book group item.
     */
    public List<BookshelfItem> getBooksOfGroup(BookGroupItem group) {
        List<BookshelfItem> books = new ArrayList();
        // A single-book group gives its book through getBookArray, wrapped as a list; any other
        // group gives its books list. Either way the books are copied into a new list.
        books.addAll((Collection) (group.isSingleBook() ? Arrays.asList(group.getBookArray()) : group.getBooks()));
        return isShowLocalBooks() ? filterVisibleBooks(books) : books;
    }

    /**
     * Opens one batch level and always returns true; each call needs a matching endBatch.
     */
    public boolean beginBatch() {
        ++suspendCount;
        return true;
    }

    public void endBatch() {
        --suspendCount;
        // The deferred action runs once the count drops to zero or below, and is then cleared. For
        // example, two beginBatch calls, then runAfterBatch(a), then endBatch leaves a stored; a
        // second endBatch runs a.
        if (suspendCount <= 0 && pendingAction != null && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public void runAfterBatch(Runnable action) {
        // Outside a batch the action runs at once on the caller's thread. Inside one it is stored,
        // and a null action clears anything already stored.
        if (suspendCount <= 0) {
            if (action != null) {
                action.run();
            }
        } else {
            pendingAction = action;
        }
    }

    public synchronized void addListener(BookshelfChangeListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(BookshelfChangeListener listener) {
        // List.remove drops only the first equal entry, so a listener that was added twice stays
        // registered once.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }

    }

    private List<BookshelfItem> filterVisibleBooks(List<BookshelfItem> bookList) {
        // Null or empty input is returned as it is; otherwise a new list is built, so callers may
        // get back their own list or a fresh one.
        if (bookList != null && bookList.size() != 0) {
            List<BookshelfItem> resultList = new ArrayList();

            for (BookshelfItem book : bookList) {
                if (!book.isHidden()) {
                    resultList.add(book);
                }
            }

            return resultList;
        } else {
            return bookList;
        }
    }
}
