package com.evlerio.reader.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

/**
 * The main window's guide tips (its TipsFeature): an input whose tip is due shows the tip over the
 * window's page once; a gesture that the tip teaches marks the tip as learnt; RESTORE_ALL_GUIDES
 * shows every tip again. Which tips were shown is kept in preferences.
 */
public class DkTipManager implements TipsFeature {
    /** An input a guide tip teaches, the gesture that does it, or the reset of all tips. */
    public enum UserInput {
        CREATE_BOOK_CATEGORY, DO_BOOK_MARK, SHOW_BOOK_NAVIGATION, SEEK_READING_BRIGHTNESS, READING_SHOW_OPTION,
        READING_FAST_OPERATION, READING_SHOW_CARTOON, DO_BOOK_MARK_GESTURE_START, SHOW_BOOK_NAVIGATION_GESTURE,
        SEEK_READING_BRIGHTNESS_GESTURE, READING_FAST_OPERATION_GESTURE, READING_SHOW_CARTOON_GESTURE, RESTORE_ALL_GUIDES
    }

    private GuideTipHandler mHandler = null;

    @Override
    public void onUserInput(Context context, UserInput input) {
        if (mHandler == null) {
            mHandler = new GuideTipController(context);
        }
        Activity activity = findActivity(context);
        if (mHandler.handleInput(context, input) && activity != null) {
            mHandler.showTipIfNeeded((ViewGroup) activity.findViewById(android.R.id.content), input);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
