package fm.qingting.qtsdk.api;

import retrofit2.Callback;

/** Stand-in for the QingTing SDK's Retrofit callback base (the SDK part is not served). */
public abstract class ResponseCallback<T> implements Callback<T> {
}
