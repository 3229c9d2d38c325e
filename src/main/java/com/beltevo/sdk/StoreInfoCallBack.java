package com.beltevo.sdk;

import com.beltevo.sdk.callback.OkHttpCallBack;

final class StoreInfoCallBack implements OkHttpCallBack
{
    
    @Override
    public void onFail(final Exception ex) {
    
    }
    
    @Override
    public void onSuccess(final String text) {
    
    }
}
