/*
 * Holds book share data parsed by ShareBookInfoAction and, when run, tears down any current share
 * controller and opens a channel dialog whose listener builds the share.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.ui.account.ShareChannelDialog;

class ShareBookChooser implements ThrowingRunnable {
	final ShareBookInfoAction owner;
	final String url;
	final String title;
	final String summary;
	final String cover;
	final String[] uuids;
	final String[] traceIds;

	ShareBookChooser(ShareBookInfoAction owner, String url, String title, String summary,
			String cover, String[] uuids, String[] traceIds) {
		this.owner = owner;
		this.url = url;
		this.title = title;
		this.summary = summary;
		this.cover = cover;
		this.uuids = uuids;
		this.traceIds = traceIds;

	}

	@Override
	public void run() throws Exception {
		// The old controller is deactivated before it is removed, and both happen before the
		// dialog shows, so it is gone even if the user picks nothing.
		if (this.owner.host.controller.mShareController != null) {
			this.owner.host.controller.deactivate(this.owner.host.controller.mShareController);
			this.owner.host.controller.removeSubController(this.owner.host.controller.mShareController);
		}
		new ShareChannelDialog(this.owner.host.controller.getContext(),
				new ShareBookChoiceListener(this)).show();
	} // method <(void)run()>
}
