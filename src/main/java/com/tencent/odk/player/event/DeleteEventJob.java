/*
 * Queued by NormalSendJob when a reply arrives after the timeout but while storedEvent is still
 * null. It runs saveEvent on the sender's stored event.
 */
package com.tencent.odk.player.event;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class DeleteEventJob implements Runnable {
	final EventSender sender;

	DeleteEventJob(EventSender sender) {
		this.sender = sender;
	}

	@Override
	public void run() {
		try {
			// storedEvent is read when the job runs, not when it is queued, so an insert that
			// finishes in between is seen through the volatile field.
			sender.database.saveEvent(sender.storedEvent);
		} catch (Throwable et) {
			OdkLog.logErrorThrowable("DeleteEventJob", et);
			ErrorReporter reporter = ErrorReporter.getInstance(sender.context);
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("DeleteEventJob ").append(et.toString());
			StringOptimizer.recycleStringBuilder(sb);
			reporter.report(et, 8001, sb.toString());
			// On failure a timed-out state drops back to idle; from any other state this
			// compareAndSet changes nothing.
			sender.state.compareAndSet(EventSender.STATE_SEND_TIMEOUT,
					EventSender.STATE_IDLE);
		}
	}

}
