package com.evlerio.reader.ui.bookshelf;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Says the menu's name when it opens, for a screen reader.
 */
class MenuAccessibilityDelegate extends View.AccessibilityDelegate {
    final BookshelfMenuView menu;

    MenuAccessibilityDelegate(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setContentDescription(host.getContentDescription());
    }
}
