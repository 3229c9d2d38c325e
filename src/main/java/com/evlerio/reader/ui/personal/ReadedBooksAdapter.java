package com.evlerio.reader.ui.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.ui.bookshelf.BookItemAdapter;

import java.util.List;
import java.util.Locale;

/**
 * The read books, newest first in pages of 30; the first book of each month group shows the
 * group's month above it.
 */
class ReadedBooksAdapter extends BookItemAdapter {
    final ReadedBooksView view;

    ReadedBooksAdapter(ReadedBooksView view) {
        this.view = view;
    }

    @Override
    protected void onClearItems() {
        view.readBooks.clear();
        view.monthGroups.clear();
    }

    @Override
    protected void onLoadItems(boolean first) {
        view.loadBooks(first ? 0 : view.readBooks.size(), 30);
    }

    @Override
    public int getItemCount() {
        return view.readBooks.size();
    }

    @Override
    public Object getItem(int index) {
        return view.readBooks.get(index);
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(view.getContext());
        DkUserReadBookManager.ReadBook book = view.readBooks.get(index);
        String text = book.getTitle();
        for (List<DkUserReadBookManager.ReadBook> group : view.monthGroups) {
            if (group.get(0) == book) {
                text = String.format(Locale.US, "%tY-%<tm\n", book.getReadTime()) + text;
            }
        }
        item.setText(isSelected(index) ? "[x] " + text : text);
        item.setPadding(20, 16, 20, 16);
        item.setTextColor(0xff000000);
        item.setBackgroundColor(isSelected(index) ? 0xffcde3f8 : 0);
        return item;
    }
}
