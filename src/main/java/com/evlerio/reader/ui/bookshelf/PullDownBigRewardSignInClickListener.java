package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;

/**
 * The pull-down's button on the week's last day, not yet signed in: signs in, which gives the reward, in the sign-in panel.
 */
class PullDownBigRewardSignInClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;

    PullDownBigRewardSignInClickListener(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackClick();
        ManagedContext context = ManagedContext.from(view.getContext());
        context.queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new SignInStatusController(context, true), null);
    }
}
