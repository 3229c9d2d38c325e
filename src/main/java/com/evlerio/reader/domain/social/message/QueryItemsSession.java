/*
 * Looks up the given message ids in the local cache and returns the items found. Lookups run under
 * DkMessagesManager.LOCK in the collection's iteration order. Ids with no cached item are skipped.
 * The callback always gets hasMore false, and an account switch or session failure yields an empty
 * array with an empty error string.
 */
package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;
import java.util.Collection;

class QueryItemsSession extends WebSession {
	final DkMessagesManager manager;
	final AccountHandle account;
	final MessageCallback callback;
	final Collection<String> messageIds;
	private ArrayList<MessageItem> items;

	QueryItemsSession(DkMessagesManager manager, SessionConfig config,
			Collection<String> ids, AccountHandle account,
			MessageCallback listener) {
		super(config);

		// Sized to the id count; the result can be shorter, because missing ids add nothing.
		this.items = new ArrayList<MessageItem>(ids.size());

		this.manager = manager;
		this.messageIds = ids;
		this.account = account;
		this.callback = listener;
	}

	@Override
	protected void onSessionTry() throws Exception {
		synchronized (DkMessagesManager.LOCK) {
			MessageDatabase database = new MessageDatabase(manager.context,
					account, manager.cacheName);
			database.init();
			for (String commentId : messageIds) {
				// A duplicate id in the collection is looked up again and added again if found.
				MessageItem itm = database.queryItem(commentId);
				if (itm != null) {
					items.add(itm);
				}
			}
		}
	}

	@Override
	protected void onSessionSucceeded() {
		if (!account.isSameAccount(manager.currentAccount)) {
			callback.onMessagesFailed(new MessageItem[0], "");
		} else {
			callback.onMessagesLoaded(items.toArray(new MessageItem[0]), false);
		}
	}

	@Override
	protected void onSessionFailed() {
		callback.onMessagesFailed(new MessageItem[0], "");
	}
}
