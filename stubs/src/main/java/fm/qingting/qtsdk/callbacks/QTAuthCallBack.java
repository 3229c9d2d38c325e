package fm.qingting.qtsdk.callbacks;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.entity.UserToken;

/** Stand-in for the QingTing SDK's login callback (the SDK part is not served). */
public interface QTAuthCallBack {
    void onComplete(UserToken token);

    void onException(QTException e);

    void onCancel();
}
