/*
 * Supplies the menu list with one row per chapter of a book, showing its title, length and update
 * time. The list stays empty until loadChapters puts the book's chapters in place and notifies the
 * view. Each row is styled from the controller's current index and the player's state: the current
 * chapter's title is highlighted, and the play button shows a locked, animated playing, paused or
 * play icon.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.audio.R;
import com.evlerio.core.ui.ItemsAdapter;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;

import java.util.LinkedList;
import java.util.List;

class ChapterListAdapter extends ItemsAdapter {
    final AbkController controller;
    /**
     * Starts as an empty list, so getItemCount returns 0 before loadChapters runs.
     */
    private List<BookChapter> chapters;
    private final Book book;

    public ChapterListAdapter(AbkController controller, Book book) {
        super();
        this.controller = controller;
        this.chapters = new LinkedList<BookChapter>();
        this.book = book;
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup container) {
        // Recycled rows keep their inflated layout; only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(controller.getContext()).inflate(
                    R.layout.audio__audio_player_view__menu_item_view, container, false);
        }

        BookChapter chapter = (BookChapter) this.getItem(position);
        TextView titleTextView = (TextView) convertView.findViewById(R.id.audio__audio_player_view__menu_item_view__chapter_name);
        titleTextView.setText(chapter.title);

        TextView lengthTextView = (TextView) convertView.findViewById(R.id.audio__audio_player_view__menu_item_view__chapter_length);
        // Duration and update time are multiplied by 1000 before formatting, so a value of 125
        // becomes 125000.
        lengthTextView.setText(String.format(this.controller.getString(R.string.audio__audio_menu_view__chapter_length),
                this.controller.minuteFormat.format(Long.valueOf(chapter.duration * 1000L))));

        TextView updateTextView = (TextView) convertView.findViewById(R.id.audio__audio_player_view__menu_item_view__update_time);
        updateTextView.setText(this.controller.dateFormat.format(Long.valueOf(chapter.updateTime * 1000L)));

        // Highlights the chapter that the controller reports as current for this book.
        if (this.controller.getCurrentIndex(book) == position) {
            titleTextView.setTextColor(Color.parseColor("#ff8400"));
        } else {
            titleTextView.setTextColor(Color.parseColor("#333333"));
        }

        View playButton = convertView.findViewById(R.id.audio__audio_player_view__menu_item_view__play);
        // An unknown purchase state defaults to true, so a row shows the locked icon only when the
        // chapter is known to be unpurchased and is not available.
        if (!book.getChapterPurchased(position).getOrDefault(Boolean.valueOf(true)) && !book.isChapterAvailable(chapter.chapterId)) {
            playButton.clearAnimation();
            playButton.setBackgroundResource(R.drawable.audio__audio_menu_view__unpurchased);
        } else if (this.controller.mPlayer.isCurrentIndex(position)) {
            if (this.controller.mPlayer.isPlaying()) {
                // A new AnimationDrawable is set on every bind and started, so the playing icon
                // animates.
                AnimationDrawable playingIcon = (AnimationDrawable) this.controller.getDrawable(R.drawable.audio__audio_menu_view__playing);
                playButton.setBackgroundDrawable(playingIcon);
                if (this.controller.mPlayer.isPlaying()) {
                    playingIcon.start();
                }
            } else {
                playButton.clearAnimation();
                playButton.setBackgroundResource(R.drawable.audio__audio_menu_view__pause);
            }
        } else {
            playButton.clearAnimation();
            playButton.setBackgroundResource(R.drawable.audio__audio_menu_view__play);
        }

        return convertView;
    }

    @Override
    public Object getItem(int index) {
        return this.chapters.get(index);
    }

    public void loadChapters() {
        // Has to run before rows can appear; the notify call makes the list rebind with the new
        // count.
        this.chapters = this.book.getChapters();
        this.notifyItemsChanged();
    }
}
