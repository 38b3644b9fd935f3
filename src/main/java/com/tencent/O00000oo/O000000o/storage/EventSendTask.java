/*
 * Posts one prebuilt statistics report to the configured report URL on a worker thread, only while
 * the event reporter's feature flag is on; the reply goes to the statistics object's shared
 * listener, and any throwable is logged.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.core.StatConfig2;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpUtil;

class EventSendTask implements Runnable {

	final String content;
	final IoStatReporter reporter;

	EventSendTask(IoStatReporter reporter, String content) {
		this.reporter = reporter;
		this.content = content;
	}

	@Override
	public void run() {
		try {
			if (EventReporter.getInstance(null).isFeatureEnabled()) {
				HttpUtil.post(StatConfig2.getReportUrl(), content.getBytes(), reporter.statistics.listener);
			}

		} catch (Throwable e) {
			DebugLog.logError("report event stat http excute", e);

		}
	}

}
