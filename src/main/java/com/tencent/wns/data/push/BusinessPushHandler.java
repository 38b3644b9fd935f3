/*
 * Handles business pushes: decodes the Push carried in a downstream packet, sends tagged messages
 * to registered per-tag handlers, drops messages already seen according to a per-uin stored push
 * time, and gives the rest to a PushAckListener. When the listener accepts them, or when no
 * message needed it, the stored push time moves forward to the push's ptime and the ack identity
 * is recorded with ForegroundMonitor. Counts of duplicate and real messages are reported as
 * statistics, and each early failure is reported with its own code.
 */
package com.tencent.wns.data.push;

import android.text.TextUtils;

import com.tencent.base.os.WnsExecutor;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.request.PushResponseAck;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.service.ServiceManager2;
import com.tencent.wns.util.WupTool;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessPushHandler implements PushDispatcher
{
    /**
     * Created eagerly when the class loads; getInstance returns this one object, so the handler
     * map and listener are shared by every caller.
     */
    private static BusinessPushHandler instance = new BusinessPushHandler();
    /**
     * Appended to the uin to form the PushTimeFilter key for the last acked push time, e.g. uin
     * 12345 gives the key "12345WnsShare"; it is public and non-final, so changing it moves every
     * later read and write to a different key.
     */
    public static String keySuffix = "WnsShare";
    /**
     * Stays null until setListener is called; while it is null every decoded push is reported as
     * failure 610 and nothing is acked.
     */
    PushAckListener listener = null;
    /**
     * Maps a message tag to the handler that consumes it; a tagged message with a registered
     * handler skips deduplication, listener delivery and counting.
     */
    private ConcurrentHashMap<String, StMsgHandler> handlers = new ConcurrentHashMap<String, StMsgHandler>();
    /**
     * Becomes false during the first reportPushCounts call on either branch, so the extra
     * wns.push.mobileqq statistics are sent at most once per instance.
     */
    private volatile boolean needMobileQqPush = true;

    BusinessPushHandler() {
        // The only tag registered here; messages with any other tag fall through to normal
        // processing.
        handlers.put("wns.logupload", LogUploadHandler.getInstance());
    }

    public static BusinessPushHandler getInstance() {
        return instance;
    }

    @Override
    public void dispatchAsync(QmfDownstream stream, DoneCallback done) {
        // NOT IMPLEMENTATION
    }

    @Override
    public synchronized boolean handlePush2(QmfDownstream stream) {
        try {
            if (stream == null) {
                WnsLogger.warn("BusinessPush", "Push's content is null");
                reportPushFail(0, 607);
                return false;
            }
            if (stream.BusiBuff == null) {
                reportPushFail(stream.Uin, 608);
                return false;
            }
            Push push = null;

            // A decode that yields null is reported as 609 and processing stops there.
            push = WupTool.decodeWup(Push.class, stream.BusiBuff);
            if (push == null) {
                reportPushFail(stream.Uin, 609);
                WnsLogger.verbose("BusinessPush", "Push null");
                return false;
            }
            PushTimeFilter pushTimeFilter = PushTimeFilter.getInstance();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(stream.Uin).append(keySuffix);
            StringOptimizer.recycleStringBuilder(sb);
            // Time of the last acked push; unflagged messages whose AddTime is at or before it
            // count as duplicates below.
            long oldPushTime = pushTimeFilter.getPushTime(sb.toString());

            sb = StringOptimizer.obtainStringBuilder();
            sb.append("oldPushTime=").append(oldPushTime);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.warn("BusinessPush", sb.toString());

            if (listener != null) {
                // Deduplication
                boolean ignoreDeduplication = false;
                boolean onlyInternalPush = true;
                ArrayList<STMsg> msgs = new ArrayList<STMsg>();
                int countPushDuplicate = 0;
                int countPushReal = 0;
                // vecMsg is used without a null check; a null list throws and ends in the catch
                // below.
                for (STMsg msg : push.vecMsg) {
                    if (!TextUtils.isEmpty(msg.MsgTag)) {
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("recv push with tag ").append(msg.MsgTag);
                        StringOptimizer.recycleStringBuilder(sb);
                        WnsLogger.warn("BusinessPush", sb.toString());
                        StMsgHandler handler = handlers.get(msg.MsgTag);
                        if (handler != null) {
                            handler.handleStMsg(msg, stream.Uin);
                            continue;
                        }
                    }
                    // Bit 0 of the flag makes a message bypass deduplication; after the loop this
                    // variable keeps the last message's value, and that value decides whether the
                    // stored push time moves forward.
                    if ((msg.getFlag() & 1) != 0) {
                        ignoreDeduplication = true;
                    } else {
                        ignoreDeduplication = false;
                    }
                    sb = StringOptimizer.obtainStringBuilder();
                    sb.append("push AddTime = ").append(msg.AddTime).append(", ignoreDeduplication = ")
                        .append(ignoreDeduplication);
                    StringOptimizer.recycleStringBuilder(sb);
                    WnsLogger.warn("BusinessPush", sb.toString());

                    // Copied into finals so the background tasks below can capture them.
                    final long uin = stream.Uin;
                    final long addTime = msg.AddTime;
                    // 去重的条件： 1. !ignoreDeduplication 2. oldPushTime >= msg.AddTime
                    if (!ignoreDeduplication && oldPushTime >= msg.AddTime) {
                        // Duplicate case: with oldPushTime 1000, an unflagged message with AddTime
                        // 900 lands here, while AddTime 1200 or a set bit 0 goes to the else
                        // branch. The background task records the pair (uin, AddTime) in the
                        // per-uin filter and reports wns.push.newfilter only when that exact time
                        // was not recorded before; the message itself is dropped.
                        WnsExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!PushTimeFilter.getInstance().hasPushTime(uin, addTime)) {
                                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                                    sb.append("new filter hit,addtime=").append(addTime);
                                    StringOptimizer.recycleStringBuilder(sb);
                                    WnsLogger.warn("BusinessPush", sb.toString());
                                    PushTimeFilter.getInstance().recordPushTime(uin, addTime);
                                    AccessCollector.getInstance().reportRecord("wns.push.newfilter", uin,
                                        0, 0);
                                }
                            }
                        });
                        countPushDuplicate++;
                    } else {
                        // Real case: the message is kept for the listener, and unflagged ones also
                        // have their AddTime recorded off-thread. Both sub-branches clear
                        // onlyInternalPush.
                        countPushReal++;
                        msgs.add(msg);
                        if (!ignoreDeduplication) {
                            WnsExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    PushTimeFilter.getInstance().recordPushTime(uin, addTime);
                                }
                            });
                            onlyInternalPush = false;
                        } else {
                            onlyInternalPush = false;
                        }
                    }
                }

                sb = StringOptimizer.obtainStringBuilder();
                sb.append("duplicate push count = ").append(countPushDuplicate).append(", real push count=")
                    .append(countPushReal);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("BusinessPush", sb.toString());

                // 上报次数
                reportPushCounts(countPushDuplicate, countPushReal, stream.Uin);
                // onlyInternalPush stays true only when no message reached the real branch,
                // because each one was either taken by a tag handler or dropped as a duplicate;
                // then the || short-circuits, onAck is not called and the push is acked directly.
                // Otherwise the listener's return value decides whether to ack.
                if (onlyInternalPush || listener.onAck(stream.Uin, msgs, (byte) 0)) {
                    // push时间更新 并执行 ack push
                    if (!ignoreDeduplication) {
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("update pushTime ").append(push.ptime).append(", and acking svr");
                        StringOptimizer.recycleStringBuilder(sb);
                        WnsLogger.warn("BusinessPush", sb.toString());

                        PushTimeFilter atimeFilter = PushTimeFilter.getInstance();
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append(stream.Uin).append(keySuffix);
                        StringOptimizer.recycleStringBuilder(sb);
                        // Moving the stored time forward to ptime is what makes later copies of
                        // these messages duplicates; this step is skipped when the last message
                        // had bit 0 set.
                        atimeFilter.setPushTime(sb.toString(), push.ptime);
                    }
                    // Records ptime and Mark as the identity of the push to acknowledge.
                    ForegroundMonitor.getInstance().recordPushAck(stream.Uin,
                        new PushResponseAck.PushIdentity(push.ptime, push.Mark));
                } else {
                    // Listener refused: the stored push time is left unchanged, so these messages
                    // are not filtered as duplicates if they arrive again.
                    sb = StringOptimizer.obtainStringBuilder();
                    sb.append("did not send ack,").append("onlyInternalPush=").append(onlyInternalPush);
                    StringOptimizer.recycleStringBuilder(sb);
                    WnsLogger.warn("BusinessPush", sb.toString());
                }
            } else {
                WnsLogger.warn("BusinessPush", "no push listener!");
                reportPushFail(stream.Uin, 610);
            }
        } catch (Exception e) {
            WnsLogger.verbose("BusinessPush", "handlePush fail", e);
        }
        return false;
    }

    private void reportPushFail(long uin, int errCode) {
        AccessCollector.getInstance().reportRecord("wns.push.fail", uin, errCode, 0);
    }

    public void setListener(PushAckListener l) {
        this.listener = l;
    }

    /**
     * Reports one wns.push.count statistic per message, with value 1 for each duplicate and 0 for
     * each real one; for example, 2 duplicates and 3 real messages produce five reports.
     * pauseReporting after each report and restartScheduler at the end bracket the batch.
     */
    private void reportPushCounts(int countDup, int countReal, long uin) {
        for (int i = 0; i < countDup; i++) {
            Statistic s = AccessCollector.getInstance().newStatistic();
            s.setValue(9, uin);
            s.setValue(10, "wns.push.count");
            s.setValue(12, 0);
            s.setValue(11, 1); // 重复次数计数 1次
            AccessCollector.getInstance().report(s);
            AccessCollector.getInstance().pauseReporting();
        }

        for (int i = 0; i < countReal; i++) {
            Statistic s = AccessCollector.getInstance().newStatistic();
            s.setValue(9, uin);
            s.setValue(10, "wns.push.count");
            s.setValue(12, 0);
            s.setValue(11, 0); // 非重复计数 0次
            AccessCollector.getInstance().report(s);
            AccessCollector.getInstance().pauseReporting();
        }

        // The same batch is repeated under wns.push.mobileqq only on the first call, and only when
        // ServiceManager2.getState() returns 2; both branches clear the flag.
        if (needMobileQqPush && ServiceManager2.getState() == 2) {
            needMobileQqPush = false;
            // QQ push 使用
            for (int i = 0; i < countDup; i++) {
                Statistic s = AccessCollector.getInstance().newStatistic();
                s.setValue(9, uin);
                s.setValue(10, "wns.push.mobileqq");
                s.setValue(12, 0);
                s.setValue(11, 1); // 重复次数计数 1次
                AccessCollector.getInstance().report(s);
                AccessCollector.getInstance().pauseReporting();
            }

            for (int i = 0; i < countReal; i++) {
                Statistic s = AccessCollector.getInstance().newStatistic();
                s.setValue(9, uin);
                s.setValue(10, "wns.push.mobileqq");
                s.setValue(12, 0);
                s.setValue(11, 0); // 非重复计数 0次
                AccessCollector.getInstance().report(s);
                AccessCollector.getInstance().pauseReporting();
            }
        } else {
            needMobileQqPush = false;
        }

        AccessCollector.getInstance().restartScheduler();
    }
}
