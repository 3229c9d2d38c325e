/*
 * Forwards every click on its view to CommentView.onViewClicked, passing the clicked view.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

class ReadingClickListener implements View.OnClickListener {
    final CommentView host;

    ReadingClickListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void onClick(View v) {
        host.onViewClicked(v);
    }
}
