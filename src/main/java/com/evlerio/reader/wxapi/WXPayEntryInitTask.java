package com.evlerio.reader.wxapi;

import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class WXPayEntryInitTask implements Runnable
{
    final WXPayEntryActivity activity;
    
    WXPayEntryInitTask(final WXPayEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.api = WXAPIFactory.createWXAPI(this.activity, ThirdWeiXin.getAppKey());
        this.activity.api.handleIntent(this.activity.getIntent(), this.activity);
    }
}
