/*
 * Base for report sends: sendData runs a non-empty string through HttpSendRunnable on the shared
 * executor, and the HTTP result returns through listener to the subclass's onSuccess or onFailure.
 */
package com.tencent.O00000oo.O000000o.report;

import android.text.TextUtils;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.HttpCallback;

public abstract class ReportTask {
	
	HttpCallback listener = new HttpResponseCallback(this);

	public abstract void onSuccess();

	public abstract void onFailure();

	public void sendData(String data) {
		if (!TextUtils.isEmpty(data)) {
			try {
				ExecutorManager.execute(new HttpSendRunnable(this, data));
			} catch (Throwable e) {
				DebugLog.logError("report error sendData", e);
			}
		}
	}
}
