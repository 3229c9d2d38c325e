package com.evlerio.reader.domain.bookshelf;

import java.util.List;

/**
 * A group of shelf items. The shelf's top level is the default group, which is never stored.
 */
public class BookGroupItem extends BookshelfItem {
    BookGroupItem(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    @Override
    public int getType() {
        return ItemTypes.GROUP;
    }

    public String getName() {
        return mTitle;
    }

    /** The items directly in this group, in the order they were added. */
    public List<BookshelfItem> getBooks() {
        return mManager.getItemsIn(mId);
    }

    public BookshelfBook[] getBookArray() {
        List<BookshelfItem> items = getBooks();
        items.removeIf(new NonBookFilter());
        return items.toArray(new BookshelfBook[0]);
    }

    /** A group that holds just one book. */
    public boolean isSingleBook() {
        return getBooks().size() == 1;
    }

    public void setParentGroup(BookGroupItem group) {
        if (this != mManager.getDefaultGroup() && group != this) {
            mParentId = group.getId();
        }
    }

    public void save() {
        if (this != mManager.getDefaultGroup()) {
            flush();
        }
    }
}
