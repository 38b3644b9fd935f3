/*
 * Filters incoming push broadcasts by two stored timestamps, hands the survivors to a PushClient
 * and acks the batch through the client's ack WnsClient. dispatchIntent posts each intent to a
 * Handler on the client's push thread, and that handler calls handleIntent. For batch pushes,
 * handleIntent first filters against a per-uin "last_push_time" value in PrefsStore, then against
 * an add-time kept in PushTimeFilter under the uin plus "mainShare". Both stored times only move
 * forward, and they are advanced just before the ack is sent.
 */
package com.tencent.wns.ipc;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.client.WnsLogger;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.data.PushMessage;
import com.tencent.wns.data.push.PushTimeFilter;
import com.tencent.wns.log.WnsLog;

import java.util.ArrayList;
import java.util.List;

public class PushUtil {

	/**
	 * True when the lowest bit of the flag is set. Such pushes skip both time filters and are left
	 * out of the max-time scans. A null push gives false.
	 */
	public static boolean hasFlagBit(PushMessage push) {
		return push != null && (push.getFlag() & 1) != 0;
	}

	/**
	 * Returns the largest getTime() among pushes without the flag bit, or -1 when the array is
	 * empty or every push has the bit; for example, times 5, 9 (flagged) and 7 give 7.
	 */
	public static long maxPushTime(PushMessage[] pushes) {
		long maxTime = -1;
		for (PushMessage p : pushes) {

			if (PushUtil.hasFlagBit(p)) {
				continue;
			}

			if (maxTime < p.getTime()) {
				maxTime = p.getTime();
			}
		}
		return maxTime;
	}

	/**
	 * Same scan as maxPushTime, but over getAddTime(); it also returns -1 when no push counts.
	 */
	public static long maxAddTime(PushMessage[] pushes) {
		long addTime = -1;
		for (PushMessage p : pushes) {
			if (PushUtil.hasFlagBit(p)) {
				continue;
			}

			if (addTime < p.getAddTime()) {
				addTime = p.getAddTime();
			}
		}
		return addTime;
	}

	/**
	 * Keeps flagged pushes and pushes strictly newer than the stored last push time for this uin,
	 * which is 0 if none was saved. With a stored 100, a push at 100 is dropped and one at 101 is
	 * kept. The original order is preserved.
	 */
	public static PushMessage[] filterByCacheTime(PushMessage[] pushes,
			long uin) {
		long lastTime = loadLastPushTime(uin);

		List<PushMessage> list = new ArrayList<PushMessage>();
		for (int i = 0; i < pushes.length; i++) {

			if (PushUtil.hasFlagBit(pushes[i])) {
				list.add(pushes[i]);
				continue;
			}
			if (pushes[i].getTime() > lastTime) {
				list.add(pushes[i]);
			} else {
                StringBuilder appendTime = StringOptimizer.obtainStringBuilder().append("filterByCacheTime push.time =").append(pushes[i].getTime())
                        .append(",lastTime=").append(lastTime);
                StringOptimizer.recycleStringBuilder(appendTime);
				WnsLogger.info("PushUtil", appendTime.toString());
			}
		}

		return list.toArray(new PushMessage[0]);
	}

	/**
	 * Uses the same strict comparison against the add-time that PushTimeFilter holds for uin, and
	 * reports a push.filter.addtime event to the client once for every push it drops.
	 */
	public static PushMessage[] filterByAddTime(PushMessage[] pushes,
			String uin, PushClient pushClient) {
		long lastTime = PushTimeFilter.getInstance().getPushTime(uin);

		List<PushMessage> list = new ArrayList<PushMessage>();
		for (int i = 0; i < pushes.length; i++) {

			if (PushUtil.hasFlagBit(pushes[i])) {
				list.add(pushes[i]);
				continue;
			}

			if (pushes[i].getAddTime() > lastTime) {
				list.add(pushes[i]);
			} else {
                StringBuilder push_addTime = StringOptimizer.obtainStringBuilder().append("filterByAddTime push.time =")
                        .append(pushes[i].getAddTime()).append(",lastTime=")
                        .append(lastTime);
                StringOptimizer.recycleStringBuilder(push_addTime);
				WnsLogger.info("PushUtil", push_addTime.toString());

				pushClient.reportEvent("push.filter.addtime", "ret", "0");
				
			}
		}

		return list.toArray(new PushMessage[0]);
	}

	/**
	 * Only raises the stored value, so an older time or -1 leaves it unchanged.
	 */
	public static void savePushTime(long pushTime, String uin) {
		long lastTime = PushTimeFilter.getInstance().getPushTime(uin);

		if (lastTime < pushTime) {
			PushTimeFilter.getInstance().setPushTime(uin, pushTime);
		}
	}

	/**
	 * Applies the same forward-only rule to the PrefsStore value that filterByCacheTime reads.
	 */
	public static void saveLastPushTime(long pushTime, long uin) {
		long lastTime = loadLastPushTime(uin);
		if (lastTime < pushTime) {
			storeLastPushTime(uin, pushTime);
		}
	}

	/**
	 * Runs on the push handler thread. Intents with another action are logged and dropped.
	 * push.type 1 carries a batch, 3 carries a data string with an expired flag, 2 reports cleared
	 * pushes, and any other type does nothing. Any Throwable from parsing or from the client is
	 * caught and logged.
	 */
	public static void handleIntent(PushClient client, Intent intent) {

		if (intent == null || !PushClient.PUSH_ACTION.equals(intent.getAction())) {
            StringBuilder unknowRcv = StringOptimizer.obtainStringBuilder().append("recv unknown intent = ").append(intent);
            StringOptimizer.recycleStringBuilder(unknowRcv);
			WnsLog.log(4, "PushUtil", unknowRcv.toString(), null);
			return;
		}

		try {
			int type = intent.getIntExtra("push.type", 0);
			if (type == 1) {
                long uin = intent.getLongExtra("uin", 0);
                PushMessage[] pm = PushMessage.fromIntent(intent);
                // Taken before filtering, so the ack also covers pushes that were dropped as
                // already seen.
                long last_time = PushUtil.maxPushTime(pm);
                int origLen = pm.length;
                pm = PushUtil.filterByCacheTime(pm, uin);
                StringBuilder cache = StringOptimizer.obtainStringBuilder();
                cache.append("cache ").append("filterByCacheTime dupcount = ").append(origLen).append(", push count=").append(origLen - pm.length);
                StringOptimizer.recycleStringBuilder(cache);
                WnsLog.log(4, "PushUtil", cache.toString(), null);

                origLen = pm.length;

                StringBuilder cacheAddTime = StringOptimizer.obtainStringBuilder();

                cacheAddTime.append(uin).append("mainShare");
                StringOptimizer.recycleStringBuilder(cacheAddTime);
                pm = PushUtil.filterByAddTime(pm, cacheAddTime.toString(),client);
                StringBuilder addTimeCount = StringOptimizer.obtainStringBuilder()
                        .append("filterByAddTime push count=").append(origLen - pm.length);
                StringOptimizer.recycleStringBuilder(addTimeCount);
                WnsLog.log(4, "PushUtil", addTimeCount.toString(), null);

                boolean acked = client.handlePushes(pm);
                // Acks only when some unflagged push gave a positive time and the client either
                // handled the batch or nothing survived filtering. If every push was flagged,
                // last_time is -1 and no ack is sent.
                if (last_time > 0 && (acked || pm.length == 0)) {
                    // Stored before acking, so a later delivery of the same batch is filtered out.
                    PushUtil.saveLastPushTime(last_time, uin);
                    // Taken from the filtered pushes only. When none remain it is -1, and
                    // savePushTime keeps the old add-time.
                    long pushTime = PushUtil.maxAddTime(pm);
                    StringBuilder uinMainShare = StringOptimizer.obtainStringBuilder();
                    uinMainShare.append(uin).append("mainShare");
                    StringOptimizer.recycleStringBuilder(uinMainShare);
                    PushUtil.savePushTime(pushTime, uinMainShare.toString());
                    StringBuilder ack_push_time = StringOptimizer.obtainStringBuilder();
                    ack_push_time.append("acking push time = ").append(last_time).append(",uin=")
                            .append(uin);
                    StringOptimizer.recycleStringBuilder(ack_push_time);
                    WnsLog.log(4, "PushUtil", ack_push_time.toString(), null);
                    client.getAckClient().ackPush(last_time, uin);
                } else {
                    StringBuilder canToAck = StringOptimizer.obtainStringBuilder();
                    canToAck.append("didn't send ack to wns, ack=").append(acked)
                            .append(",pushes.len=").append(pm.length).append(", time = ")
                            .append(last_time);
                    StringOptimizer.recycleStringBuilder(canToAck);
                    WnsLog.log(4, "PushUtil", canToAck.toString(), null);
                }
			} else if (type == 3) {
                boolean compress = intent.getBooleanExtra("push.expired", false);
                client.onPushData(intent.getStringExtra("push.data"), compress);
			} else if (type == 2) {
				client.onPushCleared();
			}

		} catch (Throwable e) {
			WnsLog.log(16, "PushUtil", "", e);
		}

	}

	/** ================================ util =========================== */
	private static long loadLastPushTime(long uin) {
        StringBuilder loadPush = StringOptimizer.obtainStringBuilder();
        loadPush.append("last_push_time").append(uin);
        StringOptimizer.recycleStringBuilder(loadPush);
        long last_push_time = PrefsStore.getLong(loadPush.toString(), 0L);
        return last_push_time;
	}

	private static void storeLastPushTime(long uin, long last_push_time) {

        StringBuilder storePushString = StringOptimizer.obtainStringBuilder();
        storePushString.append("last_push_time").append(uin);
        StringOptimizer.recycleStringBuilder(storePushString);

        PrefsStore.putLong(storePushString.toString(), last_push_time).commit();
	}

	/** ============================= dispatch receiver ================ */
	private static volatile PushHandler handler = null;

	/**
	 * Creates the handler on the first call, from this client's HandlerThread looper. Later calls
	 * reuse that handler whatever client they pass, because the client travels inside each
	 * message. A null thread raises IllegalArgumentException before anything is queued.
	 */
	public static void dispatchIntent(PushClient client, Intent intent) {

		if (handler == null) {
			HandlerThread thread = client.getPushHandleThread();
			if (thread == null) {
				throw new IllegalArgumentException("please implement IPushClient.getPushHandleThread() with non-null return");
			}

			handler = new PushHandler(thread.getLooper());
		}

		// A message with what 0 is the only kind PushHandler processes; its obj pairs the client
		// with the intent.
		Message msg = handler.obtainMessage(0);
		msg.obj = Pair.create(client, intent);
		msg.sendToTarget();
	}

	/**
	 * Unpacks the pair and runs handleIntent on the looper's thread; messages with any other what
	 * value go to the base Handler.
	 */
	private static final class PushHandler extends Handler {

		public PushHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				Pair<PushClient, Intent> pair = (Pair<PushClient, Intent>) msg.obj;
				PushUtil.handleIntent(pair.first, pair.second);
				break;
			default:
				super.handleMessage(msg);
			}
		}

	}

}
