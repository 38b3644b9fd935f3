/*
 * Posts a report string's bytes to the configured report URL on an executor thread, and the task's
 * HttpCallback listener receives the result.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.core.StatConfig2;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpUtil;

class HttpSendRunnable implements Runnable {

	final ReportTask task;
	final String data;

	HttpSendRunnable(ReportTask task, String data) {
		this.task = task;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			HttpUtil.post(StatConfig2.getReportUrl(), this.data.getBytes(), this.task.listener);
		} catch (Throwable e) {
			// Anything thrown while posting is logged here and not rethrown.
			DebugLog.logError("report error http excute", e);
		}
	}
}
