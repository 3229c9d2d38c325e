package com.beltevo.sdk;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltevo.sdk.callback.ChapterPictureCallBack;
import com.beltevo.sdk.callback.OkHttpCallBack;
import com.beltevo.sdk.utils.CnZz;

import java.util.List;

final class ChapterInfoCallBack implements OkHttpCallBack
{
    final long   comicId;
    final long   chapterId;
    final String key;
    final String source;
    
    ChapterInfoCallBack(final long comicId, final long chapterId, final String key, final String source) {
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.key = key;
        this.source = source;
    }
    
    @Override
    public void onFail(final Exception ex) {
        EcySdk.requestsInFlight.remove(this.key);
        if (EcySdk.pendingPictureCallbacks.containsKey(this.key)) {
            final SparseArray<ChapterPictureCallBack> callbacks = EcySdk.pendingPictureCallbacks.get(this.key);
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                callbacks.valueAt(i).onFail(ex);
            }
            callbacks.clear();
        }
    }
    
    @Override
    public void onSuccess(final String text) {
        EcySdk.reportChapterStats(this.comicId, this.chapterId);
        EcySdk.requestsInFlight.remove(this.key);
        try {
            final JSONObject jsonObject = JSON.parseObject(text);
            if (jsonObject.getIntValue("status") == 0) {
                final List<String> javaList = jsonObject.getJSONObject("data").getJSONArray("chapter_img_list").toJavaList(String.class);
                if (javaList == null || javaList.isEmpty()) {
                    this.onFail(null);
                    return;
                }
                if (EcySdk.pendingPictureCallbacks.containsKey(this.key)) {
                    final SparseArray<ChapterPictureCallBack> callbacks = EcySdk.pendingPictureCallbacks.get(this.key);
                    for (int size = callbacks.size(), i = 0; i < size; ++i) {
                        CnZz.postCnzz(this.comicId, this.source, EcySdk.appKey);
                        final ChapterPictureCallBack callback = callbacks.valueAt(i);
                        callback.onSuccess(EcySdk.getItemAt(javaList, callback.page));
                    }
                    callbacks.clear();
                }
                EcySdk.chapterImageCache.put(this.key, javaList);
            }
            else {
                this.onFail(null);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            if (EcySdk.pendingPictureCallbacks.containsKey(this.key)) {
                final SparseArray<ChapterPictureCallBack> callbacks = EcySdk.pendingPictureCallbacks.get(this.key);
                for (int size = callbacks.size(), j = 0; j < size; ++j) {
                    callbacks.valueAt(j).onFail(t);
                }
                callbacks.clear();
            }
        }
    }
}
