/*
 * Action that clears the QingTing SDK's state when the user logs out.
 */
package com.evlerio.reader.qingting;

final class LogoutAction implements Action {

    LogoutAction() {
        super();
    }

    @Override
    public void perform(QingTingSdk manager) {
        manager.clearSdk();
    }

}
