/*
 * Finishes one batch send for EventDispatcher2 by recording statistics and then settling the
 * batch's storage through compare-and-set on the dispatcher's saveState. In state 1 the batch is
 * not yet stored, and in state 2 it is already inserted. Success moves the state to 3 and failure
 * moves it to 4, so only one transition acts on the store.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.statistics.internal.event.EventStatistics;
import com.tencent.O00000oo.O000000o.storage.EventRecord;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.FlowUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

import org.json.JSONObject;

class NormalSendCallback extends BaseSendCallback
{

    final EventDispatcher2 dispatcher;

    public NormalSendCallback( EventDispatcher2 eventdispatcher2)
    {
        // The dispatcher's eventCount becomes the tag on every exception report for this send.
        super(EventReporter.getContext(), "normal send", eventdispatcher2.eventCount);
        dispatcher = eventdispatcher2;
    }

    @Override
    public void onResult(int i, String s, Throwable throwable)
    {
        super.onResult(i, s, throwable);
    }


    @Override
    public void onSendFailed(int i)
    {
        // Elapsed time since lastRunNanos, converted by FlowUtils.microsToSeconds and narrowed to
        // int, is recorded with the code.
        int j = (int)FlowUtils.microsToSeconds(System.nanoTime() - dispatcher.lastRunNanos);
        EventStatistics.recordError(context, dispatcher.eventCount, i, j);
        EventReporter.getInstance(context).resendCache();
        // Inserted events are restored through recoverySendingEvents, and unstored ones are
        // inserted by the dispatcher. If the state is neither 1 nor 2, the store is left alone.
        if(dispatcher.saveState.compareAndSet(2, 4))
        {
            DebugLog.logDebug("send failed , event already insert but not completed , need recovery after");
            dispatcher.store.recoverySendingEvents(dispatcher.events);
        } else
        if(dispatcher.saveState.compareAndSet(1, 4))
            dispatcher.insertEvents(false);
    }

    @Override
    public void onSendSuccess(JSONObject jsonobject)
    {
        int i = (int)FlowUtils.microsToSeconds(System.nanoTime() - dispatcher.lastRunNanos);
        EventStatistics.recordUploadOk(context, dispatcher.eventCount, i);
        EventReporter.getInstance(context).resendCache();
        SqliteEventStore.getInstance(context).sendStoredEvents();
        StringBuilder stringbuilder = new StringBuilder(100);
        stringbuilder.append("( ");
        // Builds a row-id list for logging, so ids 3, 7 and 9 give "( 3 7 9 )".
        for(EventRecord record : (List<EventRecord>)dispatcher.events)
        {
            stringbuilder.append(record.getRowId());
            stringbuilder.append(" ");
        }

        stringbuilder.append(")");

        // From state 1 only a log is written. From state 2 the inserted copies are deleted because
        // the send succeeded.
        if(dispatcher.saveState.compareAndSet(1, 3))
        {
            StringBuilder basedata1 = StringOptimizer.obtainStringBuilder().append("send  idx in ").append(stringbuilder.toString()).append(" events ok");
            StringOptimizer.recycleStringBuilder(basedata1);
            DebugLog.logDebug(basedata1.toString());
        } else
        if(dispatcher.saveState.compareAndSet(2, 3))
        {
            StringBuilder basedata1 = StringOptimizer.obtainStringBuilder().append("send  ").append(stringbuilder.toString()).append(" events ok, event alread insert , need  delete");
            StringOptimizer.recycleStringBuilder(basedata1);
            DebugLog.logDebug(basedata1.toString());
            dispatcher.store.deleteSentEvents(dispatcher.events);
        }
    }

}
