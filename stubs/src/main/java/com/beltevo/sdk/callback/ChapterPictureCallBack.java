package com.beltevo.sdk.callback;

/**
 * Part of the comic SDK whose source isn't here: hears the image URL of one page of a chapter
 * (null when the chapter has no such page), or the failure (its cause may be null).
 */
public abstract class ChapterPictureCallBack {
    /** The page asked for, set by the SDK when the request is made. */
    public int page;

    public abstract void onSuccess(String url);

    public abstract void onFail(Throwable error);
}
