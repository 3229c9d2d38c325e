package com.evlerio.reader.ui.personal;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.cloud.BookGroup;
import com.evlerio.reader.domain.cloud.DkCloudStoreBook;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one sub-category of the purchased books: the group at the path (category, then
 * sub-category) of the grouped tree; new books replace the list while it shows.
 */
public class BookGroupDetailPage extends PersonalPage {
    final String[] path;
    private final LinearLayout mColumn;

    public BookGroupDetailPage(ViewContext context, BookGroup root, String[] path) {
        super(context, R.string.surfing__shared__purchased);
        this.path = path;
        LinearScrollView scroll = new LinearScrollView(context);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mColumn);
        setBody(scroll);
        showGroup(root);
    }

    /** Takes the purchased books anew: the group is found in their tree again. */
    public void setBooks(List<DkCloudStoreBook> books) {
        showGroup(BookGroup.fromBooks(books));
    }

    private void showGroup(BookGroup root) {
        mColumn.removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(path[0] + " / " + path[1]);
        title.setPadding(20, 16, 20, 16);
        mColumn.addView(title);
        for (DkCloudStoreBook book : booksAt(root)) {
            TextView item = new TextView(getContext());
            item.setText(book.getTitle());
            item.setTextColor(0xff000000);
            item.setPadding(20, 16, 20, 16);
            mColumn.addView(item);
        }
    }

    private List<DkCloudStoreBook> booksAt(BookGroup root) {
        List<DkCloudStoreBook> books = new ArrayList<>();
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            BookGroup category = root.getChild(i);
            for (int j = 0; category.getName().equals(path[0]) && j < category.getChildCount(); j++) {
                BookGroup group = category.getChild(j);
                for (int k = 0; group.getName().equals(path[1]) && k < group.getBookCount(); k++) {
                    books.add(group.getBook(k));
                }
            }
        }
        return books;
    }
}
