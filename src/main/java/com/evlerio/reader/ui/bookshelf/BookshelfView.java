package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.Feature;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import java.io.File;
import java.util.List;

/**
 * Bookshelf View interface.
 */
interface BookshelfView extends Feature {
    /**
     * Get book group index of the view.
     */
    int getCurrentGroupIndex();

    /**
     * Get index of the group.
     */
    int getGroupIndex(BookGroupItem group);

    /**
     * Switch view's group.
     */
    void switchGroup(BookGroupItem group, boolean titleBar, Runnable action);

    /**
     * Add book item to bookshelf.
     */
    void addBook(BookshelfBook book);

    /**
     * Registers a selection-change listener. removeOnChangeListener undoes it.
     */
    void addOnChangeListener(BookshelfSelectionListener onChangeListener);

    /**
     * Add group selection listener.
     */
    void addOnSelectListener(BookshelfGroupListener onSelectListener);

    /**
     * Switches the view's display mode.
     */
    void setViewMode(BookshelfSubMenu viewMode);

    /**
     * Run when bookshelf view is loaded.
     */
    void runWhenLoaded(Runnable action);

    /**
     * Delete books from bookshelf.
     */
    void deleteBooks(List<BookshelfBook> bookList, Runnable deleteAction, Runnable cancelAction);

    /**
     * Takes any shelf items, while addBooks takes only BookshelfBook.
     */
    void addItems(BookshelfItem... items);

    /**
     * Adding books to bookshelf.
     */
    void addBooks(BookshelfBook... bookItems);

    /**
     * Determine whether the book item is in the bookshelf.
     */
    boolean containsBook(BookshelfItem book);

    /**
     * Removes a listener added with addOnChangeListener.
     */
    void removeOnChangeListener(BookshelfSelectionListener onChangeListener);

    /**
     * Removes a listener added with addOnSelectListener.
     */
    void removeOnSelectListener(BookshelfGroupListener onSelectListener);

    /**
     * Takes the same callback pair as deleteBooks: one for completion, one for cancel.
     */
    void restoreBooks(List<BookshelfBook> list, Runnable completedRunnable, Runnable cancelAction);

    /**
     * Takes any shelf items, while removeBooks takes only BookshelfBook.
     */
    void removeItems(BookshelfItem... items);

    /**
     * Remove book list from bookshelf.
     */
    void removeBooks(BookshelfBook... bookItems);

    /**
     * Detect shelf view is in edit mode or not.
     */
    boolean isInEditMode();

    /**
     * Get selected book list from edit mode.
     */
    List<BookshelfItem> getSelectedBooks();

    /**
     * Import book files to bookshelf.
     */
    void importFiles(List<File> fileList, Runnable afterAddAction, Runnable afterDeleteAction);

    /**
     * Returns the group the view currently shows.
     */
    BookGroupItem getCurrentGroup();
}
