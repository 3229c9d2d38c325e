package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;

/**
 * The pull-down's button on the week's last day, signed in: opens the sign-in panel, where the reward is drawn.
 */
class PullDownBigRewardClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;

    PullDownBigRewardClickListener(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackClick();
        ManagedContext context = ManagedContext.from(view.getContext());
        SignInStatusController panel = new SignInStatusController(context, false);
        context.queryFeature(ReaderFeature.class).pushHalfPageSmoothly(panel, null);
        panel.drawLottery();
    }
}
