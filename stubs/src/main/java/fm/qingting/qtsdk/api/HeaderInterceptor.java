package fm.qingting.qtsdk.api;

import java.io.IOException;

import fm.qingting.qtsdk.QTSDK;
import fm.qingting.qtsdk.util.DeviceUtil;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in for the QingTing SDK's header interceptor (the SDK part is not served): the device and the client on every call. */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("QT-Device-Id", DeviceUtil.getDeviceId())
                .header("QT-Client-Id", QTSDK.getClientId())
                .build());
    }
}
