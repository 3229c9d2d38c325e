package com.evlerio;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class ReaderRes {
    private ReaderRes() {
    }

    public static final class layout {
        public static final int bookshelf__pull_down_view = R.layout.bookshelf__pull_down_view;
    }

    public static final class id {
        public static final int bookshelf__bookshelf_pull_down_view__sign_in = R.id.bookshelf__bookshelf_pull_down_view__sign_in;
        public static final int bookshelf__bookshelf_pull_down_view__sign_in_button = R.id.bookshelf__bookshelf_pull_down_view__sign_in_button;
        public static final int bookshelf__bookshelf_pull_down_view__event = R.id.bookshelf__bookshelf_pull_down_view__event;
        public static final int bookshelf__bookshelf_pull_down_view__event_title = R.id.bookshelf__bookshelf_pull_down_view__event_title;
        public static final int bookshelf__bookshelf_pull_down_view__event_button = R.id.bookshelf__bookshelf_pull_down_view__event_button;
        public static final int bookshelf__bookshelf_pull_down_view__divider = R.id.bookshelf__bookshelf_pull_down_view__divider;
        public static final int tag_bookshelf_event__data = R.id.tag_bookshelf_event__data;
    }

    public static final class string {
        public static final int personal__account_summary_view__login = R.string.personal__account_summary_view__login;
        public static final int bookshelf__sign_in_view__sign = R.string.bookshelf__sign_in_view__sign;
        public static final int bookshelf__sign_in_view__signed = R.string.bookshelf__sign_in_view__signed;
        public static final int bookshelf__sign_in_view__sign_big_reward = R.string.bookshelf__sign_in_view__sign_big_reward;
    }

    public static final class drawable {
        public static final int bookshelf__bookshelf_pull_down_view__double_bg = R.drawable.bookshelf__bookshelf_pull_down_view__double_bg;
        public static final int bookshelf__bookshelf_pull_down_view__single_bg = R.drawable.bookshelf__bookshelf_pull_down_view__single_bg;
    }
}
