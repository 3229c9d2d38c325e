package com.evlerio.reader.ui.welcome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Decides on guide tips: whether an input calls for its tip, and shows the tip over a view group.
 */
public interface GuideTipHandler {
    /** True when the input's tip should show; gestures and resets are taken in here. */
    boolean handleInput(Context context, DkTipManager.UserInput input);

    /** Adds the input's tip to the group if it is due, and returns it (null when none shows). */
    View showTipIfNeeded(ViewGroup viewGroup, DkTipManager.UserInput input);
}
