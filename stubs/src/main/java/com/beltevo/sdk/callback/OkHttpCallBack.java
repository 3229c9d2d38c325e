package com.beltevo.sdk.callback;

/**
 * Part of the comic SDK whose source isn't here: hears the body of an HTTP answer, or the failure.
 */
public interface OkHttpCallBack {
    void onSuccess(String body);

    void onFail(Exception error);
}
