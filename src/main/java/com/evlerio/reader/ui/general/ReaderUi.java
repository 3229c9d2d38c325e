package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.evlerio.core.ui.ViewUtils;

/**
 * Sizes and soft-input helpers for the reader's views.
 */
public final class ReaderUi {
    private ReaderUi() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The width that content gets: the screen's width.
     */
    public static int getContentWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Columns of book covers that fit in width: a cover cell is 100dp wide, and there are at least three.
     */
    public static int getGridColumnCount(Context context, int width) {
        return Math.max(3, width / ViewUtils.dip2px(context, 100));
    }

    public static int getScaleTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void focusInput(Activity activity, View view) {
        showSoftInput(activity, view);
    }
}
