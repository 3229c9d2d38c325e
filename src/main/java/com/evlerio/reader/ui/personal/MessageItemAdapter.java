package com.evlerio.reader.ui.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.domain.cloud.push.PushMessageItem;
import com.evlerio.reader.ui.bookshelf.BookItemAdapter;

/**
 * The message centre's messages, newest first, in pages of 20.
 */
class MessageItemAdapter extends BookItemAdapter {
    final MessageCenterContentView view;

    MessageItemAdapter(MessageCenterContentView view) {
        this.view = view;
    }

    @Override
    protected void onClearItems() {
        view.messages.clear();
    }

    @Override
    protected void onLoadItems(boolean first) {
        view.loadMessages(20, first);
    }

    @Override
    public int getItemCount() {
        return view.messages.size();
    }

    @Override
    public Object getItem(int index) {
        return view.messages.get(index);
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(view.getContext());
        PushMessageItem message = view.messages.get(index);
        String text = message.socialMessage != null ? message.socialMessage.senderName + ": " + message.socialMessage.content
                : (message.pushMessage.getInfo().mTitle.isEmpty() ? "" : message.pushMessage.getInfo().mTitle + ": ")
                + message.pushMessage.getInfo().mContent;
        item.setText(isSelected(index) ? "[x] " + text : text);
        item.setPadding(20, 16, 20, 16);
        item.setTextColor(0xff000000);
        item.setBackgroundColor(isSelected(index) ? 0xffcde3f8 : 0);
        return item;
    }
}
