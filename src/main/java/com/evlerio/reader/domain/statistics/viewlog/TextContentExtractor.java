/*
 * Sets an event's text from the darkest non-empty TextView found anywhere under a ViewGroup.
 * findLargestText walks the children depth-first in index order. It takes the winner of each
 * subtree and compares it against the current best by text color.
 */
package com.evlerio.reader.domain.statistics.viewlog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.domain.statistics.event.EventBuilder;

public class TextContentExtractor implements ViewAttributeHandler<ViewGroup>{

    @Override
    public Class<ViewGroup> getType() {
        return ViewGroup.class;
    }

    @Override
    public EventBuilder handle(ViewGroup value, EventBuilder event) {
        TextView textView = findLargestText(value);
        // Nothing is set when no descendant has text, which leaves any earlier text intact.
        if (textView != null && !TextUtils.isEmpty(textView.getText())) {
            event.setText(textView.getText().toString());
        }
        return event;
    }

    private TextView findLargestText(ViewGroup viewGroup) {
        TextView result = null;
        for (int i = 0 ; i < viewGroup.getChildCount() ; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // A null result compares as smaller, so the first text view with text is taken;
                // later ones must be strictly darker, because ties keep the earlier one.
                if (hasText(textView)
                        && TextColorComparator.compareTextColor(textView, result) > 0) {
                    result = (TextView) child;
                }
            } else if (child instanceof ViewGroup) {
                TextView textView = findLargestText((ViewGroup) child);
                if (hasText(textView)
                        && TextColorComparator.compareTextColor(textView, result) > 0) {
                    result = textView;
                }
            }
        }
        return result;
    }

    private boolean hasText(TextView textView) {
        return textView != null && !TextUtils.isEmpty(textView.getText());
    }
}
