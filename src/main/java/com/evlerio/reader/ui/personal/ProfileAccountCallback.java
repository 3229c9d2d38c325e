/*
 * Account-query listener that opens the account profile settings when the query succeeds. It
 * pushes them as a half page through the ReaderFeature looked up on the holder controller's
 * context. A failed query only shows its message, when it is not empty, as a toast.
 */
package com.evlerio.reader.ui.personal;

import android.text.TextUtils;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;

class ProfileAccountCallback implements AccountQueryListener {
    final PersonalPageHolder holder;
    
    ProfileAccountCallback(final PersonalPageHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void onQueryAccountError(final Account accountInfo, final String s) {
        if (!TextUtils.isEmpty(s)) {
            DkToast.makeText(this.holder.controller.getContext(), s, 0).show();
        }
    }
    
    @Override
    public void onQueryAccountOk(final Account accountInfo) {
        try {
            // Any throwable from the feature lookup, the controller construction or the push is
            // swallowed, so nothing opens and no error surfaces.
            this.holder.controller.getContext().queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new MiAccountProfileSettingsController(this.holder.controller.getContext()), null);
        }
        catch (Throwable t) {}
    }
}
