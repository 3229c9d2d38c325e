package com.evlerio.reader.ui.reading;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.ui.GestureState;
import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.SwipeGesture;
import com.evlerio.core.ui.SwipeListener;
import com.evlerio.core.ui.TapGesture;
import com.evlerio.core.ui.TapListener;

/**
 * Turns the pages while no slide show shows: a tap on the left quarter goes back, on the right
 * quarter forward (the other way when paging is reversed), a tap between them opens the menu; a
 * sideways swipe turns the page too. In vertical paging the column scrolls and only taps count.
 */
class PageTurnGestureHandler extends GestureHandler implements TapListener, SwipeListener {
    final ReadingPageView pageView;
    private final TapGesture mTap = new TapGesture(1);
    private final SwipeGesture mSwipe = new SwipeGesture();

    PageTurnGestureHandler(ReadingPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    protected void onViewStateChanged(View view, boolean reset) {
        mTap.reset(view, reset || !mTap.isDetecting());
        mSwipe.reset(view, true);
        mSwipe.setMinDistance(dipToPixels(view, 30));
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent event, boolean intercepted, GestureState state) {
        if (pageView.readerFeature.getSlideShow().isShowing() || pageView.reader.isMenuShowing()) {
            return;
        }
        if (pageView.readerFeature.getPageAnimationMode() == PageAnimationMode.HSCROLL) {
            mSwipe.detect(view, event, intercepted, this);
        }
        if (isDetecting()) {
            mTap.detect(view, event, intercepted, this);
        }
    }

    @Override
    public void onTouchDown(View view, PointF point) {
    }

    @Override
    public void onTouchUp(View view, PointF point) {
    }

    @Override
    public void onTouchCancel(View view, PointF point) {
    }

    @Override
    public void onGestureTriggered(GestureHandler gesture, View view, PointF point, int count) {
        int side = view.getWidth() / 4;
        boolean reversed = pageView.readerFeature.isPagingReversed();
        if (point.x < side) {
            pageView.reader.turnPage(reversed ? 1 : -1);
        } else if (point.x > view.getWidth() - side) {
            pageView.reader.turnPage(reversed ? -1 : 1);
        } else {
            // A second tap may follow that makes it a double tap on a frame.
            pageView.postShowMenu();
            return;
        }
        setConsumed(true);
        setHolding(true);
    }

    @Override
    public void onSwipe(GestureHandler gesture, View view, PointF start, PointF velocity) {
        if (velocity.x != 0) {
            pageView.reader.turnPage(velocity.x < 0 ? 1 : -1);
            setConsumed(true);
            setHolding(true);
            setDetecting(false);
        }
    }
}
