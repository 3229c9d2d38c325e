/*
 * Opens the personal half page on click by asking the page context's ManagedContext for the
 * ReaderFeature and pushing a new PersonalHalfPage onto it.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.personal.PersonalHalfPage;

class HalfPageClickListener implements View.OnClickListener {
	final AccountPage page;
	HalfPageClickListener(AccountPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View view) {
		ManagedContext.from(page.getContext()).queryFeature(
				ReaderFeature.class).pushHalfPage(
				new PersonalHalfPage(page.getContext()));
	}
}
