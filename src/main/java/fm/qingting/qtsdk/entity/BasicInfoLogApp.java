/*
 * Holds the app fields for the log, read once at construction: SDK version, package, login flag
 * and client id.
 */
package fm.qingting.qtsdk.entity;

import android.text.TextUtils;

import fm.qingting.qtsdk.QTSDK;
import fm.qingting.qtsdk.api.QTUserCenter;

class BasicInfoLogApp {

    String ver = "special-0.1.4";

    String pkg = "";

    /**
     * True when the current user id is non-empty.
     */
    boolean login = !TextUtils.isEmpty(QTUserCenter.getQTUserId());

    String clientId = QTSDK.mClientId;

}
