/*
 * When run, dispatches a PrefFlagSetter through the bridge, which sets the preference flag
 * identified by prefKey to true.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class PrefFlagAction implements ThrowingRunnable {
	final JsBridge host;
	final int prefKey;
	
	PrefFlagAction(JsBridge host, int prefKey) {
		this.host = host;
		this.prefKey = prefKey;
	}
	
	@Override
	public void run() throws Exception {
		host.dispatch(new PrefFlagSetter(this));
	}
}
