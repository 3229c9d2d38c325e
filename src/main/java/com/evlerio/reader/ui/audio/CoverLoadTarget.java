/*
 * Glide target that shows the loaded cover in the cover view and rebuilds the player background
 * around it. On success it drops the cached blurred bitmap and asks the controller for a new
 * background. On failure it shows the error drawable with the controller's default background.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CoverLoadTarget extends SimpleTarget {
    final AbkController controller;

    CoverLoadTarget(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onResourceReady(Object o, GlideAnimation glideAnimation) {
        setCoverDrawable((GlideDrawable) o, glideAnimation);
    }

    public void setCoverDrawable(final GlideDrawable resource,
                                 final GlideAnimation<? super GlideDrawable> glideAnimation) {
        controller.mCoverView.setImageDrawable(resource);

        // The blurred bitmap was made from the old cover, so it is recycled and cleared;
        // BlurBackgroundDrawable builds it again from the new cover on its next draw.
        if (controller.mBlurBitmap != null) {
            controller.mBlurBitmap.recycle();
            controller.mBlurBitmap = null;
        }

        controller.mPlayerView.setBackground(controller.genBackgroundDrawable());
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        controller.mCoverView.setImageDrawable(errorDrawable);
        controller.mPlayerView.setBackground(controller.genDefaultDrawable());
    }

}
