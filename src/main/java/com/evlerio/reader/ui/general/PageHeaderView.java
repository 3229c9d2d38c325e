package com.evlerio.reader.ui.general;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;

/**
 * A page's title bar: a back button with the title at the left, optional buttons in the centre
 * and at the right, and a line along the bottom.
 */
public class PageHeaderView extends LinearLayout {
    private final TextView mBackView;
    private final TextView mTitleView;
    private final LinearLayout mCenterButtons;
    private final LinearLayout mRightButtons;
    private final Paint mLinePaint = new Paint();
    private BackListener mBackListener;

    public PageHeaderView(Context context) {
        this(context, null);
    }

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ViewUtils.dip2px(context, 48));
        setWillNotDraw(false);
        mLinePaint.setColor(0xffcccccc);
        mBackView = newButton("<");
        mBackView.setOnClickListener(new HeaderBackClickListener(this));
        addView(mBackView);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setSingleLine();
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        mCenterButtons = new LinearLayout(context);
        addView(mCenterButtons);
        mRightButtons = new LinearLayout(context);
        addView(mRightButtons);
    }

    private TextView newButton(String label) {
        TextView button = new TextView(getContext());
        int padding = ViewUtils.dip2px(getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        button.setText(label);
        return button;
    }

    public void setLeftTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitleAlpha(float alpha) {
        mTitleView.setAlpha(alpha);
    }

    public void setTitleVisibility(int visibility) {
        mTitleView.setVisibility(visibility);
    }

    public void setBottomLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setOnBackListener(BackListener listener) {
        mBackListener = listener;
    }

    final void onBackClicked() {
        if (mBackListener != null) {
            mBackListener.onBack();
        }
    }

    public LinearLayout getCenterButtonView() {
        return mCenterButtons;
    }

    public TextView addCenterButton(String label, View.OnClickListener listener) {
        TextView button = newButton(label);
        button.setOnClickListener(listener);
        mCenterButtons.addView(button);
        return button;
    }

    public TextView addRightButton(String label) {
        TextView button = newButton(label);
        mRightButtons.addView(button);
        return button;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawRect(0, getHeight() - mLineHeight, getWidth(), getHeight(), mLinePaint);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void addRightButton(View button) {
        mRightButtons.addView(button);
    }

    public TextView addRightTextButton(String label) {
        return addRightButton(label);
    }

    public void removeRightButtons() {
        mRightButtons.removeAllViews();
    }

    private int mLineHeight = 1;

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
        mBackView.setTextColor(color);
    }

    public void setBottomLineHeight(int height) {
        mLineHeight = height;
        invalidate();
    }

    /** A dark title for a light background, else a light one. */
    public void setDarkTitle(boolean dark) {
        setTitleTextColor(dark ? 0xff000000 : 0xffffffff);
    }
}
