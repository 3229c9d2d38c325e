package com.evlerio.reader.domain.cloud;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * Books grouped by their store categories: the root holds a group per category, each of those a
 * group per sub-category, which holds the books. A book without categories goes under "".
 */
public class BookGroup {
    private final String mName;
    private final List<BookGroup> mChildren = new ArrayList<>();
    private final List<DkCloudStoreBook> mBooks = new ArrayList<>();

    BookGroup(String name) {
        mName = name;
    }

    public static BookGroup fromBooks(List<? extends DkCloudStoreBook> books) {
        BookGroup root = new BookGroup("");
        for (DkCloudStoreBook book : books) {
            String[] categories = book.getCategories();
            BookGroup category = root.child(categories.length > 0 ? categories[0] : "");
            category.child(categories.length > 1 ? categories[1] : "").mBooks.add(book);
        }
        return root;
    }

    private BookGroup child(String name) {
        for (BookGroup each : mChildren) {
            if (each.mName.equals(name)) {
                return each;
            }
        }
        BookGroup group = new BookGroup(name);
        mChildren.add(group);
        return group;
    }

    public String getName() {
        return mName;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public BookGroup getChild(int index) {
        return mChildren.get(index);
    }

    /** The books of this group and of the groups under it. */
    public int getBookCount() {
        int count = mBooks.size();
        for (BookGroup each : mChildren) {
            count += each.getBookCount();
        }
        return count;
    }

    /** A book of this group or of the groups under it, in their order. */
    public DkCloudStoreBook getBook(int index) {
        if (index < mBooks.size()) {
            return mBooks.get(index);
        }
        index -= mBooks.size();
        for (BookGroup each : mChildren) {
            if (index < each.getBookCount()) {
                return each.getBook(index);
            }
            index -= each.getBookCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /** Orders the groups at every level by their names. */
    public void sortGroups(Collator collator) {
        mChildren.sort(new GroupNameComparator(collator));
        for (BookGroup each : mChildren) {
            each.sortGroups(collator);
        }
    }

    /** Orders the books of every group by their titles. */
    public void sortBooks(Collator collator) {
        mBooks.sort(new BookTitleComparator(collator));
        for (BookGroup each : mChildren) {
            each.sortBooks(collator);
        }
    }
}
