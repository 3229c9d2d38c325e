/*
 * Web session that fetches purchase information for one chapter of an audio book and hands it to
 * the controller. The request runs in onSessionTry with the personal account. The result is kept
 * only when the service code is 0. onSessionClosed then passes it, or null, to showPurchaseUi
 * along with the book and index.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;

import org.json.JSONObject;

class PurchaseInfoSession extends WebSession {
    final AbkController controller;
    final Book book;
    final BookChapter chapter;
    final int index;
    WebResult<JSONObject> response = null;
    JSONObject purchaseInfo = null;

    PurchaseInfoSession(AbkController controller, SessionConfig config,
           Book book, BookChapter chapter, int index) {
        super(config);
        this.controller = controller;
        this.book = book;
        this.chapter = chapter;
        this.index = index;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // The chapter price is cast to int before it is sent, which drops any fractional part.
        response = new com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService
                (this, new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class)))
                .fetchPurchaseInfo(book.getBookId(), chapter.chapterId, index, (int)chapter.price);
    }

    @Override
    protected void onSessionSucceeded() {
        // Any nonzero code leaves purchaseInfo null.
        if (response.code == 0) {
            purchaseInfo = response.value;
        }
    }

    @Override
    protected void onSessionFailed() {
       
    }

    @Override
    protected void onSessionClosed() {
        controller.showPurchaseUi(purchaseInfo, book, index);
    }
}
