package com.beltevo.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltevo.sdk.callback.ChapterCallBack;
import com.beltevo.sdk.callback.OkHttpCallBack;
import com.beltevo.sdk.model.ChapterItemBean;
import com.beltevo.sdk.utils.CnZz;

import java.util.List;

final class ChapterListCallBack implements OkHttpCallBack
{
    final ChapterCallBack callback;
    final long            comicId;
    final String          source;
    
    ChapterListCallBack(final ChapterCallBack callback, final long comicId, final String source) {
        this.callback = callback;
        this.comicId = comicId;
        this.source = source;
    }
    
    @Override
    public void onFail(final Exception ex) {
        this.callback.onFail(ex);
    }
    
    @Override
    public void onSuccess(final String text) {
        try {
            final JSONObject jsonObject = JSON.parseObject(text);
            if (jsonObject.getIntValue("status") == 0) {
                final List<ChapterItemBean> javaList = jsonObject.getJSONObject("data").getJSONArray("chapterlist").toJavaList(ChapterItemBean.class);
                this.callback.onSuccess(javaList);
                CnZz.postCnzz(this.comicId, this.source, EcySdk.appKey);
            }
            else {
                this.callback.onFail(null);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            this.callback.onFail(t);
        }
    }
}
