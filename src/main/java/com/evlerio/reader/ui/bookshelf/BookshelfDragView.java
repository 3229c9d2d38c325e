/*
 * Floating copy of a shelf item that is shown while the item is dragged. The constructor clones
 * the item into a child BookshelfItemView, records the drag point and center, and starts growing
 * it. Scale changes go through startScaleAnimation, whose AlphaAnimation gives a 0 to 1 progress.
 * getChildStaticTransformation reads that progress on each draw to move currentScale toward
 * targetScale and place the child, and DragRedrawTask keeps redrawing until the animation ends,
 * then runs endAction. animateToRect shrinks the item into a target rectangle, and animateDrop
 * also moves the drag point back to the anchor through DragPositionUpdater.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ui.general.DkSimulationInterpolator;

class BookshelfDragView extends FrameLayout {
    final BookshelfController shelf;
    /**
     * 1.1, used by scaleUp while the item is lifted; shrinkScale, 0.9, is used by scaleDown.
     */
    private final float enlargeScale;
    private final float shrinkScale;
    /**
     * Drag point. It starts at the center of the item's drag bounds passed through
     * mapPointFromView, and the transform maps it into this view before placing the child.
     */
    private final PointF dragOffset;
    private final PointF viewCenter;
    /**
     * Point that animateDrop brings the drag point back to; it starts equal to the first drag
     * point and setAnchor can replace it.
     */
    private final PointF anchorPoint;
    /**
     * While it is not empty, the transform fits the child toward this rectangle instead of
     * following the drag point; DragRedrawTask empties it after the end action runs.
     */
    final RectF targetBounds;
    /**
     * Package-visible so that DragRedrawTask can poll it each frame.
     */
    AlphaAnimation scaleAnimation;
    private float currentScale;
    private float targetScale;
    /**
     * Run once by DragRedrawTask when the scale animation ends, then cleared.
     */
    Runnable endAction;
    private final BookshelfItemView dragItemView;

    public BookshelfDragView(BookshelfController host, Context context, BookshelfItemView itemView) {
        super(context);
        this.shelf = host;
        enlargeScale = 1.1F;
        shrinkScale = 0.9F;
        dragOffset = new PointF();
        viewCenter = new PointF();
        anchorPoint = new PointF();
        targetBounds = new RectF();
        scaleAnimation = null;
        currentScale = 1.0F;
        targetScale = 1.0F;
        endAction = null;
        dragItemView = new BookshelfItemView(getContext());
        dragItemView.setItemData(itemView.getItem());
        dragItemView.setItemStatus(DragItemStatus.Dragging);
        dragItemView.prepareDrag();
        // The clone gets the original item's width and height.
        addView(dragItemView, itemView.getWidth(), itemView.getHeight());
        dragOffset.set(itemView.getDragBounds().width() / 2.0F, itemView.getDragBounds().height() / 2.0F);
        ViewUtils.mapPointFromView(dragOffset, itemView);
        anchorPoint.set(dragOffset);
        viewCenter.set(itemView.getViewCenter());
        // Turns on getChildStaticTransformation, which does all scaling and placing of the child;
        // clipping is off so that a scaled child can draw past this view's bounds.
        setStaticTransformationsEnabled(true);
        setClipChildren(false);
        // Starts at scale 1 and grows toward 1.1 over 300 ms.
        scaleUp();
    }

    public void scaleUp() {
        startScaleAnimation(enlargeScale, 300L);
    }

    public void scaleDown() {
        startScaleAnimation(shrinkScale, 300L);
    }

    public void offsetPosition(int dx, int dy) {
        // Moves the drag point and the reported center together, so fillBounds follows the drag.
        dragOffset.offset(dx, dy);
        viewCenter.offset(dx, dy);
        getChildAt(0).invalidate();
    }

    public PointF getViewCenter() {
        return viewCenter;
    }

    public void fillBounds(RectF bounds) {
        // Bounds of the child at its current scale, centered on viewCenter. For example, a 100x150
        // child at scale 1.1 centered at (200,300) gives (145,217.5) to (255,382.5).
        float width = dragItemView.getViewBounds().width();
        float height = dragItemView.getViewBounds().height();
        float scaledWidth = width * currentScale;
        float scaledHeight = height * currentScale;
        float left = viewCenter.x - scaledWidth / 2.0F;
        float top = viewCenter.y - scaledHeight / 2.0F;
        bounds.set(left, top, scaledWidth + left, scaledHeight + top);
    }

    public void setAnchor(PointF point) {
        anchorPoint.set(point);
    }

    public void animateToRect(Rect rect, long duration, Runnable action) {
        targetBounds.set(rect);
        endAction = action;
        // endAction runs from DragRedrawTask when this scale animation ends, and targetBounds is
        // cleared then.
        startScaleAnimation(0.42105263F, duration);
    }

    public void animateDrop(long duration, Runnable runnable) {
        float offsetX = dragOffset.x;
        float offsetY = dragOffset.y;
        float anchorX = anchorPoint.x;
        float anchorY = anchorPoint.y;
        // A second animation, separate from the scale animation, drives the position; its listener
        // runs the caller's action when it ends.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setInterpolator(new DkSimulationInterpolator(DkSimulationInterpolator.Mode.DECELERATE));
        // Initialized with zero sizes because only its alpha progress is read.
        animation.initialize(0, 0, 0, 0);
        animation.setDuration(duration);
        animation.setAnimationListener(new AnimationEndListener(this, runnable));
        // Arguments are start x, end x, start y, end y, so the point moves from its current
        // position to the anchor.
        Runnable positionUpdater = new DragPositionUpdater(this, animation, offsetX, anchorX, offsetY, anchorY);
        startScaleAnimation(1.0F, duration);
        // The first step runs now, and DragPositionUpdater posts further steps each frame until
        // the animation ends.
        positionUpdater.run();
    }

    @Override
    protected boolean getChildStaticTransformation(View view, Transformation transformation) {
        // Pooled point, released before returning.
        PointF point = ViewUtils.pointPool.acquire();
        point.set(dragOffset);
        ViewUtils.mapPointToView(point, this);
        transformation.clear();
        // Type 2 is Transformation.TYPE_MATRIX, so only the matrix applies and the child's alpha
        // is left unchanged.
        transformation.setTransformationType(2);
        if (scaleAnimation != null) {
            if (!scaleAnimation.hasEnded()) {
                Transformation scaleTransformation = new Transformation();
                scaleAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), scaleTransformation);
                // Each pass moves currentScale by the eased fraction of the remaining gap, so the
                // result also depends on how many passes run. For example, with alpha 0.5, a scale
                // of 1.0 moving toward 1.1 becomes 1.05.
                currentScale = currentScale + scaleTransformation.getAlpha() * (targetScale - currentScale);
            }
        } else {
            // With no animation, the scale jumps straight to the target.
            currentScale = targetScale;
        }
        float halfWidth = dragItemView.getWidth() / 2.0F;
        float halfHeight = dragItemView.getHeight() / 2.0F;
        // Together with the postTranslate below, a child point p maps to p times scale, plus half
        // the child's size, plus the offset.
        transformation.getMatrix().preTranslate(halfWidth, halfHeight);
        transformation.getMatrix().preScale(currentScale, currentScale);
        float offsetY;
        float offsetX;
        if (!targetBounds.isEmpty()) {
            Rect rect = ViewUtils.rectPool.acquire();
            dragItemView.getItemDrawable().getPadding(rect);
            // The child's scaled top-left lands at the rectangle's center minus half the
            // rectangle's scaled size, shifted by half the drawable padding.
            offsetX = -halfWidth - rect.left / 2 + targetBounds.centerX() - targetBounds.width() * currentScale / 2.0F;
            offsetY = -halfHeight - rect.top / 2 + targetBounds.centerY() - targetBounds.height() * currentScale / 2.0F;
            ViewUtils.rectPool.release(rect);
        } else {
            // The child's center lands exactly on the drag point. For example, at scale 1.1
            // scaleOffset is 1.05, so a 100-wide child at point x 300 gets offsetX 195, and its
            // center maps to 55 + 50 + 195 = 300.
            float scaleOffset = (currentScale - 1.0F) / 2.0F + 1.0F;
            offsetX = point.x - dragItemView.getWidth() * scaleOffset;
            offsetY = point.y - scaleOffset * dragItemView.getHeight();
        }
        transformation.getMatrix().postTranslate(offsetX, offsetY);
        ViewUtils.pointPool.release(point);
        return true;
    }

    void setDragPosition(float x, float y) {
        dragOffset.set(x, y);
        getChildAt(0).invalidate();
    }

    private void startScaleAnimation(float scale, long duration) {
        // A running scale animation is cancelled and replaced, but currentScale is kept, so the
        // new animation starts from wherever the old one stopped.
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
        targetScale = scale;
        // The animation's alpha value is used as the scale progress.
        scaleAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Fill-after keeps the final alpha once the animation ends.
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(duration);
        scaleAnimation.start();
        // Starts the per-frame redraw loop.
        post(new DragRedrawTask(this));
    }
}
