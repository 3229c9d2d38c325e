package com.beltevo.sdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the comic SDK's CNZZ page-view statistics, an analytics service that can't be had
 * here: it sends nothing and only logs each view.
 */
public final class CnZz {
    private CnZz() {
    }

    public static void init(Context context) {
    }

    public static void postCnzz(long comicId, String bookName, String appKey) {
        Log.d("CnZz", "view of comic " + comicId + " (" + bookName + ")");
    }
}
