package com.evlerio.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evlerio.R;

/**
 * The header shown above pulled-down content: it tells the user what letting go will do.
 */
public class PullDownRefreshBaseView extends TextView {
    public enum RefreshState {
        DOWN_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, REFRESH_DONE
    }

    private static final int[] HINTS = {
        R.string.general__pull_down_refresh__down_to_refresh,
        R.string.general__pull_down_refresh__release_to_refresh,
        R.string.general__pull_down_refresh__refreshing,
        R.string.general__pull_down_refresh__refresh_done
    };
    private RefreshState mRefreshState;

    public PullDownRefreshBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setRefreshState(RefreshState.DOWN_TO_REFRESH);
    }

    public RefreshState getRefreshState() {
        return mRefreshState;
    }

    public void setRefreshState(RefreshState state) {
        mRefreshState = state;
        setText(HINTS[state.ordinal()]);
    }
}
