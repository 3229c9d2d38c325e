/*
 * Receives the result of an Evernote account query: on success it turns Evernote sync on, updates
 * the page's Evernote login display and refreshes the page; on error it only refreshes.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.oauth.ThirdOAuth;

class EvernoteQueryListener implements ThirdOAuth.QueryAccountListener {
	final EvernoteSyncClickListener owner;
	EvernoteQueryListener(EvernoteSyncClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onQueryAccountOk(String... accounts) {
		ReaderEnv.get().setSyncEvernoteEnabled(true);
		owner.page.updateEvernoteLogin();
		owner.page.refresh();
	}
	@Override
	public void onQueryAccountError() {
		owner.page.refresh();
	}
}
