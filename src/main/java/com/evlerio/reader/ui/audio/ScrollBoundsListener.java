/*
 * Reacts to scrolling of the player content. When scrolling settles it notifies the controller. On
 * user scrolls it sets the light status bar flag and the header's visibility from the viewport's
 * top offset. It also invalidates both header drawables so their draw code recomputes from the new
 * offset.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.ScrollListener;
import com.evlerio.reader.ReaderFeature;

class ScrollBoundsListener implements ScrollListener {
    final AbkController controller;
    final Drawable headerIcon;
    final Drawable shadowIcon;

    ScrollBoundsListener(AbkController controller, Drawable headerIcon,
                         Drawable shadowIcon) {
        this.controller = controller;
        this.headerIcon = headerIcon;
        this.shadowIcon = shadowIcon;
    }

    @Override
    public void onScrollStateChanged(Scrollable scrollable, Scrollable.ScrollState oldState,
                                     Scrollable.ScrollState newState) {
        // A scroll is reported as ended only when newState is IDLE.
        if (newState == Scrollable.ScrollState.IDLE) {
            controller.notifyScrollEnd();
        }
    }

    @Override
    public void onScrolled(Scrollable scrollable, boolean byUser) {
        // Calls with byUser false are ignored.
        if (byUser) {
            float top = scrollable.getViewportBounds().top;
            // Any positive top means a light status bar; the system UI is updated only when this
            // flag flips, not on every scroll step.
            boolean lightStatusBar = top > 0;
            if (controller.mLightStatusBar != lightStatusBar) {
                controller.mLightStatusBar = lightStatusBar;
                controller.getContext().queryFeature(ReaderFeature.class).updateSystemUi(true);
            }

            // A negative top hides the header, in line with ShareIconDrawable, which draws nothing
            // for a negative top; a top of 0 counts as visible.
            if (top < 0) {
                controller.mHeaderView.setVisibility(View.INVISIBLE);
            } else {
                controller.mHeaderView.setVisibility(View.VISIBLE);
                headerIcon.invalidateSelf();
                shadowIcon.invalidateSelf();
            }
        }
    }
}
