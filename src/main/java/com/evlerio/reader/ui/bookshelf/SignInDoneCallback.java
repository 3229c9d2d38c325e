package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;

/**
 * Today's sign-in from the panel answered.
 */
class SignInDoneCallback implements ResultCallback<WebResult<DkSignInInfo>> {
    final SignInStatusController controller;

    SignInDoneCallback(SignInStatusController controller) {
        this.controller = controller;
    }

    @Override
    public void run(WebResult<DkSignInInfo> result) {
        controller.showSignInResult(result);
    }
}
