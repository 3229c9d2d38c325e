package com.evlerio.reader.domain.statistics.autolog.core;

import android.view.View;

/**
 * 点击回调
 */
public interface ViewClickListener {
    /**
     * view 点击回调
     * @param view view
     */
    void onViewClicked(View view);
}
