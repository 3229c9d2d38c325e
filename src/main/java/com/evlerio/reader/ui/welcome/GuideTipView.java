package com.evlerio.reader.ui.welcome;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A guide tip over the page: it takes the touches and keys while it shows, and runs its dismiss
 * action once, when told or after a while.
 */
class GuideTipView extends FrameLayout {
    private final Runnable mOnDismiss;
    private final Runnable mDismiss = new GuideTipTimeoutTask(this);
    private boolean mDismissed = false;

    GuideTipView(Context context, Runnable onDismiss) {
        super(context);
        mOnDismiss = onDismiss;
        setBackgroundColor(0x66000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    void dismissAfter(long millis) {
        postDelayed(mDismiss, millis);
    }

    void dismiss() {
        removeCallbacks(mDismiss);
        if (!mDismissed) {
            mDismissed = true;
            mOnDismiss.run();
        }
    }
}
