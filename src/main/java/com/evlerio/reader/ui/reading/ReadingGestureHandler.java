/*
 * Gesture handler for the slide show over reading pages, active only while a slide show is
 * showing. On each event it runs the scale, pan, swipe, single-tap and double-tap detectors in
 * that order. Each detector runs only while the handler is still detecting and not holding, so a
 * listener that ends detection hides the event from the detectors after it. On touch-up it fixes
 * the frame scale. The listeners read and set this handler's flags and menu area.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.ui.GestureState;
import com.evlerio.core.ui.PanGesture;
import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.ScaleGesture;
import com.evlerio.core.ui.SwipeGesture;
import com.evlerio.core.ui.TapGesture;
import com.evlerio.reader.ui.general.ReaderUi;

public class ReadingGestureHandler extends GestureHandler {
    final ReadingPageView pageView;
    private final ScaleGesture scaleGesture = new ScaleGesture();
    private final SwipeGesture swipeGesture = new SwipeGesture();
    private final PanGesture panGesture = new PanGesture();
    private final TapGesture singleTapGesture = new TapGesture(1);
    private final TapGesture doubleTapGesture = new TapGesture(2);
    /**
     * The tap region that shows the menu, recomputed on each view state change; TapGestureListener
     * treats taps outside it as page turns.
     */
    final Rect menuArea = new Rect();
    /**
     * Set by ScaleGestureListener and read by the swipe listener and the touch-up step; cleared on
     * each view state change.
     */
    boolean scaled = false;
    /**
     * Set by PanGestureListener on the first single-pointer pan while zoomed in; cleared on each
     * view state change.
     */
    boolean panning = false;

    public ReadingGestureHandler(ReadingPageView readingPageView) {
        this.pageView = readingPageView;
    }

    @Override
    protected void onViewStateChanged(View view, boolean reset) {
        boolean fullReset = reset || !this.scaleGesture.isDetecting();
        this.scaleGesture.reset(view, fullReset);
        this.scaleGesture.setMinScaleStep(0.01f);
        this.scaleGesture.setScaleSlop(ReaderUi.getScaleTouchSlop(view.getContext()));
        fullReset = reset || !this.swipeGesture.isDetecting();
        this.swipeGesture.reset(view, fullReset);
        this.swipeGesture.setMinDistance(dipToPixels(view, 30));
        fullReset = reset || !this.panGesture.isDetecting();
        this.panGesture.reset(view, fullReset);
        this.panGesture.setTouchSlop(getTouchSlop(view));
        boolean fullTapReset = reset || !this.singleTapGesture.isDetecting();
        this.singleTapGesture.reset(view, fullTapReset);
        fullTapReset = reset || !this.doubleTapGesture.isDetecting();
        this.doubleTapGesture.reset(view, fullTapReset);
        this.scaled = false;
        this.panning = false;
        // Taps inside the central area open the menu, taps around it turn pages
        DisplayMetrics displayMetrics = this.pageView.getResources().getDisplayMetrics();
        // The left and top margins come from the display while the right and bottom edges come
        // from the view: a 1080x1920 display with the view ending at 1080,1920 gives 270,480 to
        // 810,1440.
        this.menuArea.set(displayMetrics.widthPixels / 4, displayMetrics.heightPixels / 4, view.getRight() - (displayMetrics.widthPixels / 4), view.getBottom() - (displayMetrics.heightPixels / 4));
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent motionEvent, boolean intercepted, GestureState state) {
        if (this.pageView.readerFeature.getSlideShow().isShowing()) {
            if (motionEvent.getAction() == 0 && Float.compare(this.pageView.frameView.getFrameScale(), 1.0f) >= 0) {
                this.pageView.frameView.scrollFrameBy(0, 0, false);
            }
            if (isDetecting() && !isHolding() && this.scaleGesture.isDetecting()) {
                this.scaleGesture.detect(view, motionEvent, intercepted, new ScaleGestureListener(this));
            }
            if (isDetecting() && !isHolding() && this.panGesture.isDetecting()) {
                this.panGesture.detect(view, motionEvent, intercepted, new PanGestureListener(this, motionEvent));
            }
            if (isDetecting() && !isHolding() && this.swipeGesture.isDetecting()) {
                this.swipeGesture.detect(view, motionEvent, intercepted, new SwipeGestureListener(this));
            }
            if (isDetecting() && !isHolding() && this.singleTapGesture.isDetecting()) {
                this.singleTapGesture.detect(view, motionEvent, intercepted, new TapGestureListener(this));
            }
            if (isDetecting() && !isHolding() && this.doubleTapGesture.isDetecting()) {
                this.doubleTapGesture.detect(view, motionEvent, intercepted, new DualTouchGestureListener(this));
            }
            // 1 is ACTION_UP. A frame below scale 1 animates back to 1 around the view centre,
            // otherwise a frame pinched during this gesture is restored.
            if (motionEvent.getAction() == 1) {
                if (Float.compare(this.pageView.frameView.getFrameScale(), 1.0f) < 0) {
                    this.pageView.frameView.zoomTo(new Point(this.pageView.frameView.getWidth() / 2, this.pageView.frameView.getHeight() / 2), 1.0f, true);
                } else if (this.scaled) {
                    this.pageView.frameView.restoreFrame();
                }
            }
            // While the double-tap detector awaits a second tap, the hold makes the other
            // detectors skip the next events.
            setHolding(this.doubleTapGesture.isTapPending());
            // The pan detector is left out of this check, so detection stops once the scale, swipe
            // and both tap detectors have stopped.
            setDetecting(isDetecting() && (this.scaleGesture.isDetecting() || this.swipeGesture.isDetecting() || this.singleTapGesture.isDetecting() || this.doubleTapGesture.isDetecting()));
        }
    }
}
