/*
 * Queued by NormalSendJob.onFinished when the timeout had moved state but storedEvent was still
 * null. It deletes the sender's stored event, read when the job runs, from the database.
 */
package com.tencent.odk.player.event;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.net.util.OdkLog;

class RecoverEventJob implements Runnable {
	final EventSender sender;

	RecoverEventJob(EventSender sender) {
		this.sender = sender;
	}

	@Override
	public void run() {
		try {
			sender.database.deleteEvent(sender.storedEvent);
		} catch (Throwable e) {
			OdkLog.logErrorThrowable("RecovertEventStatusJob", e);
			ErrorReporter reporter = ErrorReporter.getInstance(sender.context);
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("RecovertEventStatusJob ").append(e.toString());
			StringOptimizer.recycleStringBuilder(sb);
			reporter.report(e, 8001, sb.toString());
			// On failure only a timed-out state is reset to idle; a state set by any other
			// transition is left alone.
			sender.state.compareAndSet(EventSender.STATE_SEND_TIMEOUT,
					EventSender.STATE_IDLE);
		}
	}

}
