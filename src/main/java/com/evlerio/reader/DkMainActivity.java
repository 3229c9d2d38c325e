package com.evlerio.reader;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.PermissionHost;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.core.sys.permission.PermissionManager;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.cloud.push.PushClientBridge;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.ui.PageLayoutProvider;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.bookshelf.BookshelfController;
import com.evlerio.reader.ui.account.WeChatShareDialog;
import com.evlerio.reader.ui.audio.AbkController;
import com.evlerio.reader.ui.audio.AudioFloatView;
import com.evlerio.reader.ui.general.TabPagesController;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.reader.ui.surfing.SurfingController;
import com.evlerio.reader.ui.welcome.WebAccessDialog;
import com.evlerio.reader.ui.personal.PersonalController;
import com.evlerio.reader.ui.bookshelf.SignInStatusController;
import com.evlerio.reader.ui.reading.ReadingPage;

import java.util.ArrayList;

/**
 * The launcher activity: the app's main window. It registers the navigator (ReaderFeature) and the
 * page stack on its context; the stack holds the home, with its bookshelf, store and personal tabs, and
 * the pages, half pages and popups shown over it.
 */
public class DkMainActivity extends PermissionHost {
    static final int[] TAB_NAMES = {R.string.ui_frame__tab_bookshelf, R.string.ui_frame__tab_store, R.string.ui_frame__tab_personal};

    private ManagedContext mContext = null;
    PageStack mPageStack = null;
    TabPagesController mHome = null;
    final ArrayList<Controller> mSystemUiConditioners = new ArrayList<>();
    final MainTheme mTheme = new MainTheme(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = new ManagedContext(this);
        mContext.registerFeature(new MainNavigator(this));
        // The guide tips hear the user's inputs (the comic slide show's gesture)
        mContext.registerFeature(new com.evlerio.reader.ui.welcome.DkTipManager());
        mHome = new TabPagesController(mContext);
        mHome.getContentView().setBackgroundColor(Color.WHITE);
        mHome.addTab(new BookshelfController(mContext), getString(TAB_NAMES[0]));
        mHome.addTab(new SurfingController(mContext), getString(TAB_NAMES[1]));
        mHome.addTab(new PersonalController(mContext), getString(TAB_NAMES[2]));
        mPageStack = new PageStack(mContext, mHome);
        mContext.registerFeature(mPageStack);
        setContentView(mPageStack.getContentView());
        // Clicks on the window's pages, and on those shown later, are logged.
        AutoLogger.getInstance().getViewTracker().track(mPageStack.getContentView());
        mPageStack.attach();
        mPageStack.activate();
        // The pushes that arrive from now on, and a wake-up that waited for the window, reach it.
        PushClientBridge.get().setEventListener(new MainPushListener(mContext));
        // A CTA build asks first whether the app may go on the network, until told not to ask again.
        if (DkApp.get().inCtaMode() && !DkApp.get().isWebAccessConfirmed()) {
            new WebAccessDialog(this).show();
        }
        PermissionManager.getInstance().requestPermissions(this, new StartupPermissionCallback());
    }

    @Override
    public void onBackPressed() {
        if (!mPageStack.onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        PushClientBridge.get().setEventListener(null);
        mPageStack.deactivate();
        mPageStack.detach();
        super.onDestroy();
    }

    static class MainNavigator implements ReaderFeature {
        final DkMainActivity activity;

        MainNavigator(DkMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void pushPage(Controller page) {
            activity.mPageStack.push(page, PageStack.PAGE);
        }

        @Override
        public void pushPageSmoothly(Controller page, Runnable onDone) {
            activity.mPageStack.pushPageSmoothly(page, onDone);
        }

        @Override
        public void pushHalfPage(Controller page) {
            activity.mPageStack.push(page, PageStack.HALF_PAGE);
        }

        @Override
        public void pushHalfPageSmoothly(Controller page, Runnable onDone) {
            pushHalfPage(page);
            if (onDone != null) {
                onDone.run();
            }
        }

        @Override
        public void pushPopupPageSmoothly(Controller page, Runnable onDone) {
            showPopupSmoothly(page, onDone);
        }

        @Override
        public void showPopup(Controller popup) {
            activity.mPageStack.push(popup, PageStack.POPUP);
        }

        @Override
        public void showPopupSmoothly(Controller popup, Runnable onDone) {
            showPopup(popup);
            if (onDone != null) {
                onDone.run();
            }
        }

        @Override
        public void goHome(Runnable onDone) {
            activity.mPageStack.goHome(onDone);
        }

        @Override
        public boolean navigate(String uri, Object args, boolean smoothly, Runnable onDone) {
            String host = Uri.parse(uri).getHost();
            for (int i = 0; i < TAB_NAMES.length; ++i) {
                if (host != null && host.split("\\.")[0].equalsIgnoreCase(activity.getString(TAB_NAMES[i]))) {
                    goHome(null);
                    activity.mHome.setCurrentPage(i);
                    if (onDone != null) {
                        onDone.run();
                    }
                    return true;
                }
            }
            // A web address opens in a store page.
            if (uri.startsWith("http")) {
                StorePageController page = StorePageController.createWebPage(activity.mContext);
                page.loadUrl(uri);
                pushPageSmoothly(page, onDone);
                return true;
            }
            return false;
        }

        /** A book opens in the reading page; an audio book, until the audio page comes, in a page with its title and text. */
        @Override
        public void openBook(BookshelfBook book) {
            BookshelfManager.get().touchBook(book);
            ReaderEnv.get().addBookOpenTimes();
            if (book instanceof Book && ((Book) book).isAudioBook()) {
                AbkController page = AbkController.createAudioPage(activity.mContext, (Book) book);
                if (!page.isAttached()) {
                    pushPage(page);
                }
            } else if (book instanceof Book && book.getBookContent() != BookContent.AUDIO_TEXT) {
                pushPageSmoothly(new ReadingPage(activity.mContext, (Book) book), null);
            } else {
                pushPageSmoothly(new BookPage(activity.mContext, book), null);
            }
        }

        @Override
        public void openBook(String bookId, Object args) {
            BookshelfBook book = BookshelfManager.get().findBook(bookId);
            openBook(book != null ? book : BookshelfManager.get().addBook(bookId, "", ""));
        }

        @Override
        public void prompt(String message) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateSystemUi(boolean animate) {
            // The top page, then each conditioner while it is active, choose a light or dark status bar.
            ValueHolder<Boolean> light = new ValueHolder<>(Boolean.TRUE);
            activity.mPageStack.getTopPage().chooseStatusBarStyle(light);
            for (Controller conditioner : activity.mSystemUiConditioners) {
                conditioner.chooseStatusBarStyle(light);
            }
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(light.getValue() ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        }

        @Override
        public void addSystemUiConditioner(Controller conditioner) {
            activity.mSystemUiConditioners.add(conditioner);
        }

        @Override
        public void showSignInPanel(com.evlerio.core.sys.ResultCallback callback) {
            SignInStatusController panel = new SignInStatusController(activity.mContext, true);
            pushHalfPage(panel);
            if (callback != null) {
                callback.run(panel);
            }
        }

        @Override
        public void showAudioDialog() {
            AudioFloatView view = AbkController.createAbkDialog(activity.mContext);
            int margin = ViewUtils.dip2px(activity, 16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            params.setMargins(margin, margin, margin, margin * 4);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
            view.startRotation();
        }

        @Override
        public void shareBooks(Controller page, Book book) {
            pushPage(new WeChatShareDialog(activity.mContext, false, "weixin", ServiceUrls.get().getBookDetailUrl(book.getBookUuid()),
                    book.getTitle(), book.getAuthor(), book.getCoverUri(), null, null, null));
        }

        @Override
        public PageLayoutProvider getTheme() {
            return activity.mTheme;
        }

        @Override
        public void showBookHomePage(com.evlerio.core.app.ViewContext context, String bookId, Runnable onDone) {
            com.evlerio.reader.ui.general.web.StorePageController page = new com.evlerio.reader.ui.general.web.StorePageController(context);
            page.loadUrl(com.evlerio.reader.common.webservices.evlerio.ServiceUrls.get().getBookDetailUrl(bookId));
            pushPageSmoothly(page, onDone);
        }
    }

    static class MainTheme implements PageLayoutProvider {
        final DkMainActivity activity;

        MainTheme(DkMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getPageHeaderHeight() {
            return ViewUtils.dip2px(activity, 48) + getPageHeaderPaddingTop();
        }

        @Override
        public int getPageHeaderPaddingTop() {
            return getHeaderPaddingTop();
        }

        @Override
        public int getHeaderPaddingTop() {
            // The window is laid out below the status bar, so headers need no room for it.
            return 0;
        }

        @Override
        public int getPageMargin() {
            return ViewUtils.dip2px(activity, 15);
        }

        @Override
        public int getPagePaddingBottom() {
            return 0;
        }
    }
}
