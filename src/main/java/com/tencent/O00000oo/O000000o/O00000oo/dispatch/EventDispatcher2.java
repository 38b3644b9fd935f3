/*
 * Sends one event or a list of events as a single bracketed, comma-joined body, or stores them in
 * the SQLite event store when there is no network. run picks the path. With a network it either
 * stores first (when the reporter is enabled) or schedules a SendTimeoutTask 3000 ms out, then
 * records the time and posts. Without one it stores and asks the reporter to resend its cache.
 * NormalSendCallback and SendTimeoutTask both receive this instance, so they can see its fields,
 * saveState among them.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.storage.EventRecord;
import com.tencent.O00000oo.O000000o.storage.SqliteEventStore;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.device.util.FlowUtils;
import com.tencent.device.util.HttpCallback;
import com.tencent.device.util.HttpUtil;
import com.tencent.device.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EventDispatcher2 implements Runnable {
   private Context context;
   /**
    * Count passed to buildUrl: stays 1 for the single-record constructor and is the list size for
    * the list constructor.
    */
   int eventCount = 1;
   volatile List events = null;
   private HttpCallback handler = new NormalSendCallback(this);
   /**
    * Set from System.nanoTime() just before the post, so later code can measure elapsed time since
    * sending began.
    */
   long lastRunNanos = 0;
   /**
    * Starts at 1, becomes 2 when run stores events before sending, and falls back to 1 only if
    * that store fails.
    */
   AtomicInteger saveState = new AtomicInteger(1);
   SqliteEventStore store;

   public EventDispatcher2(Context context, EventRecord eventRecord, TaskExecutor taskExecutor) {
      List arrayList = new ArrayList(1);
      arrayList.add(eventRecord);
      this.events = arrayList;
      this.context = context;
      this.store = SqliteEventStore.getInstance(context);
   }

   /**
    * The list reference is kept as given and its size is captured here, so eventCount does not
    * follow later changes to the list.
    */
   public EventDispatcher2(Context context, List list, TaskExecutor taskExecutor) {
      this.context = context;
      this.store = SqliteEventStore.getInstance(context);
      this.events = list;
      this.eventCount = list.size();
   }

   @Override
   public void run() {
      try {
         if (NetworkMonitor2.getInstance(this.context).isNetworkAvailable()) {
            if (EventReporter.getInstance(this.context).enabled) {
               DebugLog.logDebug("need save first");
               // Setting 2 before insertEvents lets a failed insert roll back with
               // compareAndSet(2, 1).
               this.saveState.set(2);
               insertEvents(true);
            } else {
               ExecutorManager.scheduledExecutor.schedule(new SendTimeoutTask(this), 3000L, TimeUnit.MILLISECONDS);
            }
            this.lastRunNanos = System.nanoTime();
            saveEvents();
         } else {
            insertEvents(false);
            // Offline path: events are stored with false and the reporter's cached events are
            // queued for another attempt.
            EventReporter.getInstance(this.context).resendCache();
         }
      } catch (Throwable e) {
         DebugLog.logError("handleEvent", e);
         ExceptionReportManager reportManager = ExceptionReportManager.getInstance(this.context);
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleEvent ").append(e.toString());
         StringOptimizer.recycleStringBuilder(builder);
         reportManager.reportError(e, 8001, builder.toString());
         // On any failure the reporter is still asked to resend its cache, so a thrown error does
         // not end all retries.
         EventReporter.getInstance(this.context).resendCache();
      }
   }

   /**
    * Builds "[" + e1 + "," + e2 + "," and then deletes the last comma, giving "[e1,e2]" for two
    * records, where each e is the record content passed through withSuffix. events must be
    * non-empty, because otherwise the deleted character is the opening bracket.
    */
   public void saveEvents() {
      StringBuilder stringBuilder = new StringBuilder(1000);
      stringBuilder.append("[");
      for (EventRecord eventRecord : (List<EventRecord>) this.events) {
         stringBuilder.append(FlowUtils.withSuffix(eventRecord.getContent(), 0)).append(',');
      }
      stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      // The encoded body is posted to a URL built from the context and eventCount, and the
      // response goes to NormalSendCallback.
      byte[] bytes = FlowUtils.toEncodedBytes(stringBuilder.append("]").toString());
      HttpUtil.post(FlowUtils.buildUrl(this.context, this.eventCount), bytes, this.handler);
   }

   /**
    * Errors are caught here so run goes on to send even when storing fails.
    */
   final void insertEvents(boolean z) {
      try {
         this.store.storeEvents(this.events, z);
      } catch (Throwable e) {
         DebugLog.logError("insert event", e);
         ExceptionReportManager reportManager = ExceptionReportManager.getInstance(this.context);
         StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insert event ").append(e.toString());
         StringOptimizer.recycleStringBuilder(builder);
         reportManager.reportError(e, 8001, builder.toString());
         // compareAndSet leaves saveState alone when it was still 1, the offline case, and resets
         // only a pending 2.
         this.saveState.compareAndSet(2, 1);
      }
   }
}
