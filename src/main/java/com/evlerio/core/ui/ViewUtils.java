package com.evlerio.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

/**
 * View helpers: dip conversion, pools of scratch objects, fades and a run-after-layout hook.
 */
public final class ViewUtils {
    public static final Pool<Rect> rectPool = new RectPool();
    public static final Pool<PointF> pointPool = new PointPool();
    public static final Pool<Paint> sPaintPool = new PaintPool();

    private ViewUtils() {
    }

    /** Hands out reused objects on the UI thread; release puts one back cleared. */
    public abstract static class Pool<T> {
        private final ArrayList<T> mFree = new ArrayList<>();

        protected abstract T create();

        protected abstract void clear(T item);

        public T acquire() {
            return mFree.isEmpty() ? create() : mFree.remove(mFree.size() - 1);
        }

        public void release(T item) {
            clear(item);
            mFree.add(item);
        }
    }

    public static int dip2px(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    public static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    /** Maps a point in the view's coordinates to the window's. */
    public static void mapPointFromView(PointF point, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        point.offset(location[0], location[1]);
    }

    /** Maps a point in the window's coordinates to the view's. */
    public static void mapPointToView(PointF point, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        point.offset(-location[0], -location[1]);
    }

    public static void fadeIn(View view, Runnable onEnd) {
        animateAlpha(view, 0.0f, 1.0f, 300, false, onEnd);
    }

    public static void fadeOut(View view, Runnable onEnd) {
        animateAlpha(view, 1.0f, 0.0f, 300, false, onEnd);
    }

    public static void animateAlpha(View view, float from, float to, int duration, boolean fillAfter, Runnable onEnd) {
        Animation animation = new AlphaAnimation(from, to);
        play(view, animation, duration, fillAfter, onEnd);
    }

    /** Slides the view by the given fractions of its own size. */
    public static void playAnimation(View view, float fromX, float toX, float fromY, float toY, int duration, boolean fillAfter, Runnable onEnd) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        play(view, animation, duration, fillAfter, onEnd);
    }

    private static void play(View view, Animation animation, int duration, boolean fillAfter, Runnable onEnd) {
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        if (onEnd != null) {
            animation.setAnimationListener(new AnimationEndRunner(onEnd));
        }
        view.startAnimation(animation);
    }

    /** Runs the task after the view's next layout pass, at once when it is laid out and no layout is pending. */
    public static void runAfterLayout(View view, Runnable task) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            task.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWaiter(view, task));
    }

    /** Hides the soft keyboard of the activity that the context belongs to. */
    public static void hideSoftInput(Context context) {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity)) {
            return;
        }
        View focus = ((Activity) base).getCurrentFocus();
        View target = focus != null ? focus : ((Activity) base).getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
