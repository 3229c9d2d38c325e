/*
 * Marks all messages up to the cached unread threshold as read on the server, then updates the
 * cache. Under DkMessagesManager.LOCK it clears the unread ids and moves the threshold from unread
 * to read, unless the server call returned a non-zero code. The manager is notified only if its
 * current account is unchanged and the result was null or zero.
 */
package com.evlerio.reader.domain.social.message;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.MessageWebService;
import com.evlerio.reader.domain.account.AccountHandle;

class MarkReadSession extends WebSession {
	final DkMessagesManager manager;
	final AccountHandle account;
	WebResult<Void> result;

	MarkReadSession(DkMessagesManager manager, SessionConfig config,
			AccountHandle account) {
		super(config);

		// Stays null when there is no unread threshold, which the later checks treat as success.
		this.result = null;

		this.manager = manager;
		this.account = account;
	}

	@Override
	protected void onSessionTry() throws Exception {
		synchronized (DkMessagesManager.LOCK) {
			MessageDatabase database = new MessageDatabase(manager.context,
					account, manager.cacheName);
			database.init();

			DkMessagesManager.DkMessagesInfo info = database.queryInfo();
			if (!TextUtils.isEmpty(info.mUnreadThreshold)) {
				result = new MessageWebService(this, account).markAsRead(
						info.mUnreadThreshold, manager.messageTypes);
			}

			// A null result counts as success: the cache still empties the unread ids, and moves
			// the threshold to read when there is one.
			if (result == null || result.code == 0) {
				info.mUnreadMessageIds = new String[0];
				if (!TextUtils.isEmpty(info.mUnreadThreshold)) {
					info.mReadThreshold = info.mUnreadThreshold;
				}
				info.mUnreadThreshold = "";
				database.updateInfo(info);
			}
		}
	}

	@Override
	protected void onSessionSucceeded() {
		if (manager.currentAccount.isSameAccount(account)) {
			if (result == null || result.code == 0) {
				// Not called on a non-zero server code, so the manager keeps its unread state
				// while the cache is left unchanged.
				manager.notifyUnreadCleared();
			}
		}
	}

	@Override
	protected void onSessionFailed() {
	}
}
