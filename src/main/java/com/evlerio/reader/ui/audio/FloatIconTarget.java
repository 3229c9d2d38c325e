/*
 * Glide target that takes the loaded cover bitmap and shows it in the floating view's icon,
 * clipped to the shape of the round button drawable.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evlerio.ReaderResources;
import com.evlerio.reader.ui.general.MaskedDrawable;

class FloatIconTarget extends SimpleTarget<Bitmap> {
    final AudioFloatView floatView;

    FloatIconTarget(AudioFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        showBitmap(resource, glideAnimation);
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Drawable tmpDrawable = floatView.getResources().getDrawable(ReaderResources.drawable.general__shared__round_btn_4_normal);
        // The round-button drawable is passed as the mask. Under Porter-Duff SRC_IN, source pixels
        // are kept only where the destination has coverage.
        MaskedDrawable mf = new MaskedDrawable(tmpDrawable,
                new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mf.setContentDrawable(new BitmapDrawable(resource));
        // Each delivered bitmap replaces the icon's drawable with a newly built masked drawable.
        floatView.icon.setImageDrawable(mf);
    }
}
