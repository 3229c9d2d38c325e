/*
 * Loads one page of messages for an account by combining the cached page with a server fetch, and
 * keeps the cache's read and unread markers in step. AccountLoadListener supplies the manager,
 * start index, count, callback and forceRefresh. The session copies the manager's endReached and
 * hasMore flags, does all cache and server work in onReloginSessionTry under
 * DkMessagesManager.LOCK, and writes the flags back to the manager only when the final code is
 * zero. Unread ids reach the manager from a main-thread UnreadNotifier after a mark-read, and
 * again when the session ends.
 */
package com.evlerio.reader.domain.social.message;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlerio.reader.common.cache.ItemRange;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.MessageWebService;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMessagesSession extends ReloginSession {
	final AccountLoadListener parent;
	final AccountHandle account;
	private WebResult<JSONArray> fetchResult = null;
	private WebResult<Void> markReadResult = null;
	private MessageItem[] items = new MessageItem[0];
	DkMessagesManager.DkMessagesInfo info = null;
	/**
	 * Working copies of the manager's flags; they change only the manager after a successful load.
	 */
	private boolean endReached;
	private boolean hasMoreRemote;

	LoadMessagesSession(AccountLoadListener parent, String sessionId,
			SessionConfig config, AccountHandle account) {
		super(sessionId, config);

		this.parent = parent;
		this.account = account;
		this.endReached = parent.manager.endReached;
		this.hasMoreRemote = parent.manager.hasMore;
	}

	@Override
	public void onReloginSessionTry() throws Exception {
		MessageWebService evlerio = new MessageWebService(this, account);
		synchronized (DkMessagesManager.LOCK) {
			MessageDatabase database = new MessageDatabase(
					parent.manager.context, account, parent.manager.cacheName);
			database.init();

			info = database.queryInfo();

			// A first-page request clears both flags, so the cache-only shortcut below cannot skip
			// the server fetch.
			if (parent.startIndex == 0) {
				endReached = false;
				hasMoreRemote = true;
			}
			// The cached page is read first; it is what the callback receives if a later step
			// returns early.
			items = database.queryItems(null, null,
					new ItemRange(parent.startIndex, parent.count))
					.toArray(items);

			// A pending unread threshold is marked read on the server before fetching. On success
			// the cache moves it to the read threshold and clears the unread ids.
			if (!TextUtils.isEmpty(info.mUnreadThreshold)) {
				markReadResult = evlerio.markAsRead(
						info.mUnreadThreshold, parent.manager.messageTypes);
				if (markReadResult.code == 0) {
					info = database.queryInfo();
					info.mUnreadMessageIds = new String[0];
					info.mReadThreshold = info.mUnreadThreshold;
					info.mUnreadThreshold = "";
					database.updateInfo(info);
					new Handler(Looper.getMainLooper())
							.post(new UnreadNotifier(this));
				} else {
					// A failed mark-read stops the load; its non-zero code then makes
					// onReloginSessionSucceeded report failure with the cached items.
					return;
				}
			}

			// The cached page is enough unless more may still come from the server
			if (endReached
					&& (items.length >= parent.count || !hasMoreRemote)) {
				return;
			}

			// A non-zero fetch code returns early, leaving items as the cached page.
			fetchResult = evlerio.fetchMessages(
					parent.startIndex, parent.count,
					parent.manager.messageTypes);
			if (fetchResult.code != 0) {
				return;
			}

			List<MessageItem> fetchedItems = new ArrayList<MessageItem>(
					fetchResult.value.length());
			HashMap<String, JSONObject> jsonObjs = new HashMap<String, JSONObject>();
			// Entries that fail to parse or parse to null are skipped. The raw JSON is kept by
			// message id for the cache helper.
			for (int i = 0; i < fetchResult.value.length(); i++) {
				try {
					MessageItem itm = MessageTexts.parseMessage(fetchResult.value
							.getJSONObject(i));
					if (itm != null) {
						fetchedItems.add(itm);
						jsonObjs.put(itm.messageId,
								fetchResult.value.getJSONObject(i));
					}
				} catch (JSONException e) {
				}
			}

			Collections.sort(fetchedItems, new MessageComparator());
			// This server flag decides below whether the end of the list is treated as reached.
			hasMoreRemote = Boolean.valueOf(fetchResult.extra);

			info = database.queryInfo();
			if (fetchedItems.size() > 0) {
				// Ids compare as strings: with read threshold "m1" and newest fetched "m5", "m5"
				// is greater, so the server is told to mark up to "m5". Errors here are swallowed
				// so the fetched page is still stored.
				if (!TextUtils.isEmpty(info.mReadThreshold)
						&& fetchedItems.get(0).messageId
								.compareTo(info.mReadThreshold) > 0) {
					try {
						if (evlerio.markAsRead(
								fetchedItems.get(0).messageId,
								parent.manager.messageTypes).code == 0) {
							info.mUnreadMessageIds = new String[0];
							info.mReadThreshold = fetchedItems.get(0).messageId;
							info.mUnreadThreshold = "";
							database.updateInfo(info);
						}
					} catch (Exception e) {
					}
				}
			}

			// If fetched ids "b" to "d" and the first cached id is "c", "c" is greater than "b",
			// so endReached becomes true. Cached first "a" leaves it false.
			if (fetchedItems.size() > 0 && items.length > 0 && !endReached) {
				MessageItem nf = fetchedItems.get(0);
				MessageItem nl = fetchedItems
						.get(fetchedItems.size() - 1);
				MessageItem lf = items[0];
				if (lf.messageId.compareTo(nf.messageId) > 0
						|| lf.messageId.compareTo(nl.messageId) >= 0) {
					endReached = true;
				}
			}

			// The raw JSON is handed to the cache helper before the parsed items are inserted, and
			// the map is cleared afterwards.
			MessageListCacheHelper cacheHelper = (MessageListCacheHelper) database
					.getListCacheHelper();
			cacheHelper.putJsonObjects(jsonObjs);
			database.insertItems(fetchedItems);
			jsonObjs.clear();

			if (!hasMoreRemote) {
				endReached = true;
			}

			// On a successful fetch the result is the fetched page, not the cached one.
			this.items = new MessageItem[0];
			this.items = fetchedItems.toArray(this.items);
		}
	}

	@Override
	public void onReloginSessionSucceeded() {
		if (!account.isSameAccount(parent.manager.currentAccount)) {
			parent.callback.onMessagesFailed(new MessageItem[0], "");
		} else {
			// The fetch code takes precedence over the mark-read code. When neither call ran, the
			// code is 0 and the cached page counts as a success.
			int code = markReadResult != null ? markReadResult.code : 0;
			code = fetchResult != null ? fetchResult.code : code;
			DkMessagesManager.updateUnreadIds(parent.manager, info.mUnreadMessageIds);
			if (code != 0) {
				parent.callback.onMessagesFailed(items, "");
			} else {
				parent.manager.endReached = endReached;
				parent.manager.hasMore = hasMoreRemote;
				parent.callback.onMessagesLoaded(items, parent.manager.hasMore);
			}
		}
	}

	@Override
	public void onReloginSessionFailed(String errorCode) {
		// Unread ids are still pushed on failure, so the manager reflects whatever the session
		// last read from the cache.
		DkMessagesManager.updateUnreadIds(parent.manager, info.mUnreadMessageIds);
		parent.callback.onMessagesFailed(items, errorCode);
	}

	@Override
	public boolean shouldRelogin() {
		int result = markReadResult != null ? markReadResult.code : 0;
		result = fetchResult != null ? fetchResult.code : result;
		// A relogin retry happens only for these codes, and only when the caller asked for
		// forceRefresh.
		return (result == 1001
				|| result == 1002
				|| result == 1003)
				&& parent.forceRefresh;
	}
}
