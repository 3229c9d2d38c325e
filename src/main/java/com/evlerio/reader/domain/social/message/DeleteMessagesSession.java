/*
 * Deletes messages on the server and then from the local cache. onReloginSessionTry sends a
 * comma-joined id list. On success the cache rows are removed under DkMessagesManager.LOCK, but
 * only if the manager's current account is still the one the session was opened for. An empty
 * message list makes no server call.
 */
package com.evlerio.reader.domain.social.message;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.MessageWebService;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

class DeleteMessagesSession extends ReloginSession {
	final DeleteAccountListener parent;
	final AccountHandle account;
	private WebResult<Void> result = null;

	DeleteMessagesSession(DeleteAccountListener parent, String sessionId,
			SessionConfig config, AccountHandle account) {
		super(sessionId, config);
		this.parent = parent;
		this.account = account;
	}

	@Override
	public void onReloginSessionTry() throws Exception {
		if (parent.messages.size() > 0) {
			MessageWebService evlerio = new MessageWebService(this, account);
			String msgIds = "";
			for (MessageItem message : parent.messages) {
				// Each id is prefixed with a comma, so ids 7 and 9 build ",7,9" and are sent as
				// "7,9".
				msgIds += ("," + message.messageId);
			}

			// Drop the leading separator
			result = evlerio
					.deleteMessages(!TextUtils.isEmpty(msgIds) ? msgIds.substring(1)
							: msgIds);
		}
	}

	@Override
	public void onReloginSessionSucceeded() {
		// An account switch while the request ran reports failure even if the server deleted the
		// messages, so another account's cache is never touched.
		if (!account.isSameAccount(parent.manager.currentAccount)) {
			parent.callback.onDeleteFailed("");
		} else if (result.code != 0) {
			parent.callback.onDeleteFailed("");
		} else {
			// The cache is opened and changed under the shared lock, and the callback runs inside
			// that lock.
			synchronized (DkMessagesManager.LOCK) {
				MessageDatabase database = new MessageDatabase(
						parent.manager.context, account, parent.manager.cacheName);
				database.init();
				database.deleteItems(parent.messages);
				parent.callback.onDeleteSucceeded();
			}
		}
	}

	@Override
	public void onReloginSessionFailed(String errorCode) {
		parent.callback.onDeleteFailed(errorCode);
	}

	@Override
	public boolean shouldRelogin() {
		int result = this.result.code;
		// Only these three codes trigger a relogin and retry; any other non-zero code goes to
		// onReloginSessionSucceeded and is reported as a failure there.
		return result == 1001
				|| result == 1002
				|| result == 1003;
	}
}
