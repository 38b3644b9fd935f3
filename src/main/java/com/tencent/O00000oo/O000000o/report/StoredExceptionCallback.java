/*
 * Handles the HTTP outcome for the record a StoredExceptionSender has just sent, which it reads
 * from the sender's currentNode. Success logs the record, passes it to saveException and then
 * calls sendStoredExceptions to move on to the next one. Failure logs the record and hands it to
 * onSendFailed.
 */
package com.tencent.O00000oo.O000000o.report;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;

class StoredExceptionCallback extends ReportTask {
	
	final StoredExceptionSender sender;

	StoredExceptionCallback(StoredExceptionSender sender) {
		this.sender = sender;
	}

	@Override
	public void onSuccess() {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send one stored exception ").append(this.sender.currentNode).append(" successful");
		StringOptimizer.recycleStringBuilder(builder);
		DebugLog.logDebug(builder.toString());
		// A null context is passed here, whereas ExceptionReportCallback passes its job's context.
		ExceptionReportManager instance = ExceptionReportManager.getInstance((Context) null);
		instance.saveException(this.sender.currentNode);
		instance.sendStoredExceptions();
	}

	@Override
	public void onFailure() {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send one stored exception ").append(this.sender.currentNode).append(" failed");
		StringOptimizer.recycleStringBuilder(builder);
		DebugLog.logDebug(builder.toString());
		ExceptionReportManager instance = ExceptionReportManager.getInstance((Context) null);
		instance.onSendFailed(this.sender.currentNode);
	}
}
