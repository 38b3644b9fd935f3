/*
 * Handles the HTTP result of each statistics post, logging a warning for any status other than 200
 * and ignoring the response body.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;

class IoStatListener implements HttpCallback {

	final IoStatistics statistics;

	IoStatListener(IoStatistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public void onResult(int code, String response, Throwable throwable) {
		if (code != 200) {
			DebugLog.logWarn("report io stat failed");
		}
	}
}
