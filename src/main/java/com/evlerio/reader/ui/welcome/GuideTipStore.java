package com.evlerio.reader.ui.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.R;
import com.evlerio.reader.ui.welcome.DkTipManager.UserInput;

/**
 * Which guide tips were shown (kept in the "guide_tips" preferences), and each tip's text and icon.
 */
class GuideTipStore {
    private final SharedPreferences mPrefs = DkApp.get().getSharedPreferences("guide_tips", Context.MODE_PRIVATE);

    boolean isShown(UserInput input) {
        return mPrefs.getBoolean(input.name(), false);
    }

    void setShown(UserInput input, boolean shown) {
        mPrefs.edit().putBoolean(input.name(), shown).apply();
    }

    void reset(UserInput[] inputs) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (UserInput input : inputs) {
            editor.remove(input.name());
        }
        editor.apply();
    }

    /** The tip's text: the guide inputs' texts stand in their order. */
    String getText(Context context, UserInput input) {
        return context.getResources().getStringArray(R.array.welcome__guide_tips)[input.ordinal()];
    }

    Drawable getIcon(Context context, UserInput input) {
        return context.getDrawable(R.drawable.welcome__guide_tips_icon);
    }
}
