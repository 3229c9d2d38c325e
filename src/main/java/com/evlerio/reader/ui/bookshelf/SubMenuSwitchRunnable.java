package com.evlerio.reader.ui.bookshelf;

/**
 * Shows the sub-menu once the menu has closed.
 */
class SubMenuSwitchRunnable implements Runnable {
    final BookshelfMenuView menu;
    final BookshelfSubMenu subMenu;

    SubMenuSwitchRunnable(BookshelfMenuView menu, BookshelfSubMenu subMenu) {
        this.menu = menu;
        this.subMenu = subMenu;
    }

    @Override
    public void run() {
        menu.selectionFeature.setViewMode(subMenu);
    }
}
