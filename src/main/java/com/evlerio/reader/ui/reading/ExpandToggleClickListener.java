/*
 * On each tap, toggles a comment text between a five-line clamp and unlimited lines.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;
import android.widget.TextView;

class ExpandToggleClickListener implements View.OnClickListener {
    final TextView textView;
    final CommentView host;

    ExpandToggleClickListener(CommentView commentView, TextView textView) {
        host = commentView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Any limit other than 5, including an unlimited one, collapses to 5 lines.
        if (textView.getMaxLines() != 5) {
            textView.setMaxLines(5);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
