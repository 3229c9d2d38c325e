/*
 * Signs in through BookshelfManager3 using the JSON held by the dispatcher, and records a click
 * event before signing in.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.UmengManager;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

class SignInTask implements ThrowingRunnable {
    final SignInDispatcher parent;

    SignInTask(SignInDispatcher signInDispatcher) {
        this.parent = signInDispatcher;
    }

    public void run() throws Exception {
        // Without a BookshelfManager3 nothing runs, not even the analytics event.
        if (BookshelfManager3.get() != null) {
            UmengManager.get().onEvent("PERSONAL_CHECK_IN_CLICK_V2", "签到");
            // An empty or null JSON string signs in with null info. Otherwise the controller
            // converts the JSON with second argument 0, where SignOutTask passes 1.
            if (TextUtils.isEmpty(this.parent.json)) {
                BookshelfManager3.get().signIn((DkSignInInfo) null);
                return;
            }
            BookshelfManager3.get().signIn(this.parent.bridge.controller.jsonToDkSignInInfo(this.parent.json, 0));
        }
    }
}
