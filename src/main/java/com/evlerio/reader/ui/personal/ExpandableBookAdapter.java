package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlerio.reader.domain.cloud.DkCloudStoreBook;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.expandable.ExpandableController;

import java.util.List;

/**
 * The books of a list in groups: each group has a header view and items; items are numbered
 * across all groups. bindTo lays them out in a column.
 */
public abstract class ExpandableBookAdapter {
    /** The list that shows the adapter's groups. */
    public interface ListController {
        void onBooksChanged();
    }

    /** Hears a tap on a book of the list. */
    public interface ItemClickListener {
        void onItemClick(DkCloudStoreBook book);
    }

    final ExpandableController controller;
    final ListController listController;
    final BookSelectionListener selectionListener;
    final ItemClickListener itemClickListener;

    public ExpandableBookAdapter(Context context, ExpandableController controller, ListController listController,
            BookSelectionListener selectionListener, ItemClickListener itemClickListener) {
        this.controller = controller;
        this.listController = listController;
        this.selectionListener = selectionListener;
        this.itemClickListener = itemClickListener;
    }

    public abstract int getGroupCount();

    public abstract int getItemCount();

    public abstract Object getGroup(int groupIndex);

    public abstract int getGroupItemCount(int groupIndex);

    public abstract View getItemView(int itemIndex, View contentView, ViewGroup parent);

    public abstract View getGroupView(int groupIndex, View contentView, ViewGroup parent);

    /** Takes the books shown, all the books and those still pending; callback runs once they are in. */
    public abstract void updateBooks(List<DkCloudStoreBook> books, List<DkCloudStoreBook> allBooks,
            List<DkCloudStoreBook> pendingBooks, Runnable callback);

    /** Lays the groups out in the column: each group's header, then its items. */
    public void bindTo(LinearLayout column) {
        column.removeAllViews();
        int item = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            View header = getGroupView(group, null, column);
            if (header != null) {
                column.addView(header);
            }
            for (int i = 0; i < getGroupItemCount(group); i++) {
                column.addView(getItemView(item++, null, column));
            }
        }
    }
}
