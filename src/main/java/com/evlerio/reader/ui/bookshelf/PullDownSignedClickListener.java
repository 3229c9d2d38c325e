package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;

/**
 * The pull-down's button once signed in today: opens the sign-in panel.
 */
class PullDownSignedClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;

    PullDownSignedClickListener(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackClick();
        ManagedContext context = ManagedContext.from(view.getContext());
        context.queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new SignInStatusController(context, false), null);
    }
}
