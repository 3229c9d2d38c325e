package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.DkApp;

/**
 * Registers the manager with the app, to hear it come to the foreground.
 */
class RunningStateNotifier implements DkMessagesManager.Notifier {
	@Override
	public void addListener(DkMessagesManager manager) {
		DkApp.get().addOnRunningStateChangedListener(manager);
	}
}
