package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;

/**
 * The pull-down's sign-in button: signs in for today and shows the result in the sign-in panel.
 */
class PullDownSignInClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;

    PullDownSignInClickListener(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackClick();
        ManagedContext context = ManagedContext.from(view.getContext());
        context.queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new SignInStatusController(context, true), null);
    }
}
