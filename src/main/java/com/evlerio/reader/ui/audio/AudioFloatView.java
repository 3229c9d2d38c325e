/*
 * Shows a floating round icon with the current audiobook's cover and spins it while audio plays.
 * The constructor inflates the layout and asks Glide to deliver a bitmap to a FloatIconTarget,
 * which masks it into the icon. The bitmap is the book's cover, or the placeholder when no book is
 * current. Clicks on the icon go to FloatClickListener, which reads the playing flag.
 * startRotation sets that flag and starts an endless rotation, and stopAndRemove clears it, ends
 * the rotation and detaches the view. Before KitKat, pause and resume fall back to ending and
 * restarting the rotation.
 */
package com.evlerio.reader.ui.audio;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.evlerio.ReaderResources;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.bookshelf.Book;

public class AudioFloatView extends FrameLayout {
    /**
     * Turns the icon one full circle, 0 to 360 degrees, every 5 × 1000 = 5000 ms, repeating
     * forever. The linear interpolator keeps the speed constant, so the icon does not slow down at
     * the end of each turn.
     */
    private final ObjectAnimator rotateAnimator;

    final ImageView icon;

    /**
     * True only between startRotation and stopAndRemove; pauseAnimation and resumeAnimation leave
     * it unchanged. FloatClickListener ignores clicks while it is false.
     */
    private boolean playing = false;

    public AudioFloatView(Context context) {
        super(context);

        addView(LayoutInflater.from(getContext()).inflate(ReaderResources.layout.audio__audio_float_view, null, false));

        icon = findViewById(ReaderResources.id.audio__audio_float_view__pic);

        Target<Bitmap> target = new FloatIconTarget(this);

        // The application context ties the Glide request to the application's lifecycle rather
        // than to the activity holding this view.
        Book book = AudioPlayer.getInstance().getCurrentBook();
        if (book != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(book.getCoverUri())
                    .asBitmap()
                    .placeholder(ReaderResources.drawable.audio__audio_float_view__placeholder)
                    .into(target);
        } else {
            // With no current book, the placeholder resource itself goes through the same target,
            // so it gets the same round mask as a cover would.
            Glide.with(getContext().getApplicationContext())
                    .load(ReaderResources.drawable.audio__audio_float_view__placeholder)
                    .asBitmap()
                    .into(target);
        }

        icon.setOnClickListener(new FloatClickListener(this));

        rotateAnimator = ObjectAnimator
                .ofPropertyValuesHolder(icon, PropertyValuesHolder.ofFloat("rotation", 0f, 360f))
                .setDuration(5 * 1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startRotation() {
        playing = true;

        rotateAnimator.start();

        ViewUtils.playAnimation(icon, 0.7f, 0, 0, 0, 800, false, null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopAndRemove() {
        playing = false;

        rotateAnimator.end();

        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void resumeAnimation() {
        // pause() and resume() need API 19 (KITKAT). On older versions, pausing ends the animation
        // and resuming starts it again from 0 degrees, so the icon jumps back instead of
        // continuing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rotateAnimator.resume();
        } else {
            rotateAnimator.start();
        }
    }

    public void pauseAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rotateAnimator.pause();
        } else {
            rotateAnimator.end();
        }
    }
}
