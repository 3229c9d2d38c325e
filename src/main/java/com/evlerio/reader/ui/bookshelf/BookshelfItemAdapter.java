/*
 * Keeps its own copy of the shelf items and builds a BookshelfItemView for each position, marking
 * edit-mode selection and the item being dragged. Edit-mode state comes from the BookshelfView
 * feature, looked up from the context when the adapter is constructed. Reorder calls report to an
 * optional BookshelfOrderListener and then notify the base adapter of the affected range.
 * setDragState can make getView ignore convert views, so each position gets a fresh view.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.ItemsViewAdapter;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;

import java.util.ArrayList;
import java.util.List;

public class BookshelfItemAdapter extends ItemsViewAdapter {
    /**
     * setItems copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final ArrayList<BookshelfItem> items = new ArrayList<>();
    private final Context context;
    private final BookshelfView selectionManager;
    private final BookshelfBookProvider menuFeature;
    private final String statSource;
    /**
     * Compared by identity in createItemView; the matching position is drawn with Draged status.
     */
    private BookshelfItem draggedItem = null;
    /**
     * When true, getView passes a null convert view, so a new BookshelfItemView is built every
     * time.
     */
    private boolean recycleViews = false;
    private int dragPosition = 3;
    public BookshelfOrderListener moveListener;

    public BookshelfItemAdapter(List<BookshelfItem> items, Context context, String statSource) {
        this.context = context;
        this.selectionManager = ManagedContext.from(this.context)
                .queryFeature(BookshelfView.class);
        setItems(items);
        this.menuFeature = ManagedContext
                .from(context)
                .queryFeature(BookshelfBookProvider.class);
        this.statSource = statSource;
    }

    public int getBookCount() {
        return items.size();
    }

    public void setMoveListener(BookshelfOrderListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setDragState(int position, boolean recycle) {
        dragPosition = position;
        recycleViews = recycle;
    }

    public boolean isSameItems(List<BookshelfItem> items) {
        return ListUtils.sameItems(this.items, items);
    }

    /**
     * Leaves the list unchanged. It finds the first position holding this exact instance
     * (identity, not equals) and reports that one position as changed, so its view is rebound.
     */
    public void removeItem(BookshelfItem item) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i) == item) {
                notifyItemsChanged(i, 1);
                break;
            }
        }
    }

    /**
     * A null list is ignored and the current items are kept.
     */
    public void setItems(List<BookshelfItem> items) {
        if (null != items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataChanged();
        }
    }

    /**
     * The listener gets the adapter's own list before any notification. The removal notice then
     * uses item1's index as found after the listener returns.
     */
    public void onItemMoved(BookshelfItem item1, BookshelfItem item2, int offset) {
        if (moveListener != null) {
            moveListener.onItemDropped(items, item1, item2, offset);
        }
        notifyItemsRemoved(items.indexOf(item1), 1);
    }

    /**
     * Clearing with reset rebinds the previously dragged item's position through removeItem, so it
     * is drawn with Normal status again.
     */
    public void setDraggedItem(BookshelfItem item, boolean reset) {
        BookshelfItem oldItem = draggedItem;
        draggedItem = item;
        if (item == null && reset) {
            removeItem(oldItem);
        }
    }

    public BookshelfItem getDraggedItem() {
        return draggedItem;
    }

    /**
     * The item is only put into the list when a move listener is set, but the insertion at
     * position 0 is notified either way.
     */
    public void addBookAtTop(BookGroupItem group, BookshelfItem item) {
        if (moveListener != null) {
            items.add(0, item);
            moveListener.onItemInserted(group, item);
        }
        notifyItemsInserted(0, 1);
    }

    /**
     * The new index is clamped before removal, and the insert happens on the shortened list. For
     * example, moving A to 2 in [A,B,C,D] gives [B,C,A,D] and notifies a move from 0 to 2.
     */
    public void moveItemTo(BookshelfItem item, int targetPosition) {
        if (item != null) {
            int newIndex = Math.min(items.size(), targetPosition);
            int oldIndex = items.indexOf(item);
            items.remove(oldIndex);
            items.add(newIndex, item);
            if (moveListener != null) {
                moveListener.onItemMoved(item, newIndex);
            }
            notifyItemsMoved(oldIndex, 1, newIndex);
        }
    }

    public int indexOfItem(BookshelfItem item) {
        return items.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Turning off clipping on the parent lets item views draw outside their own cells.
        parent.setClipChildren(false);
        return createItemView(position, recycleViews ? null : convertView, parent);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    private BookshelfItemView createItemView(int position, View convertView,
            ViewGroup parent) {
        BookshelfItem item = (BookshelfItem) getItem(position);
        BookshelfItemView itemView;
        // Only books and groups are supported. Anything else trips the assert when assertions are
        // enabled and otherwise yields a null view.
        if ((!(item instanceof BookshelfBook))
                && (!(item instanceof BookGroupItem))) {
            assert false;
            return null;
        }
        if ((convertView instanceof BookshelfItemView)) {
            itemView = (BookshelfItemView) convertView;
        } else {
            itemView = new BookshelfItemView(this.context);
            // Only newly created views are tagged with the stat source under "fr". Recycled views
            // keep the tag they already had.
            if (!TextUtils.isEmpty(this.statSource)) {
                AutoLogger.getInstance().putExtraInfo("fr", this.statSource, itemView);
            }
        }
        // In edit mode a book counts 1 or 0 depending on containsBook, while a group uses whatever
        // getGroupIndex returns.
        if (this.selectionManager.isInEditMode()) {
            itemView.setInSelectMode(true);
            int selectedCount = 0;
            if ((item instanceof BookshelfBook)) {
                selectedCount = selectionManager.containsBook(item) ? 1 : selectedCount;
            } else if ((item instanceof BookGroupItem)) {
                selectedCount = selectionManager.getGroupIndex((BookGroupItem) item);
            }
            itemView.setSelectedCountInEditMode(selectedCount);
        } else {
            itemView.setInSelectMode(false);
        }
        if ((itemView instanceof BookshelfItemView)) {
            itemView.setItemData(item);
        }
        // -2 is WRAP_CONTENT for both width and height, and gravity 1 is
        // Gravity.CENTER_HORIZONTAL.
        itemView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 1));
        // Identity comparison, so only the exact dragged instance gets Draged status.
        if (item == this.draggedItem) {
            itemView.setItemStatus(DragItemStatus.Draged);
        } else {
            itemView.setItemStatus(DragItemStatus.Normal);
        }
        return itemView;
    }
}
