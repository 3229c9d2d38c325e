/*
 * Requests book details for its owner's bookUuid from the controller, with a
 * ShareBookDetailCallback that shares the book once the details arrive.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class QueryBookDetailTask implements ThrowingRunnable {
	final QueryBookDetailAction owner;
	
	QueryBookDetailTask(QueryBookDetailAction owner) {
		this.owner = owner;
	}

	@Override
	public void run() throws Exception {
		this.owner.host.controller.queryBookDetail(this.owner.bookUuid, new ShareBookDetailCallback(this), true);
	}
}
