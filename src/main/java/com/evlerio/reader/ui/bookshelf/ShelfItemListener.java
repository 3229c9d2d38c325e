package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookshelfChangeListener;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import java.lang.ref.WeakReference;

/**
 * Shows a book's change in the cells that show it, and the shelf again when a book left it.
 */
class ShelfItemListener implements BookshelfChangeListener {
    final BookshelfController shelf;

    ShelfItemListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onItemUpdated(BookshelfBook item) {
        for (WeakReference<BookshelfItemView> reference : BookshelfItemView.itemViews) {
            BookshelfItemView itemView = reference.get();
            if (itemView != null && itemView.getItem() == item) {
                itemView.setItemData(item);
                if (item instanceof BookFile && item.isDownloading()) {
                    itemView.statusView.setText(((BookFile) item).getDownloadProgress() / 100 + "%");
                    itemView.statusView.setVisibility(View.VISIBLE);
                } else if (item instanceof BookFile) {
                    itemView.statusView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemRemoved(String itemId) {
        shelf.refresh();
    }
}
