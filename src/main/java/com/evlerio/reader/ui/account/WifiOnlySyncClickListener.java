/*
 * Flips the Evernote Wi-Fi-only sync setting on each click by storing the negation of its current
 * value, then refreshes the account page.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

import com.evlerio.reader.ReaderEnv;

class WifiOnlySyncClickListener implements View.OnClickListener {
	final AccountPage page;
	WifiOnlySyncClickListener(AccountPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View view) {
		ReaderEnv.get().setIsOnlyWifiSyncEvernote(
				!ReaderEnv.get().getIsOnlyWifiSyncEvernote());
		page.refresh();
	}
}
