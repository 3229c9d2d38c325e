package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

/**
 * The scrolling shelf: the grid of cells under the pull-down sign-in header, which a pull down at
 * the top of the grid shows and a push up hides. A long-pressed cell is dragged over the grid and
 * dropped onto another cell (to group them) or between cells (to move it there).
 */
public class BookshelfItemsView extends FrameLayout implements Scrollable {
    final BookshelfController shelf;
    final BookshelfPullDownView pullDownView;
    final GridBooksView gridView;
    private final TextView emptyView;
    private final int touchSlop;
    private final SignInStateRunnable signInStateListener;
    private BookshelfDragView dragView = null;
    private BookshelfItem dragItem = null;
    private float downY = 0;
    private float lastX = 0;
    private float lastY = 0;

    public BookshelfItemsView(BookshelfController shelf, Context context) {
        super(context);
        this.shelf = shelf;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        pullDownView = new BookshelfPullDownView(context);
        pullDownView.setVisibility(GONE);
        pullDownView.setBookshelfView(this);
        signInStateListener = new SignInStateRunnable(pullDownView);
        column.addView(pullDownView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView = new GridBooksView(context, null);
        FrameLayout gridFrame = new FrameLayout(context);
        gridFrame.addView(gridView);
        emptyView = new TextView(context);
        emptyView.setText(R.string.bookshelf__bookshelf_view__empty);
        emptyView.setGravity(Gravity.CENTER);
        gridFrame.addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(gridFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The pull-down hears the account and the sign-in state while the shelf is on a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pullDownView.registerAccountListener();
        BookshelfManager3.get().addStatusListener(signInStateListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        pullDownView.unregisterAccountListener();
        BookshelfManager3.get().removeStatusListener(signInStateListener);
        super.onDetachedFromWindow();
    }

    /** Shows the shelf's items again. */
    public void refresh() {
        shelf.adapter.setItems(shelf.getShownItems());
        emptyView.setVisibility(shelf.adapter.getCount() == 0 ? VISIBLE : GONE);
        pullDownView.updateSignInView();
    }

    @Override
    public ScrollState getScrollState() {
        return gridView.getScrollState();
    }

    @Override
    public Rect getViewportBounds() {
        return gridView.getViewportBounds();
    }

    public void setPullDownShown(boolean shown) {
        pullDownView.setVisibility(shown ? VISIBLE : GONE);
        pullDownView.setActive(shown && shelf.isActive());
        if (shown) {
            pullDownView.updateSignInView();
            BookshelfManager3.get().refresh();
        }
    }

    /** Picks the cell up; false while another one is dragged. */
    boolean startDrag(BookshelfItemView itemView) {
        if (dragView != null || itemView.getItem() == null) {
            return false;
        }
        dragItem = itemView.getItem();
        dragView = new BookshelfDragView(shelf, getContext(), itemView);
        addView(dragView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shelf.adapter.setDraggedItem(dragItem, false);
        itemView.setItemStatus(DragItemStatus.Draged);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (dragView != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                dragView.offsetPosition((int) (event.getX() - lastX), (int) (event.getY() - lastY));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                drop(event.getX(), event.getY(), action == MotionEvent.ACTION_UP);
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && gridView.getScrollY() == 0) {
            float dy = event.getY() - downY;
            if (dy > touchSlop * 3 && pullDownView.getVisibility() != VISIBLE) {
                setPullDownShown(true);
            } else if (dy < -touchSlop * 3 && pullDownView.getVisibility() == VISIBLE) {
                setPullDownShown(false);
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    /**
     * Drops the dragged item where (x, y) of this view is: onto the middle of another cell it joins
     * that cell in a group; elsewhere over the grid it moves to the place of the cell there.
     */
    private void drop(float x, float y, boolean dropped) {
        BookshelfItemAdapter adapter = shelf.adapter;
        int gridX = (int) x - gridView.getLeft() + gridView.getScrollX();
        View gridFrame = (View) gridView.getParent();
        int gridY = (int) y - gridView.getTop() - gridFrame.getTop() - ((View) gridFrame.getParent()).getTop() + gridView.getScrollY();
        for (int i = 0; dropped && i < adapter.getCount(); i++) {
            Rect bounds = gridView.getItemBounds(i);
            BookshelfItem target = (BookshelfItem) adapter.getItem(i);
            if (!bounds.contains(gridX, gridY) || target == dragItem) {
                continue;
            }
            Rect middle = new Rect(bounds);
            middle.inset(bounds.width() / 4, bounds.height() / 4);
            if (middle.contains(gridX, gridY)) {
                adapter.onItemMoved(dragItem, target, i);
            } else {
                adapter.moveItemTo(dragItem, i);
            }
            break;
        }
        BookshelfDragView dropView = dragView;
        dragView = null;
        dragItem = null;
        dropView.animateDrop(300L, new DropEndRunnable(this, dropView));
    }

    /** The dropped cell has settled: the grid shows it in its place again. */
    void endDrop(BookshelfDragView dropped) {
        removeView(dropped);
        shelf.adapter.setDraggedItem(null, true);
        refresh();
    }
}
