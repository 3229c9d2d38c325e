/*
 * MessageCallback whose two methods do nothing, so any loaded items or failure passed to it are
 * discarded.
 */
package com.evlerio.reader.domain.social.message;

class EmptyListener implements MessageCallback {
	final DkMessagesManager manager;

	EmptyListener(DkMessagesManager manager) {
		this.manager = manager;
	}

	@Override
	public void onMessagesLoaded(MessageItem[] items, boolean hasMore) {
	}

	@Override
	public void onMessagesFailed(MessageItem[] items, String error) {
	}
}
