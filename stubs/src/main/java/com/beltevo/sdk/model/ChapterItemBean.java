package com.beltevo.sdk.model;

/**
 * Part of the comic SDK whose source isn't here: one chapter of a comic's chapter list, as the
 * comic server sends it (chapterId, title, imageCount).
 */
public class ChapterItemBean {
    public long chapterId;
    public String title;
    public int imageCount;
}
