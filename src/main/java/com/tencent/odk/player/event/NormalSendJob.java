/*
 * Handles the reply to a single EventSender post and settles the sender's state by compareAndSet
 * against SendTimeoutTask. When the reply arrives before the timeout, the event is counted as sent
 * or rejected and further sends are triggered. When the timeout has already stored the event, that
 * copy is handled directly, or through a queued job if the insert has not yet set storedEvent.
 * onFinished moves state to COMPLETED and inserts the event itself if the timeout never fired.
 */
package com.tencent.odk.player.event;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.config.store.SystemConfig;
import com.tencent.statistics.report.StatisticsManager;
import com.tencent.event.storage.task.SqliteEventDao;
import com.tencent.event.storage.task.StatStore;
import com.tencent.net.util.CommonUtils;
import com.tencent.net.util.OdkLog;

import org.json.JSONObject;

class NormalSendJob extends ResponseHandler {

	final EventSender sender;

	public NormalSendJob(EventSender sender) {

		// Uses OdkPlayer's app context rather than the sender's, with an expected count of 1.
		super(OdkPlayer.getAppContext(), "normal send", 1);
		this.sender = sender;
	}

	@Override
	public void onFinished() {
		if (sender.state.compareAndSet(EventSender.STATE_SEND_TIMEOUT,
				EventSender.STATE_COMPLETED)) {// 已经超时
			// Null means the timeout's insert has not set storedEvent yet, so the work goes to the
			// job queue, where storedEvent is read only when the job runs.
			if (sender.storedEvent == null) {
				OdkLog.logDebug("send failed , event already insert but not completed , need recovery after");
				sender.jobQueue.execute(new RecoverEventJob(sender));
			} else {
				sender.database.deleteEvent(sender.storedEvent);
			}

		} else if (sender.state.compareAndSet(EventSender.STATE_IDLE,
				EventSender.STATE_COMPLETED)) { // 还没超时
			// This branch runs only when the timeout task has not inserted this event. The DAO
			// result is not kept in storedEvent.
			sender.database.insertEvent(sender.eventName, false);
		}
	}

	@Override
	public void onDataReceived(JSONObject data) {
		// Config from the reply is applied before the state checks, so it takes effect whichever
		// branch runs.
		handleMd5(data);
		if (data.has("e")){
			StatisticsManager.onEventRejectByServer(context, CommonUtils.extractEi(sender.eventName), 1);
		} else { 
			StatisticsManager.onEventSendOk(context, CommonUtils.extractEi(sender.eventName), 1);
		}
		// The reply beat the timeout. State becomes SEND_OK, so the pending SendTimeoutTask finds
		// state no longer idle and stores nothing.
		if (sender.state.compareAndSet(EventSender.STATE_IDLE,
				EventSender.STATE_SEND_OK)) {
			StringBuilder sb = StringOptimizer.obtainStringBuilder()
					.append("send ")
					.append(CommonUtils.appendRst(sender.eventName, 0))
					.append(" ok");
			StringOptimizer.recycleStringBuilder(sb);
			String logMsg = sb.toString();
			OdkLog.logDebug(logMsg);
			SqliteEventDao.getInstance(context).clearSentEvents();
			// Both success paths clear sent events and trigger pending and next sends; the return
			// below stops this path from repeating those calls at the end.
			StatStore.getInstance(context).sendIfPending(StatConfig2.getMaxBatchReportCount());
			StatisticsManager.getInstance(context).trySendNext();
			return;
		}
		// The reply came after the timeout took over. If neither compareAndSet matches, for
		// example because state is already COMPLETED, only the follow-up calls below run.
		if (sender.state.compareAndSet(EventSender.STATE_SEND_TIMEOUT,
				EventSender.STATE_SEND_OK)) {
			if (sender.storedEvent != null) {
				StringBuilder sb = StringOptimizer.obtainStringBuilder()
						.append("send  ").append(sender.eventName)
						.append(" ok, event alread insert , need  delete");
				StringOptimizer.recycleStringBuilder(sb);
				String logMsg = sb.toString();
				OdkLog.logDebug(logMsg);
				sender.database.saveEvent(sender.storedEvent);
			} else {
				StringBuilder sb = StringOptimizer
						.obtainStringBuilder()
						.append("send  ")
						.append(sender.eventName)
						.append(" ok, event alread insert , but insert not completed, need  delete after");
				StringOptimizer.recycleStringBuilder(sb);
				String logMsg = sb.toString();
				OdkLog.logDebug(logMsg);
				sender.jobQueue.execute(new DeleteEventJob(sender));
			}

		}
		SqliteEventDao.getInstance(context).clearSentEvents();
		StatStore.getInstance(context).sendIfPending(StatConfig2.getMaxBatchReportCount());
		StatisticsManager.getInstance(context).trySendNext();

	}

	/**
	 * A non-empty md5 field means the reply carries configuration; a reply without that key skips
	 * the apply step.
	 */
	private void handleMd5(JSONObject object) {
		String md5 = object.optString("md5");
		if (!TextUtils.isEmpty(md5)) {
			SystemConfig.applyConfig(context, object, sender.startTime);
		}

	}

}
