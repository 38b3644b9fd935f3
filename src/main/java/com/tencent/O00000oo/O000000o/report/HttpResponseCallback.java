/*
 * Maps an HTTP result onto a ReportTask: only status 200 counts as success, and every other code
 * calls onFailure.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.HttpCallback;

class HttpResponseCallback implements HttpCallback {

	final ReportTask task;

	HttpResponseCallback(ReportTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int statusCode, String responseString, Throwable e) {
		if (statusCode == 200) {
			this.task.onSuccess();
		} else {
			this.task.onFailure();
		}
	}
}
