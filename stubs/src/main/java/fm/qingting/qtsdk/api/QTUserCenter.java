package fm.qingting.qtsdk.api;

import java.io.IOException;

import fm.qingting.qtsdk.QTSDK;
import fm.qingting.qtsdk.entity.UserInfo;
import fm.qingting.qtsdk.entity.UserToken;
import fm.qingting.qtsdk.util.PrefsHelper;

/**
 * Stand-in for the QingTing SDK's user state (the SDK part is not served): the user's token, kept in
 * the SDK's preferences ("key_qingting_token"), and the user's info.
 */
public final class QTUserCenter {
    public static UserInfo userInfo = null;
    private static volatile UserToken sToken = null;

    private QTUserCenter() {
    }

    /** The user's QingTing id, "" with no user token. */
    public static String getQTUserId() {
        UserToken token = sToken;
        return token == null || token.getUserId() == null ? "" : token.getUserId();
    }

    /** A null token clears the one held; a token is saved too. */
    public static void setUserToken(UserToken token) {
        sToken = token;
        if (token != null) {
            PrefsHelper.put(QTSDK.getContext(), "key_qingting_token", token.toJson());
        }
    }

    public static UserToken getUserToken() {
        return sToken;
    }

    /** A live access token: the held one, refreshed or new from the server when it expired. Blocks. */
    public static String getToken() throws IOException {
        return QTDataCenter.requestBlockingToken();
    }

    public static void clear() {
        sToken = null;
        userInfo = null;
    }
}
