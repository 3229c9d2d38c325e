/*
 * Builds the bookshelf's main menu from a layout, looks up the reader, bookshelf and selection
 * features from the context, and attaches one click listener per entry. The import and purchase
 * entries defer their work: each sets an on-closed action and calls requestBack. showSubMenu
 * switches to a submenu in the same way, first copying this menu's offset and anchor onto it. The
 * show-books entry mirrors the bookshelf feature's local-books flag. onActive refreshes the
 * purchased label and dot each time the menu becomes active.
 */
package com.evlerio.reader.ui.bookshelf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.ThemeFeature;
import com.evlerio.res.Drawables;
import com.evlerio.res.Layouts;
import com.evlerio.res.Strings;
import com.evlerio.res.ViewIds;

public class BookshelfMenuView extends BookshelfSubMenu {
    private final TextView showBooksText;
    private final TextView purchasedText;
    private final View purchasedDot;
    /**
     * Package-private so the click listeners and runnables can reach these features through the
     * menu.
     */
    final ReaderFeature readerFeature;
    final BookshelfBookProvider bookshelfFeature;
    final BookshelfView selectionFeature;

    public BookshelfMenuView(ViewContext context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(Layouts.bookshelf__bookshelf_menu_view, null);

        readerFeature = getContext().queryFeature(ReaderFeature.class);
        bookshelfFeature = getContext().queryFeature(BookshelfBookProvider.class);
        selectionFeature = getContext().queryFeature(BookshelfView.class);

        showBooksText = (TextView) contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__show_books);
        TextView signInView = (TextView) contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__show_sign_in);
        purchasedText = (TextView) contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__purchased_books_text);
        purchasedDot = contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__purchased_books_dot);

        contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__purchased_books).setOnClickListener(new PurchaseClickListener(this));
        // The constructor only styles the shown state. When local books are hidden, the layout's
        // own icon and color stay until refreshShowBooksState runs.
        if (bookshelfFeature.isShowLocalBooks()) {
            Drawable showIcon = getResources().getDrawable(Drawables.bookshelf__bookshelf_menu_view__show);
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set first
            // or the icon draws with empty bounds.
            showIcon.setBounds(0, 0, showIcon.getMinimumWidth(), showIcon.getMinimumHeight());
            showBooksText.setCompoundDrawables(null, showIcon, null, null);
            showBooksText.setTextColor(Color.rgb(240, 130, 24));
        }
        showBooksText.setOnClickListener(new ShowBooksClickListener(this));

        contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__import_local_books)
            .setOnClickListener(new ImportLocalClickListener(this));
        contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__show_wifi)
            .setOnClickListener(new WifiClickListener(this));

        signInView.setOnClickListener(new SignInClickListener(this));
        contentView.findViewById(ViewIds.bookshelf__bookshelf_menu_view__bookshelf_style)
                .setOnClickListener(new BookshelfStyleClickListener(this));

        setMenuContentView(contentView);

        // The menu is offset by the theme's page header height, so it opens below the header.
        int headerHeight = ManagedContext.from(getContext())
                .queryFeature(ThemeFeature.class)
                .getTheme()
                .getPageHeaderHeight();
        setMenuOffset(headerHeight);

        getContentView().setContentDescription(getString(Strings.bookshelf__bookshelf_header_view__menu__content_description));
        getContentView().setAccessibilityDelegate(new MenuAccessibilityDelegate(this));
    }

    /**
     * Orange with the show icon when local books are shown, grey with the hide icon otherwise.
     * Bounds are set before each setCompoundDrawables call for the same reason as in the
     * constructor.
     */
    final void refreshShowBooksState() {
        Drawable icon;
        if (bookshelfFeature.isShowLocalBooks()) {
            icon = getResources().getDrawable(Drawables.bookshelf__bookshelf_menu_view__show);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            showBooksText.setCompoundDrawables(null, icon, null, null);
            showBooksText.setTextColor(Color.rgb(240, 130, 24));
        } else {
            icon = getResources().getDrawable(Drawables.bookshelf__bookshelf_menu_view__hide);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            showBooksText.setCompoundDrawables(null, icon, null, null);
            showBooksText.setTextColor(Color.rgb(141, 141, 141));
        }
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        // Records the opened preference on the first activation only, and only while it is still
        // unset.
        if ((firstTime) && (!PersonalPrefs.get().isBookshelfMenuOpened())) {
            PersonalPrefs.get().setBookshelfMenuOpened(true);
        }
        // Anonymous accounts get the purchased label; every other account type gets the to-own
        // label.
        if (AccountManager.get().getAccountType().equals(AccountType.ANONYMOUS)) {
            this.purchasedText.setText(Strings.surfing__shared__purchased);
        } else {
            this.purchasedText.setText(Strings.bookshelf__add_book_menu_view__to_own);
        }
        // This only makes the dot visible; nothing here hides it when the flag is clear.
        if (PersonalPrefs.get().hasPurchasedUpdate()) {
            this.purchasedDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The submenu inherits this menu's offset and anchor so it opens in the same place.
     */
    public void showSubMenu(BookshelfSubMenu subMenu) {
        subMenu.setMenuOffset(getMenuOffset());
        subMenu.setMenuAnchor(getMenuAnchor());
        setOnClosedAction(new SubMenuSwitchRunnable(this, subMenu));

        // Closing this menu runs the on-closed action set above, which brings up the submenu.
        requestBack();
    }
}
