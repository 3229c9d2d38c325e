package fm.qingting.qtsdk.auth;

import android.app.Activity;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.callbacks.QTAuthCallBack;

/**
 * Stand-in for the QingTing SDK's user authorization (a sign-in service, not rebuilt): neither the
 * QingTing app (b) nor its authorization page (a) is here, so both flows answer with an error. The
 * app logs users in through its own account exchange (QTSDK.thirdPartLogin) instead.
 */
public class QTAuth {
    final Activity activity;
    QTAuthRequest request;

    public QTAuth(Activity activity) {
        this.activity = activity;
    }

    public QTAuth a(QTAuthRequest request) {
        this.request = request;
        return this;
    }

    public void a(QTAuthCallBack callBack) {
        callBack.onException(new QTException("QingTing authorization page is not available", -1));
    }

    public void b(QTAuthCallBack callBack) {
        callBack.onException(new QTException("QingTing app is not installed", -1));
    }
}
