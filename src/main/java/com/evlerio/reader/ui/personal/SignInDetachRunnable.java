/*
 * Refreshes the host controller's view with the flag true, reaching the host through the
 * callback's click listener. SignInPanelCallback registers it to run before the sign-in panel
 * detaches.
 */
package com.evlerio.reader.ui.personal;

class SignInDetachRunnable implements Runnable {
    final SignInPanelCallback callback;

    SignInDetachRunnable(SignInPanelCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        PersonalController.refreshView(this.callback.listener.host, true);
    }
}
