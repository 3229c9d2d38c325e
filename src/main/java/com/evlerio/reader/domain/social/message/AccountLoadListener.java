/*
 * Starts a message page load once the account query answers. The listener carries the page request
 * (start index, count, callback, forceRefresh) that LoadMessagesSession reads back through its
 * parent field. A query error reports failure with an empty array and an empty error string,
 * without opening a session.
 */
package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountQueryListener;

class AccountLoadListener implements AccountQueryListener {
	final DkMessagesManager manager;
	final int startIndex;
	final int count;
	final MessageCallback callback;
	final boolean forceRefresh;

	AccountLoadListener(DkMessagesManager manager, int startIndex, int count,
			MessageCallback callback, boolean forceRefresh) {
		this.manager = manager;
		this.startIndex = startIndex;
		this.count = count;
		this.callback = callback;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void onQueryAccountOk(Account reader) {
		// Replacing currentAccount here matters because the session later compares its own handle
		// with manager.currentAccount and reports failure if they differ.
		manager.currentAccount = new AccountHandle(reader);
		new LoadMessagesSession(this, manager.currentAccount.accountId,
				SessionConfigs.DEFAULT, manager.currentAccount).open();
	}

	@Override
	public void onQueryAccountError(Account reader, String error) {
		callback.onMessagesFailed(new MessageItem[0], "");
	}
}
