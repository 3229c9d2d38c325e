package com.evlerio.reader.ui.personal;

import android.widget.LinearLayout;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.domain.cloud.CloudChangeListener;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedBook;
import com.evlerio.reader.domain.cloud.DkCloudStoreBook;
import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.expandable.ExpandableController;
import com.evlerio.reader.ui.general.expandable.ViewMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's purchased books grouped by category and sub-category, as the purchased-books
 * manager syncs them from the account service; a group opens its books. While shown, the list
 * follows the manager's changes and the books it hides.
 */
class PurchasedBooksView extends LinearScrollView implements ExpandableController, ExpandableBookAdapter.ListController,
        BookSelectionListener, CloudChangeListener, DkUserPurchasedBooksManager.BooksHiddenListener {
    final LinearLayout column;
    final PurchasedBookGroupAdapter adapter;

    PurchasedBooksView(ViewContext context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        adapter = new PurchasedBookGroupAdapter(context, this, this, this, null);
    }

    @Override
    public ViewMode getViewMode() {
        return ViewMode.Normal;
    }

    @Override
    public void onBooksChanged() {
        adapter.bindTo(column);
    }

    void load() {
        DkUserPurchasedBooksManager.get().syncBooks(true, true, new PurchasedBooksSyncCallback(this));
    }

    /** Shows the books the manager holds now. */
    void showBooks() {
        List<DkCloudStoreBook> books = new ArrayList<>();
        for (DkCloudPurchasedBook book : DkUserPurchasedBooksManager.get().getPurchasedBooks()) {
            if (!book.isHidden()) {
                books.add(book);
            }
        }
        adapter.updateBooks(books, books, new ArrayList<>(), new BooksChangedRunnable(this));
    }

    @Override
    public void onChanged() {
        showBooks();
    }

    @Override
    public void onBooksHidden(String[] bookUuids) {
        showBooks();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DkUserPurchasedBooksManager.get().addListener(this);
        DkUserPurchasedBooksManager.get().addBooksHiddenListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DkUserPurchasedBooksManager.get().removeListener(this);
        DkUserPurchasedBooksManager.get().removeBooksHiddenListener(this);
        super.onDetachedFromWindow();
    }
}
