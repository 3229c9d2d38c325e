/*
 * Expandable adapter for purchased books arranged as a tree: group's children are categories, and
 * each category's children are second-level groups. Section 0 is an empty leading section, and
 * section n shows category n-1's title over that category's second-level groups. Item views take a
 * flat index across all categories and resolve it to one group row. New book lists are sorted off
 * the UI thread by SortBooksTask, and ApplySortedBooksTask later fills group, books and
 * pendingBooks and updates detailPage.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.sys.ThreadUtils;
import com.evlerio.reader.domain.cloud.BookGroup;
import com.evlerio.reader.domain.cloud.DkCloudStoreBook;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.ColorBlockDrawable;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ui.general.DkTextView;
import com.evlerio.reader.ui.general.expandable.ExpandableController;
import com.evlerio.resources.Colors;
import com.evlerio.resources.Ids;
import com.evlerio.resources.Layouts;
import com.evlerio.resources.Strings;

import java.util.ArrayList;
import java.util.List;

public class PurchasedBookGroupAdapter extends ExpandableBookAdapter {
    private Drawable[] coverDrawables;
    /**
     * Null until the first sort is applied; every count is 0 while it is null.
     */
    BookGroup group = null;
    /**
     * Set by GroupClickListener when a group row is opened.
     */
    BookGroupDetailPage detailPage = null;
    final Context context;
    List<DkCloudStoreBook> books = new ArrayList<>();
    List<DkCloudStoreBook> pendingBooks = new ArrayList<>();

    public PurchasedBookGroupAdapter(Context context, ExpandableController controller, ListController listController, BookSelectionListener listener, ItemClickListener itemClickListener) {
        super(context, controller, listController, listener, itemClickListener);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        if (this.group == null) {
            return 0;
        }
        int groupCount = this.group.getChildCount();
        // One extra leading group when there are categories
        if (groupCount > 0) {
            groupCount++;
        }
        // For example, 3 categories give 4 sections: section 0 plus one per category.
        return groupCount;
    }

    @Override
    public int getItemCount() {
        // Counts second-level groups, not books, summed over all categories; categories with 2 and
        // 3 groups give 5.
        int bookCount = 0;
        if (this.group == null) {
            return 0;
        }
        for (int i = 0; i < this.group.getChildCount(); i++) {
            bookCount += this.group.getChild(i).getChildCount();
        }
        return bookCount;
    }

    @Override
    public Object getGroup(int groupIndex) {
        return null;
    }

    @Override
    public int getGroupItemCount(int groupIndex) {
        // Section 0 has no rows; section n takes its row count from category n-1.
        if (this.group == null || groupIndex == 0) {
            return 0;
        }
        return this.group.getChild(groupIndex - 1).getChildCount();
    }

    @Override
    public View getItemView(int groupIndex, View contentView, ViewGroup parent) {
        // A recycled view without the group-name child comes from another layout and is not
        // reused.
        if (contentView == null || contentView.findViewById(Ids.bookshelf__purchased_book_group_list_item_view__group_name) == null) {
            contentView = LayoutInflater.from(this.context).inflate(Layouts.bookshelf__purchased_book_group_list_item_view, parent, false);
        }
        BookGroup level1Group = null;
        BookGroup level2Group = null;
        // groupIndex here is a flat row index across all categories. With categories of 2 and 3
        // groups and index 3, the first category is passed over (3 >= 2, so the offset becomes 1),
        // then child 1 of the second is chosen.
        int globalOffset = groupIndex;
        int i = 0;
        // Find the second-level group that the flat index falls into
        while (true) {
            if (i >= this.group.getChildCount()) {
                break;
            }
            BookGroup level1 = this.group.getChild(i);
            int level2Count = level1.getChildCount();
            if (globalOffset < 0 || globalOffset >= level2Count) {
                globalOffset -= level2Count;
                i++;
            } else {
                level1Group = level1;
                level2Group = level1.getChild(globalOffset);
                break;
            }
        }
        // Precondition: groupIndex is below getItemCount(), so a group is found.
        assert level2Group != null;
        TextView groupName = (TextView) contentView.findViewById(Ids.bookshelf__purchased_book_group_list_item_view__group_name);
        groupName.setText(level2Group.getName());
        DkTextView groupBooks = (DkTextView) contentView.findViewById(Ids.bookshelf__purchased_book_group_list_item_view__book_names);
        StringBuilder sb = new StringBuilder();
        // At most 10 titles are shown, joined with the short-comma string; the full book count is
        // shown separately.
        for (int bookIndex = 0; bookIndex < Math.min(level2Group.getBookCount(), 10); bookIndex++) {
            if (bookIndex > 0) {
                sb.append(this.context.getResources().getString(Strings.bookshelf__shared__short_comma));
            }
            sb.append(level2Group.getBook(bookIndex).getTitle());
        }
        groupBooks.setText(sb.toString());
        ((TextView) contentView.findViewById(Ids.bookshelf__purchased_book_group_list_item_view__total_books)).setText("" + level2Group.getBookCount());
        // Cover colour is keyed by the flat index modulo 8, so index 9 gets the same colour as
        // index 1.
        contentView.findViewById(Ids.bookshelf__purchased_book_group_list_item_view__cover).setBackgroundDrawable(getCoverDrawable(groupIndex));
        contentView.setOnClickListener(new GroupClickListener(this, level1Group.getName(), level2Group.getName()));
        return contentView;
    }

    @Override
    public View getGroupView(int groupIndex, View contentView, ViewGroup parent) {
        if (groupIndex == 0) {
            return null;
        }
        return getCategoryTitleView(groupIndex - 1, contentView, parent);
    }

    @Override
    public void updateBooks(List<DkCloudStoreBook> books, List<DkCloudStoreBook> allBooks, List<DkCloudStoreBook> pendingBooks, Runnable callback) {
        // The sort runs in the background with books, allBooks and callback; ApplySortedBooksTask
        // later stores allBooks as this adapter's pendingBooks.
        ThreadUtils.runInBackground(new SortBooksTask(this, books, allBooks, callback));
    }

    /**
     * groupIndex is already a category index, shifted down by one in getGroupView.
     */
    private View getCategoryTitleView(int groupIndex, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = LayoutInflater.from(this.context).inflate(Layouts.bookshelf__purchased_category_title_view, parent, false);
        }
        ((TextView) contentView.findViewById(Ids.bookshelf__purchased_category_title_view__title)).setText(this.group.getChild(groupIndex).getName());
        return contentView;
    }

    private Drawable getCoverDrawable(int position) {
        if (this.coverDrawables == null) {
            // Eight drawables with 5dp corners are built on first use and then shared by every
            // row.
            this.coverDrawables = new Drawable[8];
            int coverRadiusPixels = ViewUtils.dip2px(this.context, 5.0f);
            this.coverDrawables[0] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__f6bc7e));
            this.coverDrawables[1] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__e49baa));
            this.coverDrawables[2] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__98d4db));
            this.coverDrawables[3] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__8bb2d2));
            this.coverDrawables[4] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__95c5f3));
            this.coverDrawables[5] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__c1d8bf));
            this.coverDrawables[6] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__c0afd0));
            this.coverDrawables[7] = new ColorBlockDrawable(coverRadiusPixels, coverRadiusPixels, this.context.getResources().getColor(Colors.general__shared__ffa191));
        }
        return this.coverDrawables[position % this.coverDrawables.length];
    }
}
