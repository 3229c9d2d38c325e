package com.evlerio.reader.ui.personal;

import android.content.Context;

/**
 * Where a personal list takes its items from: before it changes them, it asks the source for the
 * account they belong to.
 */
public interface ItemSource {
    void requestSignIn(Context context, SignInCallback callback);
}
