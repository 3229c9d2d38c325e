/*
 * Static entry point that apps call to reach the SDK; most methods hand their arguments and
 * callback to QTDataCenter, sometimes after building a parameter map or fixing the page size at
 * 30. init must run first: it checks the client credentials, stores them and the application
 * context in static fields, runs QtSdkInitializer, sends a startup log and restores the saved user
 * token into QTUserCenter. getContext, getClientId and getClientSecret read those fields and throw
 * IllegalStateException while they are unset. Authorization builds its request from the redirect
 * URL given to setAuthRedirectUrl, thirdPartLogin installs a token and confirms it with a user
 * info request, and startQTPay launches QTPayActivity and turns its result codes into QTCallback
 * calls.
 */
package fm.qingting.qtsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import fm.qingting.common.exception.ErrorUtil;
import fm.qingting.log.LogModule;
import fm.qingting.qtsdk.util.DeviceUtil;
import fm.qingting.qtsdk.util.PrefsHelper;
import fm.qingting.qtsdk.api.QTDataCenter;
import fm.qingting.qtsdk.api.QTUserCenter;
import fm.qingting.qtsdk.auth.IQTAuthResponse;
import fm.qingting.qtsdk.auth.QTAuth;
import fm.qingting.qtsdk.auth.QTAuthRequest;
import fm.qingting.qtsdk.callbacks.QTAuthCallBack;
import fm.qingting.qtsdk.callbacks.QTCallback;
import fm.qingting.qtsdk.entity.BasicInfoLog;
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
import fm.qingting.qtsdk.pay.PayResponse;
import fm.qingting.qtsdk.pay.QTPayActivity;
import fm.qingting.qtsdk.player.QTPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK入口
 */
public class QTSDK {

    public static boolean Debug = false;

    /**
     * Set only by setAuthRedirectUrl and read by both authorize methods, so it stays null until
     * that setter runs and is passed to the request as is.
     */
    private static String authRedirectUrl;

    /**
     * Written only by init after its non-empty check; getClientSecret throws while it is still
     * null or empty.
     */
    private static String clientSecret;

    /**
     * Starts as an empty string, which getClientId's TextUtils.isEmpty check treats as not
     * initialised; it is public and non-final, so code outside this class can overwrite it.
     */
    public static String mClientId = "";
    /**
     * Holds the application context taken in init, never the Activity passed in, so keeping it in
     * a static field does not hold on to a screen.
     */
    private static Context appContext;
    /**
     * Plain shared reference: null until setPlayer runs, and getPlayer then returns null.
     */
    private static QTPlayer player;

    /*********************** USER ******************************/

    /**
     * 添加一个播放记录
     *
     * @param channelId
     * @param programId
     * @param type
     * @param playTime
     * @param totalTime
     * @param callback
     */
    public static void addPlayRecord(int channelId, int programId, int type, long playTime, long totalTime,
                                     final QTCallback<Void> callback) {
        // The timestamp is taken here, at the moment the SDK is called, not supplied by the
        // caller.
        QTDataCenter.addPlayRecord(System.currentTimeMillis(), channelId, programId, playTime, totalTime, callback);
    }

    /**
     * 用户添加一个收藏
     *
     * @param channelId
     * @param callback
     */
    public static void addFavChannel(int channelId, final QTCallback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        // Adding and deleting favourites share one QTDataCenter call; the map key alone (add_list
        // here, del_list in deleteFavChannel) picks the operation, and the id goes as a string,
        // e.g. 42 becomes "42".
        map.put("add_list", String.valueOf(channelId));
        QTDataCenter.operateFavChannel(map, callback);
    }

    /**
     * 用户删除一个收藏
     *
     * @param channelId
     * @param callback
     */
    public static void deleteFavChannel(int channelId, final QTCallback<Void> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("del_list", String.valueOf(channelId));
        QTDataCenter.operateFavChannel(map, callback);
    }

    /**
     * 获取用户的收藏
     *
     * @param callback
     */
    public static void requestFavChannel(final QTCallback<List<SimpleChannel>> callback) {
        QTDataCenter.requestFavChannel(callback);
    }

    /**
     * 请求当前用户的信息
     *
     * @param callback
     */
    public static void requestUserInfo(final QTCallback<UserInfo> callback) {
        QTDataCenter.requestUserInfo(callback);
    }

    /**
     * 查询播放纪录
     *
     * @param callback
     */
    public static void requestPlayHistory(final QTCallback<List<PlayHistory>> callback) {
        QTDataCenter.requestPlayHistory(callback);
    }

    /*********************** SEARCH ******************************/

    /**
     * 搜索接口
     *
     * @param keyword
     * @param type
     * @param order
     * @param page
     * @param callback
     */
    public static void search(String keyword, String type, String order, Integer page,
                              final QTCallback<QTListEntity<SimpleChannel>> callback) {
        QTDataCenter.search(keyword, type, order, page, callback);
    }


    /*********************** ONDEMAND ******************************/

    /**
     * 获取点播节目分类
     *
     * @param callback
     */
    public static void requestChannelOnDemandCategories(final QTCallback<List<Category>> callback) {
        QTDataCenter.requestChannelOnDemandCategories(callback);
    }

    /**
     * 查询点播分类节目列表，每页30条
     *
     * @param categoryId 频道分类ID
     * @param order      排序
     * @param page       分页页面
     * @param callback
     */
    public static void requestChannelOnDemandList(Integer categoryId, String order, Integer page, final QTCallback<QTListEntity<Channel>> callback) {
        // QTDataCenter takes the page first and the category id fourth; the two parameters between
        // them are passed as null.
        QTDataCenter.requestChannelOnDemandList(page, null, null, categoryId, callback);
    }

    /**
     * 获取点播节目的节目列表，每页30条
     *
     * @param channelId
     * @param page
     * @param callback
     */
    public static void requestChannelOnDemandProgramList(int channelId, Integer page, final QTCallback<QTListEntity<ChannelProgram>> callback) {
        // The page size is fixed at 30 here, so callers cannot ask for larger or smaller pages.
        QTDataCenter.requestChannelOnDemandProgramList(channelId, page, 30, callback);
    }

    /**
     * 获取点播节目详情
     *
     * @param channelId
     * @param callback
     */
    public static void requestChannelOnDemand(int channelId, final QTCallback<Channel> callback) {
        QTDataCenter.requestChannelOnDemand(channelId, callback);
    }


    /*********************** PROGRAM ******************************/

    /**
     * 获取节目播放地址
     *
     * @param channelId
     * @param programId
     * @param callback
     */
    public static void requestProgramUrl(int channelId, int programId, final QTCallback<Editions> callback) {
        // A null quality leaves the choice to QTDataCenter; the overload below passes the caller's
        // value instead.
        QTDataCenter.requestProgramUrl(channelId, programId, null, callback);
    }

    public static void requestProgramUrl(int channelId, int programId, String quality, final QTCallback<Editions> callback) {
        QTDataCenter.requestProgramUrl(channelId, programId, quality, callback);
    }

    /*********************** RADIO ******************************/

    /**
     * 获取用户对频道的权限
     *
     * @param id
     * @param callback
     */
    public static void requestChannelPrmission(int id, final QTCallback<ChannelPrmission> callback) {
        QTDataCenter.requestChannelPrmission(id, callback);
    }

    /**
     * 获取电台节目列表
     *
     * @param id
     * @param callback
     */
    public static void requestRadioProgramList(int id, final QTCallback<RadioProgramList> callback) {
        QTDataCenter.requestRadioProgramList(id, callback);
    }

    /**
     * 获取电台详情
     *
     * @param Radio
     * @param callback
     */
    public static void requestRadioDetails(int Radio, final QTCallback<Radio> callback) {
        QTDataCenter.requestRadioDetails(Radio, callback);
    }

    /**
     * 获取电台节目音频地址，quality 不参与请求
     *
     * @param id
     * @param callback
     */
    public static void requestRadioUrl(int id, final String quality,final QTCallback<Editions> callback) {
        QTDataCenter.requestRadioUrl(id, callback);
    }


    /*********************** RADIOLIST ******************************/

    /**
     * 获取所有电台，每页30条
     *
     * @param page
     * @param callback
     */
    public static void requestRadioList(Integer page, final QTCallback<QTListEntity<Radio>> callback) {
        // Same fixed page size of 30 as the on-demand program list.
        QTDataCenter.requestRadioList(page, 30,  callback);
    }


    /*********************** PODCASTER ******************************/

    /**
     * @param id
     * @param callback
     */
    public static void requestPodcasterDetails(String id, final QTCallback<Podcaster> callback) {
        QTDataCenter.requestPodcasterDetails(id, callback);
    }

    /*********************** USER ******************************/


    public static void startAuthorize(Activity activity, QTAuthCallBack callBack) {
        QTAuthRequest request = new QTAuthRequest();
        request.a(authRedirectUrl);
        // One comma-separated scope string requests all three permissions in a single
        // authorization.
        request.b("base,fav,subs");
        // This path ends with b(callBack) and startWebAuthorize ends with a(callBack); the request
        // they build is the same.
        new QTAuth(activity).a(request).b(callBack);
    }

    public static void startWebAuthorize(Activity activity, QTAuthCallBack callBack) {
        QTAuthRequest request = new QTAuthRequest();
        request.a(authRedirectUrl);
        request.b("base,fav,subs");
        new QTAuth(activity).a(request).a(callBack);
    }

    public static void thirdPartLogin(UserToken userToken, QTAuthCallBack callBack) {
        // The token is installed first, and the user info request only acts as a success check:
        // userInfo is dropped and the callback gets the token read back from QTUserCenter.
        QTUserCenter.setUserToken(userToken);
        QTDataCenter.requestUserInfo(new QTCallback<UserInfo>() {
            QTAuthCallBack authCallBack = callBack;

            @Override
            public void done(UserInfo userInfo, QTException qtException) {
                // A null callBack is accepted; the request still runs and its outcome is
                // discarded.
                if (authCallBack != null) {
                    if (qtException == null) {
                        authCallBack.onComplete(QTUserCenter.getUserToken());
                    } else {
                        // The failure is wrapped in a new QTException rather than passed through
                        // unchanged.
                        authCallBack.onException(new QTException(qtException));
                    }
                }
            }
        });
    }

    /**
     * 获取订单列表
     *
     * @param callback
     */
    public static void requestOrderList(QTCallback<List<QTOrderEntity>> callback) {
        QTDataCenter.requestOrderList(callback);
    }


    public static void startQTPay(String albumId, String programId, QTCallback<String> callback) {
        PayResponse payResponse = new PayResponse(new IQTAuthResponse.Stub() {
            @Override
            public void onCancel() {
                // Cancelling is reported as "2" with no exception, the same call a result bundle
                // with code "2" produces.
                callback.done("2", null);
            }

            @Override
            public void onResult(Bundle bundle) {
                if (bundle != null) {
                    String code;
                    if (bundle.containsKey("code")) {
                        code = bundle.getString("code", "3");
                        // Trace: code "0", "2" or "3" gives done(code, null), while "1" or "4"
                        // gives done(code, QTException 30001). The "3" default applies only when
                        // the key exists but its value is null or not a String, because a missing
                        // key takes the else branch and reports "1".
                        switch (code) {
                            case "0":
                                callback.done(code, null);
                                break;
                            case "2":
                                callback.done(code, null);
                                break;
                            case "3":
                                callback.done(code, null);
                                break;
                            case "1":
                            case "4":
                                callback.done(code, new QTException("pay fail", 30001));
                                break;
                        }
                    } else {
                        callback.done("1", new QTException("pay fail", 30001));
                        return;
                    }
                }
            }
        });
        // Started from the application context stored by init (so in a new task), so init must run
        // before this call.
        Intent intent = new Intent(appContext, QTPayActivity.class);
        Bundle data = new Bundle();
        // The response object travels as a Parcelable extra so QTPayActivity can report the result
        // back through it.
        data.putParcelable("response", payResponse);
        data.putString("item_id", albumId);
        // programId is optional: when it is null or empty, program_ids is left out and only
        // item_id is sent.
        if (!TextUtils.isEmpty(programId)) {
            ArrayList<String> programIds = new ArrayList<String>();
            programIds.add(programId);
            data.putStringArrayList("program_ids", programIds);
        }
        intent.putExtras(data);
        // Required because appContext is not an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /*********************** COMMONS FUNCITONS ******************************/

    public static void init(Context context, String clientId, String clientSecret) {
        // Both credentials must be non-empty; otherwise nothing is stored and later getters keep
        // throwing.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new IllegalStateException("QTSDK init params Exception");
        }
        // Stored before anything else so that the getContext call further down succeeds.
        appContext = context.getApplicationContext();
        mClientId = clientId;
        QTSDK.clientSecret = clientSecret;

        QtSdkInitializer.INSTANCE.init(context);

        // A failure while building or sending the startup log goes to ErrorUtil.throwInDebugMode
        // instead of propagating directly, so token restore can still follow.
        try {
            String myparam = new BasicInfoLog().toString();
            LogModule.INSTANCE.sendAggressively("UserOpenApp", myparam);
        } catch (Exception ex) {
            ErrorUtil.throwInDebugMode(ex);
        }

        // Init AccessToken
        String userTokenValue = (String) PrefsHelper.get(getContext(), "key_qingting_token", "");
        QTUserCenter.setUserToken(UserToken.fromJson(userTokenValue));

    }


    public static Context getContext() {
        // Fails fast with IllegalStateException before init instead of returning null; clear
        // depends on this too.
        if (appContext == null) {
            throw new IllegalStateException("QTSDK not init Exception");
        }
        return appContext;
    }

    public static void setHost(String hostName) {
        // A slash is always appended, so pass the host without a trailing one: "host" becomes
        // "host/".
        QTDataCenter.updateHost(hostName + "/");
    }

    public static String getClientId() {
        // Checks the public field, so an empty or null value written from outside also counts as
        // not initialised.
        if (TextUtils.isEmpty(mClientId)) {
            throw new IllegalStateException("QTSDK not init Exception");
        }
        return mClientId;
    }

    public static String getClientSecret() {
        if (TextUtils.isEmpty(clientSecret)) {
            throw new IllegalStateException("QTSDK not init Exception");
        }
        return clientSecret;
    }



    public static void setPlayer(QTPlayer player) {
        QTSDK.player = player;
    }

    public static QTPlayer getPlayer() {
        return player;
    }

    public static void setAuthRedirectUrl(String redirectUrl) {
        QTSDK.authRedirectUrl = redirectUrl;
    }

    public static void clear() {
        // Clears the SDK preferences, where init looks for the saved token, then the user state
        // held in QTUserCenter; getContext makes this throw before init.
        PrefsHelper.clear(getContext());
        QTUserCenter.clear();
    }

    public static String getDeviceId(){
        if(getContext() == null){
            return "";
        }
        return DeviceUtil.getDeviceId();
    }

}
