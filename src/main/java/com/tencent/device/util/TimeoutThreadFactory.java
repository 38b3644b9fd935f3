/*
 * Names each new thread odk_check_timeout# plus a counter that starts at 1 and increments
 * atomically, so concurrent calls get distinct names such as odk_check_timeout#1 and #2.
 */
package com.tencent.device.util;

import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TimeoutThreadFactory
        implements ThreadFactory
{
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable paramRunnable)
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("odk_check_timeout#").append(this.threadCounter.getAndIncrement());
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    String threadName = localStringBuilder.toString();
    return new Thread(paramRunnable, threadName);
  }
}
