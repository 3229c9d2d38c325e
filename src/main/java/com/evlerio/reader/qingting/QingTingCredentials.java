/*
 * Immutable token bundle that moves between three forms: the JSON text the backend returns, the
 * same JSON produced by toString, and the SDK's UserToken used for third-party login.
 */
package com.evlerio.reader.qingting;

import android.text.TextUtils;

import fm.qingting.qtsdk.entity.UserToken;

import org.json.JSONException;
import org.json.JSONObject;

public class QingTingCredentials {

    public final String accessToken;
    public final String refreshToken;
    public final String userId;
    public final int expiresIn;

    public QingTingCredentials(String accessToken, String refreshToken, int expiresIn, String userId) {
        super();
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        // Uses the same keys that fromJson reads, so toString output can be parsed back by
        // fromJson.
        JSONObject json = new JSONObject();
        try {
            json.put("access_token", this.accessToken);
            json.put("refresh_token", this.refreshToken);
            json.put("expire", this.expiresIn);
            json.put("qt_user_id", this.userId);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    public static QingTingCredentials fromJson(String str) {
        QingTingCredentials credentials = null;
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject json = new JSONObject(str);
                // Only qt_user_id is required: getString throws when it is missing and the method
                // returns null, while the other fields default to an empty string or 0.
                credentials = new QingTingCredentials(json.optString("access_token"), json.optString("refresh_token"), json.optInt("expire"), json.getString("qt_user_id"));
            } catch (JSONException e) {
            }
        }
        return credentials;
    }

    public UserToken toUserToken() {
        UserToken token = new UserToken();
        token.setAccessToken(accessToken);
        token.setRefreshToken(refreshToken);
        token.setExpiresIn(expiresIn);
        token.setUserId(userId);
        return token;
    }
}
