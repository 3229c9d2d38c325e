package com.evlerio.reader.ui.personal;

import android.text.TextUtils;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.ui.general.DkToast;

/**
 * Once the purchased books are synced the view shows them; a failure's message, if any, is shown.
 */
class PurchasedBooksSyncCallback implements AsyncCallback<Void> {
    final PurchasedBooksView view;

    PurchasedBooksSyncCallback(PurchasedBooksView view) {
        this.view = view;
    }

    @Override
    public void onOk(Void result) {
        this.view.showBooks();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            DkToast.makeText(this.view.getContext(), errorMessage, 0).show();
        }
    }
}
