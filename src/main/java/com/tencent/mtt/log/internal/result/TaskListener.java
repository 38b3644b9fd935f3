/*
 * Callback that receives a finished task, its state code and a result message.
 */
package com.tencent.mtt.log.internal.result;

public interface TaskListener {
    void onTaskResult(Task task, int i, String str);
}
