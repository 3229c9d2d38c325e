/*
 * Shows the bookshelf's discount hint once the screen is free. run clears the shelf's reference to
 * this task when the shelf is inactive, retries every 500 ms while any tracked window is showing,
 * and otherwise builds the hint. showDiscountHint inflates the hint layout and sets the book
 * image's top margin by whether a banner is shown. It then attaches the click listener and asks
 * ReaderFeature to go home and show the popup afterwards.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlerio.core.app.Controller;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.WindowTracker;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.uiresources.Layouts;
import com.evlerio.uiresources.ViewIds;

class DiscountHintTask implements Runnable {
    final BookshelfController shelf;

    DiscountHintTask(BookshelfController host) {
        shelf = host;
    }

    @Override
    public void run() {
        if (!shelf.isActive()) {
            // Nothing is shown, and the task does not post itself again.
            shelf.discountHintTask = null;
        } else if (WindowTracker.listShowingWindows().size() > 0) {
            // Posts itself again, so the check repeats until no window is listed or the shelf
            // becomes inactive.
            TaskRunner.postDelayed(this, 500L);
        } else {
            showDiscountHint();
        }

    }

    /**
     * Shows the discount hint as a popup after going back home.
     */
    private void showDiscountHint() {
        final Controller hintDialog = new Controller(shelf.getContext());
        View hintView = LayoutInflater.from(shelf.getContext()).inflate(Layouts.bookshelf__discount_view__hint,
                (ViewGroup) shelf.contentHolder.getContentView(), false);
        ImageView imageView = (ImageView) hintView.findViewById(ViewIds.bookshelf__discount_book_image);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (PersonalPrefs.get().isBannerShown()) {
            // 175dp with the banner shown, 90dp without it.
            params.topMargin = ViewUtils.dip2px(shelf.getContext(), 175.0F);
        } else {
            params.topMargin = ViewUtils.dip2px(shelf.getContext(), 90.0F);
        }

        hintView.setOnClickListener(new DiscountHintClickListener(this, hintDialog));
        hintDialog.setContentView(hintView);
        final ReaderFeature feature = shelf.getContext().queryFeature(ReaderFeature.class);
        feature.goHome(new DiscountHintShowTask(this, feature, hintDialog));
        // The fade-in starts right away, while the popup itself is shown from the goHome callback.
        ViewUtils.fadeIn(hintView, null);
    }
}
