/*
 * Takes one pending record from the database helper, builds a request string from its tag,
 * timestamp and type, and sends it through a StoredExceptionCallback.
 */
package com.tencent.O00000oo.O000000o.report;

import com.tencent.device.util.DebugLog;

public class StoredExceptionSender implements Runnable {
	
	/**
	 * Stored in a field so that the callback can tell which record was sent; each run overwrites
	 * it.
	 */
	ExceptionRecord currentNode;
	private ExceptionDbHelper source;

	public StoredExceptionSender(ExceptionDbHelper db) {
		this.source = db;
	}

	@Override
	public void run() {
		try {
			this.currentNode = this.source.getPendingRecord();
			// A null pending record ends the run without sending anything.
			if (this.currentNode != null) {
				String message = buildMessage(this.currentNode);
				new StoredExceptionCallback(this).sendData(message);
			}
		} catch (Throwable e) {
			DebugLog.logError("SendStoredExceptionJob", e);
		}
	}

	private String buildMessage(ExceptionRecord record) {
		return HandleExceptionJob.appendRequestMeta(record.getTag(), record.getTimestamp(), record.getType());
	}
}
