/*
 * Thread factory that names threads ODK_MAIN_HANDLER# plus a counter from 1, so the first thread
 * is ODK_MAIN_HANDLER#1 and the next ODK_MAIN_HANDLER#2.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class MainHandlerThreadFactory implements ThreadFactory {
   final EventReporter outer;
   /**
    * getAndIncrement is atomic, so concurrent newThread calls never share a number.
    */
   private final AtomicInteger threadCounter;

   MainHandlerThreadFactory(EventReporter eventReporter) {
      this.outer = eventReporter;
      this.threadCounter = new AtomicInteger(1);
   }

   @Override
   public Thread newThread(Runnable runnable) {
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ODK_MAIN_HANDLER#")
            .append(this.threadCounter.getAndIncrement());
      StringOptimizer.recycleStringBuilder(builder);
      String threadName = builder.toString();
      return new Thread(runnable, threadName);
   }
}
