package com.evlerio.reader.ui.welcome;

import android.content.Context;

import com.evlerio.core.app.Feature;

/**
 * The window's guide tips: it hears what the user does, so that each tip shows for its input once.
 */
public interface TipsFeature extends Feature {
    void onUserInput(Context context, DkTipManager.UserInput input);
}
