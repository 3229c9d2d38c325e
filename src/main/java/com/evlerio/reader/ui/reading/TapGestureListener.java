/*
 * Single-tap listener for the slide show. A tap while zoomed in animates back to scale 1 around
 * the view centre, and a tap inside the menu area requests the menu. Any other tap turns pages by
 * where it lands: left and top go back, right and bottom go forward, and the left side is swapped
 * when paging is reversed. The page-turn calls receive true only when the slide show effect is
 * SIMPLE. Detection ends after every tap.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.TapListener;

class TapGestureListener implements TapListener {
    final ReadingGestureHandler handler;

    TapGestureListener(ReadingGestureHandler readingGestureHandler) {
        this.handler = readingGestureHandler;
    }

    @Override
    public void onTouchDown(View view, PointF pointF) {
    }

    @Override
    public void onTouchUp(View view, PointF pointF) {
    }

    @Override
    public void onTouchCancel(View view, PointF pointF) {
    }

    @Override
    public void onGestureTriggered(GestureHandler gesture, View view, PointF pointF, int i) {
        if (Float.compare(this.handler.pageView.frameView.getFrameScale(), 1.0f) > 0) {
            this.handler.pageView.frameView.zoomTo(new Point(this.handler.pageView.frameView.getWidth() / 2, this.handler.pageView.frameView.getHeight() / 2), 1.0f, true);
            this.handler.setConsumed(true);
            this.handler.setDetecting(false);
        } else if (this.handler.menuArea.contains((int) pointF.x, (int) pointF.y)) {
            this.handler.pageView.requestShowMenu();
            this.handler.setConsumed(true);
            this.handler.setDetecting(false);
        } else {
            boolean z;
            ReadingPageView readingPageView;
            // The horizontal checks come first, so a tap in a corner such as top-left counts as a
            // left tap.
            if (pointF.x < this.handler.menuArea.left) {
                // The left side turns back, unless paging runs the other way
                if (!this.handler.pageView.readerFeature.isPagingReversed() && this.handler.pageView.canGotoPrev()) {
                    readingPageView = this.handler.pageView;
                    if (this.handler.pageView.readerFeature.getSlideShowEffect() == SlideShowEffect.SIMPLE) {
                        z = true;
                    } else {
                        z = false;
                    }
                    readingPageView.gotoPrev(z);
                    this.handler.setConsumed(true);
                } else if (this.handler.pageView.readerFeature.isPagingReversed() && this.handler.pageView.canGotoNext()) {
                    readingPageView = this.handler.pageView;
                    if (this.handler.pageView.readerFeature.getSlideShowEffect() == SlideShowEffect.SIMPLE) {
                        z = true;
                    } else {
                        z = false;
                    }
                    readingPageView.gotoNext(z);
                    this.handler.setConsumed(true);
                }
            } else if (pointF.x > this.handler.menuArea.right) {
                if (this.handler.pageView.canGotoNext()) {
                    readingPageView = this.handler.pageView;
                    if (this.handler.pageView.readerFeature.getSlideShowEffect() == SlideShowEffect.SIMPLE) {
                        z = true;
                    } else {
                        z = false;
                    }
                    readingPageView.gotoNext(z);
                    this.handler.setConsumed(true);
                }
            } else if (pointF.y < this.handler.menuArea.top) {
                if (this.handler.pageView.canGotoPrev()) {
                    readingPageView = this.handler.pageView;
                    if (this.handler.pageView.readerFeature.getSlideShowEffect() == SlideShowEffect.SIMPLE) {
                        z = true;
                    } else {
                        z = false;
                    }
                    readingPageView.gotoPrev(z);
                    this.handler.setConsumed(true);
                }
            } else if (pointF.y > this.handler.menuArea.bottom && this.handler.pageView.canGotoNext()) {
                readingPageView = this.handler.pageView;
                if (this.handler.pageView.readerFeature.getSlideShowEffect() == SlideShowEffect.SIMPLE) {
                    z = true;
                } else {
                    z = false;
                }
                readingPageView.gotoNext(z);
                this.handler.setConsumed(true);
            }
            // Detection also ends when no page could be turned, but the tap is then not marked
            // consumed.
            this.handler.setDetecting(false);
        }
    }
}
