/*
 * Starts a message delete once the account query answers. It holds the messages and callback that
 * DeleteMessagesSession reads through its parent field. A query error reports failure with an
 * empty error string.
 */
package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountQueryListener;

import java.util.List;

class DeleteAccountListener implements AccountQueryListener {
	final DkMessagesManager manager;
	final List<MessageItem> messages;
	final DeleteCallback callback;

	DeleteAccountListener(DkMessagesManager manager,
			List<MessageItem> messages, DeleteCallback callback) {
		this.manager = manager;
		this.messages = messages;
		this.callback = callback;
	}

	@Override
	public void onQueryAccountOk(Account reader) {
		// The new handle becomes the manager's current account, which DeleteMessagesSession checks
		// again before touching the cache.
		manager.currentAccount = new AccountHandle(reader);
		new DeleteMessagesSession(this, manager.currentAccount.accountId,
				SessionConfigs.DEFAULT, manager.currentAccount).open();
	}

	@Override
	public void onQueryAccountError(Account reader, String error) {
		callback.onDeleteFailed("");
	}
}
