package com.beltevo.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.beltevo.sdk.callback.OkHttpCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Part of the comic SDK whose source isn't here: builds a GET request (a URL and its query
 * parameters) and sends it over okhttp3 when its callback is set. The answer's body, or the
 * failure (a non-2xx status too), reaches the callback on the main thread.
 */
public final class OkHttpUtils {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private HttpUrl.Builder mUrl = null;
    private boolean mSynchronous = false;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return new OkHttpUtils();
    }

    public static Handler getHandler() {
        return sHandler;
    }

    public OkHttpUtils url(String url) {
        mUrl = HttpUrl.get(url).newBuilder();
        return this;
    }

    public OkHttpUtils add(String name, String value) {
        mUrl.addQueryParameter(name, value);
        return this;
    }

    /** A GET; when synchronous, it is sent on the calling thread and answers there. */
    public OkHttpUtils get(boolean synchronous) {
        mSynchronous = synchronous;
        return this;
    }

    public void setCallBack(OkHttpCallBack callBack) {
        Call call = sClient.newCall(new Request.Builder().url(mUrl.build()).get().build());
        if (mSynchronous) {
            try (Response response = call.execute()) {
                answer(callBack, response);
            } catch (IOException e) {
                callBack.onFail(e);
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sHandler.post(() -> callBack.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.isSuccessful() ? r.body().string() : null;
                    sHandler.post(() -> answer(callBack, r.code(), body));
                } catch (IOException e) {
                    sHandler.post(() -> callBack.onFail(e));
                }
            }
        });
    }

    private static void answer(OkHttpCallBack callBack, Response response) throws IOException {
        answer(callBack, response.code(), response.isSuccessful() ? response.body().string() : null);
    }

    private static void answer(OkHttpCallBack callBack, int code, String body) {
        if (body == null) {
            callBack.onFail(new IOException("HTTP " + code));
        } else {
            callBack.onSuccess(body);
        }
    }
}
