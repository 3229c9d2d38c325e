package fm.qingting.qtsdk.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the QingTing SDK's access token (the SDK part is not served): the tokens, their life in
 * seconds and when they were issued, as JSON for the SDK's preferences.
 */
public class UserToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("issued_at")
    private long issuedAt = System.currentTimeMillis();

    /** Null for empty or malformed JSON. */
    public static UserToken fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserToken.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Past its life since it was issued (a token that the server gave arrives with issued_at unset: now). */
    public boolean isExperied() {
        return System.currentTimeMillis() >= issuedAt + expiresIn * 1000L;
    }
}
