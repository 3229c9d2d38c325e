package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's view ids under the name the reading menus read them by.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int reading__reading_menu_bottom_view_epub__slide_show = R.id.reading__reading_menu_bottom_view_epub__slide_show;
    public static final int reading__reading_menu_view__tip = R.id.reading__reading_menu_view__tip;
    public static final int reading__reading_menu_view__comment = R.id.reading__reading_menu_view__comment;
    public static final int reading__reading_menu_view__comment_count = R.id.reading__reading_menu_view__comment_count;
    public static final int reading__reading_menu_view__download = R.id.reading__reading_menu_view__download;
    public static final int reading__reading_menu_bottom_view__options__slide_show = R.id.reading__reading_menu_bottom_view__options__slide_show;
    public static final int reading__reading_menu_bottom_view__options = R.id.reading__reading_menu_bottom_view__options;
    public static final int reading__reading_menu_bottom_view__brightness = R.id.reading__reading_menu_bottom_view__brightness;
    public static final int reading__reading_menu_view__next = R.id.reading__reading_menu_view__next;
    public static final int reading__reading_menu_view__prev = R.id.reading__reading_menu_view__prev;
    public static final int reading__comic_option_view__horizontal = R.id.reading__comic_option_view__horizontal;
    public static final int reading__comic_option_view__vertical = R.id.reading__comic_option_view__vertical;
    public static final int reading__comic_option_view__landscape = R.id.reading__comic_option_view__landscape;
    public static final int reading__reading_menu_view__report = R.id.reading__reading_menu_view__report;
    public static final int reading__slide_show_view__prev = R.id.reading__slide_show_view__prev;
    public static final int reading__slide_show_view__next = R.id.reading__slide_show_view__next;
    public static final int reading__slide_show_view__exit = R.id.reading__slide_show_view__exit;
    public static final int reading__report_view__text = R.id.reading__report_view__text;
    public static final int reading__report_view__submit = R.id.reading__report_view__submit;
}
