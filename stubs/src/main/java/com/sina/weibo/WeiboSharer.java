package com.sina.weibo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo share service, whose SDK no registry serves. It posts a status (text and
 * image address) to the stand-in's own list of posts and answers on the main thread, as the SDK's
 * share activity does when it returns; a share cancelled before that answer is not posted.
 */
public class WeiboSharer {
    public interface ShareListener {
        void onShareSucceeded();

        void onShareFailed(String message);
    }

    private static final List<String> sPosts = new ArrayList<>();
    private boolean mFinish = true;
    private int mShareCount = 0;

    /** The statuses posted so far, each its text and, after a space, its image address. */
    public static synchronized List<String> getPosts() {
        return new ArrayList<>(sPosts);
    }

    public void share(String text, String imageUrl, ShareListener listener) {
        final int share = ++mShareCount;
        mFinish = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (share != mShareCount || mFinish) {
                return;
            }
            mFinish = true;
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(imageUrl)) {
                listener.onShareFailed("Nothing to share");
                return;
            }
            synchronized (WeiboSharer.class) {
                sPosts.add(text + (TextUtils.isEmpty(imageUrl) ? "" : " " + imageUrl));
            }
            listener.onShareSucceeded();
        });
    }

    public boolean isShareFinish() {
        return mFinish;
    }

    /** The share under way is cancelled: it is not posted and its listener hears nothing. */
    public void updateShareCancel() {
        mFinish = true;
    }
}
