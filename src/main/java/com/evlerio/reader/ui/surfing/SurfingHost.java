/*
 * Contract a surfing host offers to its pages: pushing, popping and dismissing views, setting a
 * gesture handler, updating the title, showing or hiding navigation, refreshing, scrolling to top
 * and closing popups.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

import com.evlerio.core.app.BaseFeature;
import com.evlerio.core.app.ContextFeature;
import com.evlerio.core.ui.GestureHandler;

public interface SurfingHost extends BaseFeature, ContextFeature {
    void pushView(View view, Runnable runnable);

    void pushView(View view, boolean animate, Runnable runnable);

    void setGestureHandler(GestureHandler gestureHandler);

    void updateTitle(boolean enabled, String text);

    void popView(View view);

    void dismissView(View view);

    void showNavigation();

    void hideNavigation();

    void refreshPage();

    void scrollToTop();

    void closePopups();
}
