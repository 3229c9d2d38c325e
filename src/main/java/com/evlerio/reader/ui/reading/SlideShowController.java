package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ViewContext;
import com.evlerio.resources.IdResources;
import com.evlerio.resources.LayoutResources;

/**
 * The slide show's sub-menu: the previous and next frame, and leaving the slide show.
 */
class SlideShowController extends PopupView {
    SlideShowController(ViewContext context) {
        super(context);
        setContentView(LayoutResources.reading__slide_show_view);
        findViewById(IdResources.reading__slide_show_view__prev).setOnClickListener(new FrameStepListener(this, -1));
        findViewById(IdResources.reading__slide_show_view__next).setOnClickListener(new FrameStepListener(this, 1));
        findViewById(IdResources.reading__slide_show_view__exit).setOnClickListener(new FrameStepListener(this, 0));
    }

    static class FrameStepListener implements View.OnClickListener {
        final SlideShowController controller;
        final int step;

        FrameStepListener(SlideShowController controller, int step) {
            this.controller = controller;
            this.step = step;
        }

        @Override
        public void onClick(View view) {
            ReadingPage page = (ReadingPage) controller.getContext().queryFeature(ReadingFeature.class);
            page.hideMenu(null);
            if (step == 0) {
                page.getSlideShow().exit();
            } else if (step > 0) {
                page.readingView.gotoNext(true);
            } else {
                page.readingView.gotoPrev(true);
            }
        }
    }
}
