/*
 * Runs store requests as StoreTask objects, either synchronously with no callback or by handing
 * them to a thread pool and returning the task to the caller.
 */
package com.huawei.updatesdk.service.store.agent;

import com.huawei.updatesdk.framework.bean.StoreRequestBean;
import com.huawei.updatesdk.sdk.common.log.core.impl.Logger2;
import com.huawei.updatesdk.sdk.service.storekit.bean.RequestBean;
import com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean;
import com.huawei.updatesdk.sdk.service.storekit.bean.StoreCallback;
import com.huawei.updatesdk.support.thread.ThreadPools;
import com.tencent.caster.lib.StringOptimizer;

public class StoreAgent {
    public static ResponseBean executeSync(RequestBean bean) {
        StoreTask task = new StoreTask(bean, null);
        return task.runSync();
    }

    public static StoreTask executeStoreRequest(StoreRequestBean bean, StoreCallback callback) {
        StoreTask task = new StoreTask(bean, callback);
        dispatchTask(task, bean);
        return task;
    }

    private static void dispatchTask(StoreTask task, StoreRequestBean bean) {
        // Logs the parallel pool's active and total task counts before dispatch, even when the
        // task goes to the serial executor.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("executeTask, ActiveCount:")
                .append(ThreadPools.parallelExecutor.getActiveCount()).append(", TaskCount:")
                .append(ThreadPools.parallelExecutor.getTaskCount());
        StringOptimizer.recycleStringBuilder(builder);
        Logger2.info("StoreAgent", builder.toString());
        // Beans marked serial go to the serial executor and all others to the parallel one.
        if (bean.isSerial()) {
            task.startOn(ThreadPools.serialExecutor);
        } else {
            task.startOn(ThreadPools.parallelExecutor);
        }
    }
}
