package com.tencent.download.task.store.save;

/**
 * One unit of work per SaveWorker round. Anything it throws is swallowed by the worker.
 */
public interface SaveCallback {
    /**
     * @return true to skip the pause before the next round
     */
    boolean flush();
}
