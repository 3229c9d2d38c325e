/*
 * Registers the manager with its account and status notifiers, then starts a refresh.
 */
package com.evlerio.reader.domain.social.message;

class RefreshRunnable implements Runnable {
	final DkMessagesManager manager;

	RefreshRunnable(DkMessagesManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.accountNotifier.addListener(manager);
		manager.statusNotifier.addListener(manager);
		// Listeners are added before refresh, so later account or status changes also reach the
		// manager.
		manager.refresh();
	}
}
