package com.evlerio.reader.ui.reading;

import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * A panel over the reading page for the account: the daily sign-in, whose result it shows.
 */
class ReadingPanel extends PopupView {
    final TextView resultView;
    private boolean mShowing = false;

    ReadingPanel(ViewContext context) {
        super(context);
        resultView = new TextView(context);
        setContentView(resultView);
    }

    boolean isShowing() {
        return mShowing;
    }

    void hide() {
        mShowing = false;
        getContext().queryFeature(ReadingFeature.class).hideMenu(null);
    }

    /** Signs the account in for the day, then shows the first text and the result (or the second text if it fails). */
    void signIn(String firstText, String secondText) {
        mShowing = true;
        getContext().queryFeature(ReadingFeature.class).showMenu(this);
        AccountManager.get().queryAccount(new AccountQueryOpener(this, firstText, secondText));
    }
}
