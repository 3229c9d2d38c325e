/*
 * Main-thread task that pushes a load session's unread ids to the manager if the account is
 * unchanged.
 */
package com.evlerio.reader.domain.social.message;

class UnreadNotifier implements Runnable {
	final LoadMessagesSession session;

	UnreadNotifier(LoadMessagesSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		if (session.account.isSameAccount(session.parent.manager.currentAccount)) {
			// Reads session.info when it runs, so it sees whatever value the session has assigned
			// by then.
			DkMessagesManager.updateUnreadIds(session.parent.manager, session.info.mUnreadMessageIds);
		}
	}
}
