/*
 * Sets the PersonalPrefs flag named by its owner's prefKey; it only ever writes true, so running
 * it never clears a flag.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class PrefFlagSetter implements ThrowingRunnable {
	final PrefFlagAction owner;
	
	PrefFlagSetter(PrefFlagAction owner) {
		this.owner = owner;
	}

	@Override
	public void run() throws Exception {
		PersonalPrefs.get().setFlag(this.owner.prefKey, true);
	}
}
