/*
 * Glide target for a banner bitmap. It scales the bitmap to the reader's content width, crops
 * images whose width-to-height ratio is below 2.7826087, then shows the result. It also registers
 * the image view for exposure tracking under the topic label and attaches a click listener. A
 * failed load hides the image view.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evlerio.reader.common.webservices.evlerio.RecommendTopic;
import com.evlerio.reader.ui.general.ReaderUi;

class BannerImageTarget extends SimpleTarget {
    final EndingPageView endView;
    final ImageView imageView;
    final RecommendTopic topic;

    BannerImageTarget(EndingPageView endingPageView, ImageView imageView, RecommendTopic recommendTopic) {
        this.endView = endingPageView;
        this.imageView = imageView;
        this.topic = recommendTopic;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation glideAnimation) {
        showBanner((Bitmap) obj, glideAnimation);
    }

    public void showBanner(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // Despite its name, width first holds the source width-to-height ratio and is later reused
        // for the scaled width in pixels.
        float width = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        // The height keeps the source aspect, with integer division: a 400x200 source at content
        // width 1000 becomes 1000x500.
        bitmap = Bitmap.createScaledBitmap(bitmap, ReaderUi.getContentWidth(this.endView.getContext()), (bitmap.getHeight() * ReaderUi.getContentWidth(this.endView.getContext())) / bitmap.getWidth(), false);
        // Crop images that are taller than the banner's aspect ratio
        if (width < 2.7826087f) {
            width = bitmap.getWidth();
            if (width / (0.75f * bitmap.getHeight()) > 2.7826087f) {
                // This branch keeps the bottom slice of the target height: a 1000x400 bitmap gives
                // 1000/300 = 3.33 > 2.78, so the crop starts at y = 400 - 359 = 40 with height
                // 360.
                int height = (int) (bitmap.getHeight() - (width / 2.7826087f));
                bitmap = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
            } else {
                // A taller image takes a slice of the target height starting a quarter of the way
                // down: 1000x500 gives 1000/375 = 2.67, so the crop starts at y = 125 with height
                // 359.
                bitmap = Bitmap.createBitmap(bitmap, 0, (int) (bitmap.getHeight() * 0.25f), bitmap.getWidth(), (int) (((float) bitmap.getWidth()) / 2.7826087f));
            }
        }
        this.imageView.setImageBitmap(bitmap);
        this.endView.exposureLabels.put(this.imageView, this.topic.id + "_banner");
        this.imageView.setOnClickListener(new BannerClickListener(this));
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable drawable) {
        // 8 is View.GONE, so the missing banner takes no layout space.
        this.imageView.setVisibility(8);
    }
}
