package fm.qingting.qtsdk.util;

import java.io.IOException;

import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.api.QTUserCenter;
import okhttp3.Request;

/**
 * Stand-in for the QingTing SDK's request signer (the SDK part is not served): puts a live access token
 * in the "QT-Access-Token" header. A request that carries that header already keeps it ("" drops it):
 * those are the token and log calls, which the client id and secret authorize.
 */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static Request sign(Request request) throws QTException {
        String given = request.header("QT-Access-Token");
        if (given != null) {
            return given.isEmpty() ? request.newBuilder().removeHeader("QT-Access-Token").build() : request;
        }
        try {
            return request.newBuilder().header("QT-Access-Token", QTUserCenter.getToken()).build();
        } catch (IOException e) {
            throw new QTException(e.getMessage(), 401);
        }
    }
}
