/*
 * Adapts a plain Runnable to CallbackTask so TaskExecutor can queue it; run executes the runnable
 * through doWork.
 */
package com.tencent.mtt.log.internal.result;

class ExecutorTask extends CallbackTask {
    final Runnable mRunnable;
    final TaskExecutor mExecutor;

    ExecutorTask(TaskExecutor taskExecutor, TaskListener taskListener, Runnable runnable) {
        super(taskListener);
        this.mExecutor = taskExecutor;
        this.mRunnable = runnable;
    }

    @Override
    public void doWork() {
        // Only SdkException marks failure; any other exception from the runnable propagates out of
        // run and leaves state at 1.
        this.mRunnable.run();
    }
}
