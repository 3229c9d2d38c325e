/*
 * Reads the cached message info for an account and hands its unread ids to the manager. Despite
 * extending WebSession, onSessionTry only queries the local MessageDatabase under
 * DkMessagesManager.LOCK and makes no server call. The ids are applied only if the manager's
 * current account still matches. Failure does nothing.
 */
package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

class FetchUnreadSession extends WebSession {
	final DkMessagesManager manager;
	final AccountHandle account;
	private DkMessagesManager.DkMessagesInfo messagesInfo;

	FetchUnreadSession(DkMessagesManager manager, SessionConfig config,
			AccountHandle account) {
		super(config);

		this.messagesInfo = null;

		this.manager = manager;
		this.account = account;
	}

	@Override
	protected void onSessionTry() throws Exception {
		synchronized (DkMessagesManager.LOCK) {
			MessageDatabase database = new MessageDatabase(manager.context,
					account, manager.cacheName);
			database.init();
			messagesInfo = database.queryInfo();
		}
	}

	@Override
	protected void onSessionSucceeded() {
		if (manager.currentAccount.isSameAccount(account)) {
			// Runs after onSessionTry, so messagesInfo holds what the database returned there.
			DkMessagesManager.updateUnreadIds(manager, messagesInfo.mUnreadMessageIds);
		}
	}

	@Override
	protected void onSessionFailed() {
	}
}
