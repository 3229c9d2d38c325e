/*
 * Exposes the platform's HTTP API as static methods that issue Retrofit calls and report results
 * through QTCallback. updateHost builds the shared ApiService over one OkHttpClient, so it has to
 * run before any request method. Every call passes through the client's interceptors: requests are
 * signed, non-5xx error replies are rewritten to status 200 with a JSON ApiResponse body, and 5xx
 * replies, malformed error bodies and transport errors fail the call. The async methods then hand
 * the body's data and its exception to the callback, or wrap a failure in QTException.
 * requestBlockingToken instead runs synchronously and caches the token in QTUserCenter.
 */
package fm.qingting.qtsdk.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import fm.qingting.qtsdk.IspUtils;
import fm.qingting.qtsdk.QTException;
import fm.qingting.qtsdk.QTSDK;
import fm.qingting.qtsdk.util.AppInfo;
import fm.qingting.qtsdk.util.DeviceInfo;
import fm.qingting.qtsdk.util.DeviceUtil;
import fm.qingting.qtsdk.util.RequestSigner;
import fm.qingting.qtsdk.callbacks.QTCallback;
import fm.qingting.qtsdk.entity.Category;
import fm.qingting.qtsdk.entity.Channel;
import fm.qingting.qtsdk.entity.ChannelPrmission;
import fm.qingting.qtsdk.entity.ChannelProgram;
import fm.qingting.qtsdk.entity.Editions;
import fm.qingting.qtsdk.entity.PlayHistory;
import fm.qingting.qtsdk.entity.Podcaster;
import fm.qingting.qtsdk.entity.QTListEntity;
import fm.qingting.qtsdk.entity.QTOrderEntity;
import fm.qingting.qtsdk.entity.Radio;
import fm.qingting.qtsdk.entity.RadioProgramList;
import fm.qingting.qtsdk.entity.SimpleChannel;
import fm.qingting.qtsdk.entity.UserInfo;
import fm.qingting.qtsdk.entity.UserToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static-only holder whose state is the static fields below, shared by every caller and thread.
 */
public class QTDataCenter {

    /**
     * Set by updateHost. Assigning it directly does not rebuild service, so requests keep using
     * the host from the last updateHost call.
     */
    public static String BASE_URL = "";
    /**
     * Null until updateHost runs; the request methods dereference it without a check, so calling
     * one first throws NullPointerException.
     */
    private static ApiService service;
    /**
     * One client shared by every service built in updateHost. Application interceptors run in the
     * order added: HeaderInterceptor, then the signing and rewriting interceptor, then the logger.
     * The logger is innermost, so it sees the signed request and the raw server response before
     * that response is rewritten. Connect, read and write each time out after 10 seconds.
     */
    private static final OkHttpClient httpClient = new OkHttpClient().newBuilder()
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new Interceptor() {
                // Turns every outcome except a 5xx, an unparseable error body, a bodiless 3xx/4xx
                // or an I/O failure into an HTTP 200 with a JSON ApiResponse body. Retrofit then
                // hands it to onResponse, and the callbacks read errors from the body instead of
                // from the status code.
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // Starts null and is assigned in each branch; if the QTException path runs,
                    // its synthetic response is what gets returned.
                    okhttp3.Response response = null;
                    try {
                        // The signed request, not chain.request(), goes down the chain; a
                        // QTException thrown anywhere in this try is caught below.
                        response = chain.proceed(RequestSigner.sign(chain.request()));
                        // A 5xx carries no body for the callbacks, so it fails the call and
                        // reaches onFailure.
                        if (response.code() >= 500) {
                            // Closed before throwing so the body is released; code() and message()
                            // stay readable afterward for the exception text.
                            response.close();
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        // Error responses are rewrapped as 200 so the body still reaches the callbacks
                        if (response.code() > 200 && response.code() < 500) {
                            ApiResponse res;
                            try {
                                // string() consumes and closes the original body, which is why a
                                // new response is built below rather than passing this one on.
                                // Gson returns null for an empty body.
                                res = new Gson().fromJson(response.body().string(),  ApiResponse.class);
                            } catch (JsonParseException e) {
                                // Malformed JSON becomes an IOException so the call fails and
                                // onFailure receives it.
                                throw new IOException(e);
                            }
                            // Null means an empty body. For 201..299, isSuccessful() is true, so a
                            // blank ApiResponse is used; for 300..499 the call fails. Example: a
                            // 204 with no body yields a 200 carrying a blank ApiResponse, while a
                            // 404 with no body throws "HTTP 404 ...".
                            if (res == null) {
                                if (!response.isSuccessful()) {
                                    throw new IOException("HTTP " + response.code() + " " + response.message());
                                }
                                res = new ApiResponse();
                            }
                            // Prefers the server's message to the HTTP reason phrase. For example,
                            // "Unauthorized" is replaced whenever the body carries its own
                            // message.
                            String message = res.getMessage() != null ? res.getMessage() : response.message();
                            // Built from scratch with chain.request() (the request as it reached
                            // this interceptor, before signing) and HTTP/1.1; the server reply's
                            // headers are not copied.
                            response = new okhttp3.Response.Builder()
                                    .request(chain.request())
                                    .protocol(Protocol.HTTP_1_1).code(200)
                                    .message(message)
                                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(res)))
                                    .build();
                        }

                    } catch (QTException e) {
                        // A QTException becomes a 200 carrying its error code and message, so the
                        // failure still arrives through onResponse and the body's getException
                        // rather than onFailure. The status message is e.toString(), while the
                        // body message is getMessage().
                        ApiResponse res = new ApiResponse();
                        res.setErrorCode(e.getErrorCode());
                        res.setMessage(e.getMessage());
                        response = new okhttp3.Response.Builder()
                                .request(chain.request())
                                .protocol(Protocol.HTTP_1_1).code(200)
                                .message(e.toString())
                                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(res)))
                                .build();
                    }
                    // Status 200 passes through unchanged. Everything in 201..499 with a JSON
                    // body has been replaced by a 200; any other body fails the call.
                    return response;
                }
            })
            .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                // Called for each line the logger produces at BODY level, including headers and
                // full bodies; lines are written to logcat only while QTSDK.Debug is true.
                @Override
                public void log(String message) {
                    if (QTSDK.Debug){
                        Log.i("QTSDK Log", "QT message = " + message);
                    }
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Rebuilds the Retrofit service for a new host on the shared client. Retrofit's baseUrl throws
     * IllegalArgumentException for a URL that does not parse or does not end in "/". In that case
     * BASE_URL already holds the new host while service keeps its earlier value.
     */
    public static void updateHost(String host) {
        BASE_URL = host;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        // Replacing the field affects only calls made afterward; calls already enqueued keep their
        // own Call.
        service = retrofit.create(ApiService.class);
    }

    /**
     * Asynchronous, and callback must not be null. On Android, Retrofit runs the callback on the
     * main thread by default. The paged body's data, page, pagesize and total are copied into a
     * QTListEntity, and the body's exception is passed alongside, so the callback may receive both
     * a result and an error.
     */
    public static void requestPodcasterList(Integer page, Integer pagesize, final QTCallback<QTListEntity<Podcaster>> callback) {
        service.getPodcasterList(page, pagesize)
                .enqueue(new ResponseCallback<PagedResponse<Podcaster>>() {

                    @Override
                    public void onResponse(Call<PagedResponse<Podcaster>> call, Response<PagedResponse<Podcaster>> response) {
                        QTListEntity<Podcaster> result = new QTListEntity<Podcaster>();
                        result.setData(response.body().getData());
                        result.setPage(response.body().getPage());
                        result.setPagesize(response.body().getPagesize());
                        result.setTotal(response.body().getTotal());
                        callback.done(result, response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<PagedResponse<Podcaster>> call, Throwable t) {
                        // Transport errors, 5xx replies and unusable error bodies arrive here; t
                        // is wrapped so callers always receive a QTException.
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Single-object pattern shared by most methods below: one done() call carries the body's data
     * and its exception, and the id is forwarded unchanged.
     */
    public static void requestPodcasterDetails(String id, final QTCallback<Podcaster> callback) {
        service.getPodcasterDetails(id)
                .enqueue(new ResponseCallback<ApiResponse<Podcaster>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Podcaster>> call, Response<ApiResponse<Podcaster>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Podcaster>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Same single-object flow, keyed by an int id.
     */
    public static void requestRadioProgramList(int id, final QTCallback<RadioProgramList> callback) {
        service.getRadioProgramList(id)
                .enqueue(new ResponseCallback<ApiResponse<RadioProgramList>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<RadioProgramList>> call, Response<ApiResponse<RadioProgramList>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<RadioProgramList>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * type is forwarded unchanged to getProgramUrl together with both ids.
     */
    public static void requestProgramUrl(int channel_id, int program_id, String type, final QTCallback<Editions> callback) {
        service.getProgramUrl(channel_id, program_id, type)
                .enqueue(new ResponseCallback<ApiResponse<Editions>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Editions>> call, Response<ApiResponse<Editions>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Editions>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Same flow as requestProgramUrl, keyed by channel only.
     */
    public static void requestRadioUrl(int channel_id, final QTCallback<Editions> callback) {
        service.getRadioUrl(channel_id)
                .enqueue(new ResponseCallback<ApiResponse<Editions>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Editions>> call, Response<ApiResponse<Editions>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Editions>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Builds the play record by hand as a map so optional keys can be left out. Unlike most
     * request methods, the callback may be null here, in which case the request is still sent and
     * its outcome is ignored.
     */
    public static void addPlayRecord(long ts, int channelId, int programId, long duration, long position, final QTCallback<Void> callback) {

        Map<String, Object> param = new HashMap<>();
        param.put("ts", ts);
        param.put("channel_id", channelId);
        // Zero means no program, so the key is omitted rather than sent as 0; for example,
        // programId 0 sends channel_id alone.
        if (programId != 0) {
            param.put("program_id", programId);
        }
        // Both times pass through DeviceUtil.convertTime before sending.
        param.put("play_duration", DeviceUtil.convertTime(duration));
        param.put("position", DeviceUtil.convertTime(position));
        // Device fields are collected in one try. A SecurityException stops the block at that
        // point, so keys added earlier stay and later ones are missing. Example: if getIpAddress
        // threw, app_name through device_model are sent but ip and isp are not. The entries put
        // before the try are unaffected.
        try {
            param.put("app_name", QTSDK.getContext().getApplicationInfo().loadLabel(QTSDK.getContext().getPackageManager()).toString());
            param.put("app_version", AppInfo.getAppVersion(QTSDK.getContext()));
            param.put("os", "Android");
            param.put("os_version", Build.VERSION.RELEASE);
            param.put("device_model", Build.MODEL);
            param.put("ip", AppInfo.getIpAddress());
            param.put("isp", IspUtils.getIspName(IspUtils.getOperator(QTSDK.getContext())));
        } catch (SecurityException e) {
            if (QTSDK.Debug){
                e.printStackTrace();
            }
        }

        service.addPlayRecord(param)
                .enqueue(new ResponseCallback<ApiResponse<Void>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                        // A null callback only skips the report; the request itself has already
                        // been enqueued.
                        if (callback !=null) {
                            callback.done(response.body().getData(),
                                    response.body().getException());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                        if (callback !=null) {
                            callback.done(null, new QTException(t));
                        }
                    }
                });
    }

    /**
     * Takes no parameters of its own and passes the body's list straight to the callback.
     */
    public static void requestOrderList( final QTCallback<List<QTOrderEntity>> callback) {
        service.getOrderList()
                .enqueue(new ResponseCallback<ApiResponse<List<QTOrderEntity>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<QTOrderEntity>>> call, Response<ApiResponse<List<QTOrderEntity>>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<QTOrderEntity>>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Same single-object flow with no arguments.
     */
    public static void requestUserInfo(final QTCallback<UserInfo> callback) {
        service.getUserInfo().enqueue(new ResponseCallback<ApiResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
                callback.done(response.body().getData(), response.body().getException());
            }

            @Override
            public void onFailure(Call<ApiResponse<UserInfo>> call, Throwable t) {
                callback.done(null, new QTException(t));
            }
        });
    }

    /**
     * map is sent as given. The server replies with a channel list, but only the body's exception
     * reaches the callback and data is always null, so callers read the list through
     * requestFavChannel. callback may be null.
     */
    public static void operateFavChannel(Map<String, Object> map, final QTCallback<Void> callback) {
        service.operateFavChannel(map).enqueue(new ResponseCallback<ApiResponse<List<SimpleChannel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<SimpleChannel>>> call, Response<ApiResponse<List<SimpleChannel>>> response) {
                if (callback != null) {
                    callback.done(null, response.body().getException());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<SimpleChannel>>> call, Throwable t) {
                if (callback != null) {
                    callback.done(null, new QTException(t));
                }
            }
        });
    }

    /**
     * Returns the favourite list as the body's data; callback must not be null.
     */
    public static void requestFavChannel(final QTCallback<List<SimpleChannel>> callback) {

        service.getFavChannels().enqueue(new ResponseCallback<ApiResponse<List<SimpleChannel>>>() {

            @Override
            public void onResponse(Call<ApiResponse<List<SimpleChannel>>> call, Response<ApiResponse<List<SimpleChannel>>> response) {
                callback.done(response.body().getData(), response.body().getException());
            }

            @Override
            public void onFailure(Call<ApiResponse<List<SimpleChannel>>> call, Throwable t) {
                callback.done(null, new QTException(t));
            }
        });
    }

    /**
     * Same list flow, for the play history.
     */
    public static void requestPlayHistory(final QTCallback<List<PlayHistory>> callback) {
        service.getPlayHistory()
                .enqueue(new ResponseCallback<ApiResponse<List<PlayHistory>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<PlayHistory>>> call, Response<ApiResponse<List<PlayHistory>>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<PlayHistory>>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * One-way log upload: device and app details plus logger as client_id, with both callbacks
     * empty so neither success nor failure is reported. ts is whole seconds; for example,
     * 1700000000999 ms becomes "1700000000". These lookups have no SecurityException handler,
     * unlike addPlayRecord, so one raised here reaches the caller and nothing is sent.
     */
    public static void loggerSender( String logger) {
        Map<String, String> param = new HashMap<>();
        param.put("ts", (System.currentTimeMillis() / 1000) + "");
        param.put("os", "Android");
        param.put("os_version", Build.VERSION.RELEASE);
        param.put("isp", IspUtils.getIspName(IspUtils.getOperator(QTSDK.getContext())));
        param.put("package_name", AppInfo.getPackageName(QTSDK.getContext()));
        param.put("device_model", Build.MODEL);
        param.put("app_version", AppInfo.getAppVersion(QTSDK.getContext()));
        param.put("ip", AppInfo.getIpAddress());
        param.put("imei", DeviceInfo.getImei(QTSDK.getContext()));
        param.put("client_id", logger);
        service.sendLog("", param).enqueue(new ResponseCallback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {

            }
        });
    }


    /**
     * Paged flow like requestPodcasterList; page and pageSize are forwarded unchanged and may be
     * null.
     */
    public static void requestRadioList(Integer page, Integer pageSize, final QTCallback<QTListEntity<Radio>> callback) {
        service.getRadioList(page, pageSize)
                .enqueue(new ResponseCallback<PagedResponse<Radio>>() {
                    @Override
                    public void onResponse(Call<PagedResponse<Radio>> call, Response<PagedResponse<Radio>> response) {
                        QTListEntity<Radio> result = new QTListEntity<Radio>();
                        result.setData(response.body().getData());
                        result.setPage(response.body().getPage());
                        result.setPagesize(response.body().getPagesize());
                        result.setTotal(response.body().getTotal());
                        callback.done(result, response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<PagedResponse<Radio>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Single-object flow keyed by the radio id.
     */
    public static void requestRadioDetails(int id, final QTCallback<Radio> callback) {
        service.getRadioDetails(id)
                .enqueue(new ResponseCallback<ApiResponse<Radio>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Radio>> call, Response<ApiResponse<Radio>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Radio>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Paged flow. The boxed page, type and category and the string district are forwarded
     * unchanged, so any of them may be null.
     */
    public static void requestChannelOnDemandList(Integer page, String district, Integer type, Integer category, final QTCallback<QTListEntity<Channel>> callback) {
        service.getChannelOnDemandList(page, district, type, category)
                .enqueue(new ResponseCallback<PagedResponse<Channel>>() {
                    @Override
                    public void onResponse(Call<PagedResponse<Channel>> call, Response<PagedResponse<Channel>> response) {
                        QTListEntity<Channel> result = new QTListEntity<Channel>();
                        result.setData(response.body().getData());
                        result.setPage(response.body().getPage());
                        result.setPagesize(response.body().getPagesize());
                        result.setTotal(response.body().getTotal());
                        callback.done(result, response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<PagedResponse<Channel>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Paged search; the four query values go to the service unchanged, and the result is wrapped
     * in a QTListEntity like the other paged methods.
     */
    public static void search(String keyword, String type, String filter, Integer page, final QTCallback<QTListEntity<SimpleChannel>> callback) {
        service.search(keyword, type, filter, page)
                .enqueue(new ResponseCallback<PagedResponse<SimpleChannel>>() {
                    @Override
                    public void onResponse(Call<PagedResponse<SimpleChannel>> call, Response<PagedResponse<SimpleChannel>> response) {
                        QTListEntity<SimpleChannel> result = new QTListEntity<SimpleChannel>();
                        result.setData(response.body().getData());
                        result.setPage(response.body().getPage());
                        result.setPagesize(response.body().getPagesize());
                        result.setTotal(response.body().getTotal());
                        callback.done(result, response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<PagedResponse<SimpleChannel>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Exchanges an authorization code for a token with the authorization_code grant. The caller's
     * callback receives the raw ApiResponse, and nothing is stored in QTUserCenter here, unlike
     * requestBlockingToken.
     */
    public static void requestQTToken(String code, ResponseCallback<ApiResponse<UserToken>> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("grant_type", "authorization_code");
        param.put("client_id", QTSDK.getClientId());
        param.put("client_secret", QTSDK.getClientSecret());
        param.put("code", code);
        service.requestToken("", param).enqueue(callback);

    }

    /**
     * Synchronous token lookup. It returns the cached access token while that token is unexpired;
     * otherwise it fetches one on the calling thread, stores it in QTUserCenter and returns it.
     * Because execute() blocks, it must not run on Android's main thread. Failures surface as
     * IOException, either from execute() or from the check below.
     */
    public static String requestBlockingToken() throws IOException {
        // Grant choice: no token, or an expired token without a refresh token, uses
        // client_credentials; an expired token with a refresh token uses refresh_token. Example:
        // an expired token whose refresh token is "r1" sends grant_type=refresh_token and
        // refresh_token=r1.
        String grant_type = "client_credentials";
        String refresh_token = null;
        // An unexpired token short-circuits, so no network request is made.
        if (QTUserCenter.getUserToken() != null) {
            if (!QTUserCenter.getUserToken().isExperied()) {
                return QTUserCenter.getUserToken().getAccessToken();
            } else {
                if (!TextUtils.isEmpty(QTUserCenter.getUserToken().getRefreshToken())) {
                    grant_type = "refresh_token";
                    refresh_token = QTUserCenter.getUserToken().getRefreshToken();
                }
            }
        }

        Map<String, String> param = new HashMap<>();
        param.put("grant_type", grant_type);
        param.put("client_id", QTSDK.getClientId());
        param.put("client_secret", QTSDK.getClientSecret());
        // Added only for the refresh grant; client_credentials sends just the client id and
        // secret.
        if (!TextUtils.isEmpty(refresh_token)) {
            param.put("refresh_token", refresh_token);
        }

        Call<ApiResponse<UserToken>> call = service.requestToken("", param);

        // Runs through the same interceptors, so a non-5xx error with a JSON body arrives here as
        // a 200 rather than as an exception.
        Response<ApiResponse<UserToken>> response = call.execute();
        ApiResponse<UserToken> res = response.body();
        // Covers both a missing body and an error body without data (a 5xx has already failed
        // in the interceptor). The stored token is left untouched in both cases.
        if (res == null || res.getData() == null) {
            throw new IOException("QT REQUEST TOKEN ERROR");
        } else {
            // Stored before returning, so later calls take the cached branch until the token
            // expires.
            QTUserCenter.setUserToken(res.getData());
            return res.getData().getAccessToken();
        }
    }

    /**
     * Single-object flow for an on-demand channel by id.
     */
    public static void requestChannelOnDemand(int id, final QTCallback<Channel> callback) {
        service.getChannelOnDemand(id)
                .enqueue(new ResponseCallback<ApiResponse<Channel>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Channel>> call, Response<ApiResponse<Channel>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Channel>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Same single-object flow, for the channel's ChannelPrmission record.
     */
    public static void requestChannelPrmission(int id, final QTCallback<ChannelPrmission> callback) {
        service.getChannelPermission(id)
                .enqueue(new ResponseCallback<ApiResponse<ChannelPrmission>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<ChannelPrmission>> call, Response<ApiResponse<ChannelPrmission>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<ChannelPrmission>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Returns the on-demand category list as the body's data.
     */
    public static void requestChannelOnDemandCategories(final QTCallback<List<Category>> callback) {
        service.getChannelOnDemandCategories()
                .enqueue(new ResponseCallback<ApiResponse<List<Category>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<Category>>> call, Response<ApiResponse<List<Category>>> response) {
                        callback.done(response.body().getData(), response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<Category>>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

    /**
     * Paged like the list methods above; page and pagesize are boxed, so either may be null, and
     * both are forwarded unchanged with the channel id.
     */
    public static void requestChannelOnDemandProgramList(int id, Integer page, Integer pagesize, final QTCallback<QTListEntity<ChannelProgram>> callback) {
        service.getChannelOnDemandProgramList(id, page, pagesize)
                .enqueue(new ResponseCallback<PagedResponse<ChannelProgram>>() {
                    @Override
                    public void onResponse(Call<PagedResponse<ChannelProgram>> call, Response<PagedResponse<ChannelProgram>> response) {
                        QTListEntity<ChannelProgram> result = new QTListEntity<ChannelProgram>();
                        result.setData(response.body().getData());
                        result.setPage(response.body().getPage());
                        result.setPagesize(response.body().getPagesize());
                        result.setTotal(response.body().getTotal());
                        callback.done(result, response.body().getException());
                    }

                    @Override
                    public void onFailure(Call<PagedResponse<ChannelProgram>> call, Throwable t) {
                        callback.done(null, new QTException(t));
                    }
                });
    }

}
