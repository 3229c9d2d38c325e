package com.beltevo.sdk.callback;

import com.beltevo.sdk.model.ChapterItemBean;

import java.util.List;

/**
 * Part of the comic SDK whose source isn't here: hears a comic's chapter list, or the failure
 * (its cause may be null).
 */
public interface ChapterCallBack {
    void onSuccess(List<ChapterItemBean> chapters);

    void onFail(Throwable error);
}
