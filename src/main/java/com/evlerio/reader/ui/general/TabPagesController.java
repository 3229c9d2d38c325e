package com.evlerio.reader.ui.general;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;

import java.util.ArrayList;

/**
 * Pages under a bar of tabs, one tab per page. The first page added shows; a tap on a tab shows
 * its page, which alone is the controller's attached sub-controller.
 */
public class TabPagesController extends Controller {
    private final ArrayList<Controller> mPages = new ArrayList<>();
    private final LinearLayout mTabBar;
    private final FrameLayout mPageFrame;
    private int mCurrentPage = -1;

    public TabPagesController(ViewContext context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setBackgroundColor(Color.LTGRAY);
        content.addView(mTabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 44)));
        mPageFrame = new FrameLayout(context);
        content.addView(mPageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(content);
    }

    public void addTab(Controller page, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // The selected tab stands out from the others.
        tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {Color.BLUE, Color.DKGRAY}));
        tab.setOnClickListener(new TabSelectListener(this, mPages.size()));
        mTabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        mPages.add(page);
        if (mCurrentPage < 0) {
            setCurrentPage(0);
        }
    }

    public void setCurrentPage(int index) {
        if (index == mCurrentPage || index < 0 || index >= mPages.size()) {
            return;
        }
        if (mCurrentPage >= 0) {
            removeSubController(mPages.get(mCurrentPage));
        }
        mCurrentPage = index;
        mPageFrame.removeAllViews();
        mPageFrame.addView(mPages.get(index).getContentView());
        addSubController(mPages.get(index));
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            mTabBar.getChildAt(i).setSelected(i == index);
        }
    }
}
