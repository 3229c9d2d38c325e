/*
 * Reports to a caller, through a Callable, whether the reader environment says it is running on
 * MIUI, returning the answer as a boxed Boolean.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ReaderEnv;

import java.util.concurrent.Callable;

class MiuiCheckCallable implements Callable {
	final JsBridge host;
	
	MiuiCheckCallable(JsBridge host) {
		this.host = host;
	}

	@Override
	public Object call() throws Exception {
		return isMiuiDevice();
	}
	
	public Boolean isMiuiDevice() throws Exception {
		return Boolean.valueOf(ReaderEnv.get().onMiui());
	}
}
