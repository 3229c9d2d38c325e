package com.evlerio.reader.ui.welcome;

import android.content.Context;

/**
 * Keeps which of the inputs that guide tips teach the user has made (in preferences), so that a
 * tip is not shown again once its input was made.
 */
public class DkTipManager implements TipsFeature {
    private static final String PREFS = "guide_tips";

    /** An input a guide tip teaches. */
    public enum UserInput {
        CREATE_BOOK_CATEGORY, DO_BOOK_MARK, SHOW_BOOK_NAVIGATION, SEEK_READING_BRIGHTNESS, READING_SHOW_OPTION,
        READING_FAST_OPERATION, READING_SHOW_CARTOON, READING_SHOW_CARTOON_GESTURE
    }

    @Override
    public void onUserInput(Context context, UserInput input) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(input.name(), true).apply();
    }

    public boolean hasUserInput(Context context, UserInput input) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(input.name(), false);
    }
}
