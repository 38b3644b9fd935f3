/*
 * Listens for dispatch progress and asks the ExceptionReportManager to send stored exceptions only
 * when progress equals 1.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.O00000oo.O000000o.O00000oo.dispatch.ResultListener;

class ProviderCallback implements ResultListener {

	final ExceptionReportManager provider;

	ProviderCallback(ExceptionReportManager manager) {
		this.provider = manager;
	}

	@Override
	public void onProgress(int res, int progress) {
		if (progress == 1) {
			this.provider.sendStoredExceptions();
		}
	}

}
