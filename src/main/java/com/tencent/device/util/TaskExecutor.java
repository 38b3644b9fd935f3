/*
 * Hands each runnable to the supplied ExecutorService, without queuing or tracking it itself.
 */
package com.tencent.device.util;

import java.util.concurrent.ExecutorService;

public class TaskExecutor
{
  private ExecutorService executor;
  
  public TaskExecutor(ExecutorService paramExecutorService)
  {
    this.executor = paramExecutorService;
  }
  
  public void runTask(Runnable paramRunnable)
  {
    this.executor.execute(paramRunnable);
  }
}
