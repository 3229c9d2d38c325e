package com.evlerio.reader.wxapi;

import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class WXEntryInitTask implements Runnable
{
    final WXEntryActivity activity;
    
    WXEntryInitTask(final WXEntryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.api = WXAPIFactory.createWXAPI(this.activity, ThirdWeiXin.getAppKey(), true);
        this.activity.api.handleIntent(this.activity.getIntent(), this.activity);
    }
}
