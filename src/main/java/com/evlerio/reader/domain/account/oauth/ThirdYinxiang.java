package com.evlerio.reader.domain.account.oauth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evlerio.core.sys.ThreadUtils;

/**
 * The Evernote (Yinxiang) account that notes are synced to.
 */
public class ThirdYinxiang extends ThirdOAuth {
    private final Activity mActivity;

    ThirdYinxiang(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void queryAccount(QueryAccountListener listener) {
        TokenStore store = TokenStore.getInstance();
        if (store.hasLoginEvernote(mActivity)) {
            listener.onQueryAccountOk(store.getEvernoteAccount(mActivity));
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        ThreadUtils.runInBackground(new EvernoteQueryTask(mActivity, store, main, listener));
    }
}
