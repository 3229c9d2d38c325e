package com.evlerio.reader.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.Feature;
import com.evlerio.core.app.ViewContext;

import java.util.List;

/**
 * The main window's stack: the home at the bottom, and over it the pages, half pages and popups in the
 * order they were shown. Only the top one is active; back goes to it first.
 */
public class PageStack extends Controller implements Feature {
    public static final int PAGE = 0;
    public static final int HALF_PAGE = 1;
    public static final int POPUP = 2;

    private final FrameLayout mFrame;
    private boolean mGoingHome = false;

    public PageStack(ViewContext context, Controller home) {
        super(context);
        mFrame = new FrameLayout(context);
        setContentView(mFrame);
        push(home, PAGE);
    }

    public int getPageCount() {
        return getSubControllers().size() - 1;
    }

    public Controller getTopPage() {
        List<Controller> pages = getSubControllers();
        return pages.get(pages.size() - 1);
    }

    public void pushPageSmoothly(Controller page, Runnable onDone) {
        push(page, PAGE);
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * Shows the page over the others: a page fills the window, a half page sits at its bottom and a
     * popup in its middle, both over a dimmed window.
     */
    public void push(Controller page, int kind) {
        View view = page.getContentView();
        if (kind == PAGE) {
            mFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            FrameLayout dim = new FrameLayout(getContext());
            dim.setBackgroundColor(0x99000000);
            dim.setClickable(true);
            int width = kind == HALF_PAGE ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            dim.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, kind == HALF_PAGE ? Gravity.BOTTOM : Gravity.CENTER));
            mFrame.addView(dim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        List<Controller> pages = getSubControllers();
        Controller below = pages.isEmpty() ? null : pages.get(pages.size() - 1);
        if (below != null) {
            below.deactivate();
        }
        addSubController(page);
    }

    /**
     * Takes every page over the home away, then runs onDone.
     */
    public void goHome(Runnable onDone) {
        mGoingHome = true;
        while (getPageCount() > 0) {
            onRequestDetach(getTopPage());
        }
        mGoingHome = false;
        if (isActive()) {
            getTopPage().activate();
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public boolean onBack() {
        return getTopPage().requestBack();
    }

    @Override
    protected boolean onRequestDetach(Controller page) {
        List<Controller> pages = getSubControllers();
        int index = pages.indexOf(page);
        if (index < 1) {
            return false;
        }
        removeSubController(page);
        View view = page.getContentView();
        ViewGroup holder = (ViewGroup) view.getParent();
        mFrame.removeView(holder == mFrame ? view : holder);
        if (holder != mFrame) {
            holder.removeView(view);
        }
        if (index == pages.size() && isActive() && !mGoingHome) {
            getTopPage().activate();
        }
        return true;
    }
}
