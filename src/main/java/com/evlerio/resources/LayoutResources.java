package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's layouts under the name the reading menus read them by.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int reading__reading_menu_view_comic = R.layout.reading__reading_menu_view_comic;
    public static final int reading__comic_option_horizontal_view = R.layout.reading__comic_option_horizontal_view;
    public static final int reading__comic_option_vertical_view = R.layout.reading__comic_option_vertical_view;
    public static final int reading__reading_menu_view_text = R.layout.reading__reading_menu_view_text;
    public static final int reading__slide_show_view = R.layout.reading__slide_show_view;
    public static final int reading__report_view = R.layout.reading__report_view;
}
