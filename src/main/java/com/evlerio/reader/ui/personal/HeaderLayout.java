/*
 * Frame layout that positions its children by hand: a content view stretched across the width
 * inside fixed vertical bounds, and two icons stepped diagonally above its top edge.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.core.ui.ViewUtils;

class HeaderLayout
extends FrameLayout {
    final AccountSummaryController controller;
    final View contentView;
    final Rect contentBounds;
    final ImageView firstIcon;
    final ImageView secondIcon;

    HeaderLayout(AccountSummaryController controller, Context context, View view, Rect rect, ImageView imageView, ImageView imageView2) {
        super(context);
        this.controller = controller;
        this.contentView = view;
        this.contentBounds = rect;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.contentView.layout(left, this.contentBounds.top, right, this.contentBounds.bottom);
        int offsetX = ViewUtils.dip2px(this.getContext(), 78.0f);
        int gap = ViewUtils.dip2px(this.getContext(), 5.0f);
        // The first icon sits 78dp in from the left and 5dp above the content. The second starts
        // 5dp to the right of the first and 5dp above it. With content top 400, a 10px gap and
        // icons 48px and 40px tall, the first spans y 342 to 390 and the second y 292 to 332.
        this.firstIcon.layout(left + offsetX, this.contentView.getTop() - this.firstIcon.getMeasuredHeight() - gap, left + offsetX + this.firstIcon.getMeasuredWidth(), this.contentView.getTop() - gap);
        this.secondIcon.layout(this.firstIcon.getRight() + gap, this.firstIcon.getTop() - this.secondIcon.getMeasuredHeight() - gap, this.firstIcon.getRight() + this.secondIcon.getMeasuredWidth() + gap, this.firstIcon.getTop() - gap);
    }
}
