package com.evlerio.reader.domain.social.message;

/**
 * Registers the manager with its account manager, to hear logins and logoffs.
 */
class AccountNotifier implements DkMessagesManager.Notifier {
	@Override
	public void addListener(DkMessagesManager manager) {
		manager.accountManager.addAccountListener(manager);
	}
}
