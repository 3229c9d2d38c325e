/*
 * Records exposure times on the ending page. This runs only while the page is on screen and not in
 * vertical-scroll mode. Each labelled view that is visible with more than 50 dp of height on
 * screen stores the current time under its label. The store button is stored under a fixed label.
 * Each run overwrites earlier times.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Rect;
import android.view.View;

import com.evlerio.core.ui.ViewUtils;

class ExposureReporter implements Runnable {
    final EndingPageView endView;

    ExposureReporter(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void run() {
        try {
            Rect rect = new Rect();
            if (this.endView.getLocalVisibleRect(rect) && this.endView.readingFeature.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
                long currentTimeMillis = System.currentTimeMillis();
                for (View view : this.endView.exposureLabels.keySet()) {
                    // 0 is View.VISIBLE, and getLocalVisibleRect fills rect with the on-screen
                    // part, so at density 3 a view must show more than 150 px of height to count.
                    if (view.getVisibility() == 0 && view.getLocalVisibleRect(rect) && rect.height() > ViewUtils.dip2px(this.endView.getContext(), 50.0f)) {
                        this.endView.exposureTimes.put(this.endView.exposureLabels.get(view), currentTimeMillis);
                    }
                }
                if (this.endView.storeButton.getVisibility() == 0 && this.endView.storeButton.getLocalVisibleRect(rect) && rect.height() > ViewUtils.dip2px(this.endView.getContext(), 50.0f)) {
                    // The clock is read again here, so this time can be slightly later than the
                    // times stored for the labelled views.
                    this.endView.exposureTimes.put("related_to_store_button", System.currentTimeMillis());
                }
            }
        } catch (Throwable th) {
            // Exposure tracking is best effort only
        }
    }
}
