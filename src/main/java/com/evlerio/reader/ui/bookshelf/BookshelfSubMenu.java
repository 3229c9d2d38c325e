package com.evlerio.reader.ui.bookshelf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.TaskRunner;

/**
 * A menu that drops down over the shelf below its header; a tap beside it closes it, and the action
 * set with setOnClosedAction runs once it has closed.
 */
public class BookshelfSubMenu extends Controller {
    private final FrameLayout mFrame;
    private int mMenuOffset = 0;
    private int mMenuAnchor = 0;
    private Runnable mOnClosedAction = null;

    public BookshelfSubMenu(ViewContext context) {
        super(context);
        mFrame = new FrameLayout(context);
        mFrame.setBackgroundColor(0x66000000);
        mFrame.setOnClickListener(new MenuOutsideClickListener(this));
        setContentView(mFrame);
    }

    public void setMenuContentView(View view) {
        mFrame.removeAllViews();
        view.setClickable(true);
        mFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setMenuOffset(int offset) {
        mMenuOffset = offset;
        mFrame.setPadding(0, offset, 0, 0);
    }

    public int getMenuOffset() {
        return mMenuOffset;
    }

    /** The x of the header button the menu hangs from. */
    public void setMenuAnchor(int anchor) {
        mMenuAnchor = anchor;
    }

    public int getMenuAnchor() {
        return mMenuAnchor;
    }

    public void setOnClosedAction(Runnable action) {
        mOnClosedAction = action;
    }

    @Override
    protected void onDetachFromStub() {
        super.onDetachFromStub();
        Runnable action = mOnClosedAction;
        mOnClosedAction = null;
        if (action != null) {
            TaskRunner.post(action);
        }
    }
}
