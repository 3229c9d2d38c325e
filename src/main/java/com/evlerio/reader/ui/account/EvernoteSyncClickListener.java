/*
 * Toggles Evernote sync from the account page. If sync is on, it is turned off; if a stored
 * Evernote login exists, sync is turned on directly; otherwise an account query runs, and
 * EvernoteQueryListener enables sync only when that query succeeds. Each branch that settles here
 * refreshes the page.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.oauth.ThirdOAuth;
import com.evlerio.reader.domain.account.oauth.ThirdYinxiang;
import com.evlerio.reader.domain.account.oauth.TokenStore;

class EvernoteSyncClickListener implements View.OnClickListener {
	final AccountPage page;
	EvernoteSyncClickListener(AccountPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View view) {
		if (ReaderEnv.get().getSyncEvernoteEnabled()) {
			ReaderEnv.get().setSyncEvernoteEnabled(false);
			page.refresh();
		} else if (TokenStore.getInstance().hasLoginEvernote(page.getContext())) {
			ReaderEnv.get().setSyncEvernoteEnabled(true);
			page.refresh();
		} else {
			// Not logged in to Evernote yet: query the account before enabling sync
			ThirdYinxiang evernote = (ThirdYinxiang) ThirdOAuth
					.produceThird(page.getActivity(), "evernote");
			evernote.queryAccount(new EvernoteQueryListener(this));
		}
	}
}
