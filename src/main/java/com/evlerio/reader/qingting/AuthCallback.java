/*
 * Receives the outcome of the SDK's third-party login started in loginWithAccount; completion,
 * errors and cancellation all do nothing, so no result of that login is acted on here.
 */
package com.evlerio.reader.qingting;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.callbacks.QTAuthCallBack;
import fm.qingting.qtsdk.entity.UserToken;

class AuthCallback implements QTAuthCallBack {

    final QingTingSdk manager;

    AuthCallback(QingTingSdk manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onComplete(UserToken userToken) {

    }

    @Override
    public void onException(QTException e) {

    }

    @Override
    public void onCancel() {

    }
}
