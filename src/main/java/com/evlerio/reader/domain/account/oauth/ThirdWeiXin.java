package com.evlerio.reader.domain.account.oauth;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlerio.reader.DkApp;
import com.evlerio.res.Strings;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat, through its SDK: whether it is installed, and sharing a web page to a chat or the
 * timeline.
 */
public class ThirdWeiXin {
    /** The app's id at WeChat, a setting in the app's resources. */
    public static String getAppKey() {
        return DkApp.get().getString(Strings.account__weixin_app_id);
    }

    public static boolean isWeiXinInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, getAppKey()).isWXAppInstalled();
    }

    /** Shares the page at url; with withThumb the bitmap, scaled down, is its thumbnail. */
    public void share(String title, String summary, String url, Bitmap bitmap, boolean withThumb, boolean timeline) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = summary;
        if (withThumb && bitmap != null && !bitmap.isRecycled()) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(DkApp.get(), getAppKey()).sendReq(request);
    }
}
