package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evlerio.core.ui.AlphaTransition;

/**
 * Holds the slide show's frame view over the pages.
 */
class FrameContainer extends FrameLayout {
    FrameContainer(Context context) {
        super(context);
    }

    /** Hides the child, fading it to the transition's alpha. */
    void hideChild(View child, AlphaTransition transition) {
        child.setAlpha(transition.alpha);
        child.setVisibility(GONE);
    }
}
