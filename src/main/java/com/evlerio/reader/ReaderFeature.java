package com.evlerio.reader;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.ui.ThemeFeature;

/**
 * The app's navigator, registered by the main window: it pushes pages, half pages and popups over the
 * home and takes them away again.
 */
public interface ReaderFeature extends ThemeFeature {
    void pushPage(Controller page);

    void pushPageSmoothly(Controller page, Runnable onDone);

    void pushHalfPage(Controller page);

    void pushHalfPageSmoothly(Controller page, Runnable onDone);

    void pushPopupPageSmoothly(Controller page, Runnable onDone);

    void showPopup(Controller popup);

    void showPopupSmoothly(Controller popup, Runnable onDone);

    /**
     * Takes every page and popup away, so that the home shows, then runs onDone.
     */
    void goHome(Runnable onDone);

    /**
     * Shows what the uri names: a home tab by its name; false if nothing here answers to it.
     */
    boolean navigate(String uri, Object args, boolean smoothly, Runnable onDone);

    void prompt(String message);

    void updateSystemUi(boolean animate);

    void addSystemUiConditioner(Controller conditioner);

    /** Opens the shelf book in its reader: an audio book on the player page. */
    void openBook(BookshelfBook book);

    /** Opens the book with the id, putting it on the shelf first if it is not there. */
    void openBook(String bookId, Object args);

    /** Shows the floating player over the window while the player page is away. */
    void showAudioDialog();

    /** Shares the book from the page. */
    void shareBooks(Controller page, Book book);

    /** Shows the daily sign-in panel as a half page; the callback gets the panel. */
    void showSignInPanel(com.evlerio.core.sys.ResultCallback callback);

    /** Shows the store's home page of the book over the window. */
    void showBookHomePage(com.evlerio.core.app.ViewContext context, String bookId, Runnable onDone);
}
