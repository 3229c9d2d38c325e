package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.OrderInfo;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.payment.PaymentOrder;
import com.evlerio.reader.domain.payment.PaymentRequest;
import com.evlerio.reader.ui.bookshelf.FlowChargingPrompter;
import com.evlerio.reader.ui.general.ProgressDialog;

import org.json.JSONObject;

/**
 * Orders the book at the store. A paid order puts the book on the shelf; an unpaid one goes to
 * payment, whose outcome the page hears.
 */
class OrderCreationSession extends WebSession {
    final PurchaseAccountListener accountListener;
    final ProgressDialog progressDialog;
    WebResult<OrderInfo> result = new WebResult<>();

    OrderCreationSession(PurchaseAccountListener accountListener, SessionConfig config, ProgressDialog progressDialog) {
        super(config);
        this.accountListener = accountListener;
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new StoreApi(this, AccountManager.get().getAccount()).createOrder(this.accountListener.detail.getBook().getBookUuid());
    }

    @Override
    protected void onSessionSucceeded() {
        this.progressDialog.dismiss();
        LinearBookDownloadTask task = this.accountListener.parent.downloadTask;
        if (this.result.code != 0) {
            task.parent.bridge.controller.web_notifyWeb(task.msgId, 2, "result", 2, "message", this.result.message);
        } else if (this.result.value.mPaid) {
            FlowChargingPrompter.prompt(task.parent.bridge.controller.getContext(), 1, new OrderChoiceHandler(this));
        } else {
            OrderInfo order = this.result.value;
            PaymentRequest payment = new PaymentRequest(new PaymentOrder(order.mOrderId, order.mBookId), order.mPrice);
            new QueryAccountTask(task.parent.bridge.controller, new JSONObject(), task.msgId, payment, "").run();
        }
    }

    @Override
    protected void onSessionFailed() {
        this.progressDialog.dismiss();
        LinearBookDownloadTask task = this.accountListener.parent.downloadTask;
        task.parent.bridge.controller.web_notifyWeb(task.msgId, 2, "result", 2, "message", getErrorMessage());
    }
}
