package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ViewContext;
import com.evlerio.resources.LayoutResources;

/**
 * The reading menu of a text book: previous and next page, and the report entry.
 */
class TextReadingMenuView extends ReadingMenuBase {
    TextReadingMenuView(ViewContext context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        return inflate(LayoutResources.reading__reading_menu_view_text, null);
    }
}
