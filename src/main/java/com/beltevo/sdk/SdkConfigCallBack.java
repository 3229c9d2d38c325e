package com.beltevo.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltevo.sdk.callback.OkHttpCallBack;

final class SdkConfigCallBack implements OkHttpCallBack
{
    @Override
    public void onFail(final Exception ex) {
    }
    
    @Override
    public void onSuccess(final String text) {
        try {
            final JSONObject jsonObject = JSON.parseObject(text);
            if (jsonObject.getIntValue("status") == 0) {
                final JSONObject data = jsonObject.getJSONObject("data");
                EcySdk.umengAndroidKey = data.getString("um_android");
                EcySdk.cnzzSiteId = data.getString("cnzz");
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
