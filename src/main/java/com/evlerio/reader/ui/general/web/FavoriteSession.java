/*
 * Web session that adds a book to, or removes it from, the account's wish list, depending on the
 * controller's mFav flag when the session runs. onSessionTry makes the request and stores the
 * reply. onSessionSucceeded then updates the button icon, shows a toast and flips mFav, but only
 * when the server code is 0. Any other code, or a failed session, leaves mFav unchanged and shows
 * the failure string for the same direction.
 */
package com.evlerio.reader.ui.general.web;

import android.widget.ImageView;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.res.R;

class FavoriteSession extends WebSession {
    final Account account;
    final FavAccountQueryListener queryListener;
    /**
     * Holds the server reply from onSessionTry for onSessionSucceeded; it starts as an empty
     * WebResult.
     */
    WebResult<Void> result = new WebResult<>();

    FavoriteSession(FavAccountQueryListener accountQueryListener, SessionConfig sessionConfig, Account account) {
        super(sessionConfig);
        this.queryListener = accountQueryListener;
        this.account = account;
    }

    @Override
    protected void onSessionTry() throws Exception {
        BookUploadApi bookUploadApi = new BookUploadApi(this, new AccountHandle(this.account));
        // When mFav is true this click adds the book; when it is false the click removes it.
        if (this.queryListener.clickListener.task.controller.mFav) {
            this.result = bookUploadApi.addToWishList(this.queryListener.clickListener.task.bookId);
        } else {
            this.result = bookUploadApi.removeFromWishList(this.queryListener.clickListener.task.bookId);
        }
    }

    @Override
    protected void onSessionSucceeded() {
        // Code 0 counts as success. The icon and toast are picked from mFav before it is flipped,
        // so a successful add shows the unwish icon and the add toast.
        if (this.result.code == 0) {
            ((ImageView) this.queryListener.clickListener.buttonView).setImageResource(this.queryListener.clickListener.task.controller.mFav ? R.drawable.store__header_view_button__unwish : R.drawable.store__header_view_button__wish);
            DkToast.makeText(this.queryListener.clickListener.task.controller.getContext(), this.queryListener.clickListener.task.controller.mFav ? R.string.store__book_detail_view__add_fav : R.string.store__book_detail_view__remove_fav, 0).show();
            // The flag is flipped last so that the next click does the opposite action.
            this.queryListener.clickListener.task.controller.mFav = !this.queryListener.clickListener.task.controller.mFav;
            return;
        }
        DkToast.makeText(this.queryListener.clickListener.task.controller.getContext(), this.queryListener.clickListener.task.controller.mFav ? R.string.store__book_detail_view__add_fav_failed : R.string.store__book_detail_view__remove_fav_failed, 0).show();
    }

    @Override
    protected void onSessionFailed() {
        // The failure toast uses the same mFav direction, because the flag was not flipped.
        DkToast.makeText(this.queryListener.clickListener.task.controller.getContext(), this.queryListener.clickListener.task.controller.mFav ? R.string.store__book_detail_view__add_fav_failed : R.string.store__book_detail_view__remove_fav_failed, 0).show();
    }
}
