/*
 * Web session that fetches the current account's coupon total and writes it into the controller's
 * coupon label. onSessionTry runs both queries. onSessionSucceeded or onSessionFailed then sets
 * the label to the localized prefix followed by couponCount.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.res.Strings;

import java.util.ArrayList;
import java.util.List;

class CouponCountSession
extends PersonalWebSession {
    final AccountSummaryController controller;
    final AccountHandle account;
    int couponCount;
    private WebResult<Integer> couponResult;
    private WebResult<Integer> extraCouponResult;

    CouponCountSession(AccountSummaryController controller) {
        super(controller);
        this.account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
        this.couponCount = 0;
        this.controller = controller;
        this.couponResult = null;
        this.extraCouponResult = null;
    }

    @Override
    protected void onSessionTry() throws Exception {
        BookUploadApi bookUploadApi = new BookUploadApi(this, this.account);
        List<Integer> arrayList = new ArrayList<Integer>();
        arrayList.add(2);
        this.couponResult = bookUploadApi.queryCouponCount(-1, arrayList);
        this.extraCouponResult = bookUploadApi.queryExtraCouponCount();
    }

    @Override
    protected void onSessionSucceeded() {
        // The account was captured at construction. If another account has become current since
        // then, neither result is added and the label shows 0.
        if (PersonalPrefs.get().isCurrentAccount(this.account)) {
            // Each result is added only when its code is 0, so one failed query does not hide the
            // other. Values 3 and 2 give 5, and a failed extra query leaves 3.
            if (this.couponResult.code == 0) {
                this.couponCount += this.couponResult.value.intValue();
            }
            if (this.extraCouponResult.code == 0) {
                this.couponCount += this.extraCouponResult.value.intValue();
            }
        }
        this.controller.couponView.setText(this.controller.getString(Strings.personal__account_summary_view__my_coupon) + this.couponCount);
    }

    @Override
    protected void onSessionFailed() {
        // couponCount is only raised on success, so a failed session shows the prefix followed by
        // 0.
        this.controller.couponView.setText(this.controller.getString(Strings.personal__account_summary_view__my_coupon) + this.couponCount);
    }
}
