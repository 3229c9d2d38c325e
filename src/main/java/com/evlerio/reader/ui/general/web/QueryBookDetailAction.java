package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.Task;

/**
 * Defers the book detail query to QueryBookDetailTask through the host.
 */
class QueryBookDetailAction implements Task {
	final WebJsBridge host;
	final String bookUuid;
	
	QueryBookDetailAction(WebJsBridge host, String bookUuid) {
		this.host = host;
		this.bookUuid = bookUuid;
	}

	@Override
	public void run() throws Exception {
		this.host.runTask(new QueryBookDetailTask(this));
	}
}
