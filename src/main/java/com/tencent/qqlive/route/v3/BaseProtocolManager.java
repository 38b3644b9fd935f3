/*
 * Gives out request ids, keeps running tasks in a map keyed by those ids, and dispatches tasks to
 * thread pools. execRequestTask builds a task, registers it and submits it; cancelRequest removes
 * a task and cancels it; onNetWorkFinish, which tasks call through IRequestListener at the end of
 * onFinish, removes single-request tasks. Map access is guarded by synchronizing on the map. The
 * constructor registers with NetworkMonitor, and every connectivity change resets the DNS lookup
 * state.
 */
package com.tencent.qqlive.route.v3;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.DNSLookupManager;
import com.tencent.qqlive.route.IRequestListener;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.v3.pb.PBConfig;
import com.tencent.qqlive.route.v3.support.INetworkTaskFactory;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.NetworkMonitor;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基础请求管理类
 */
public class BaseProtocolManager implements IRequestListener, NetworkMonitor.ConnectivityChangeListener {

    /**
     * Static, so every manager instance draws ids from one counter.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger();
    /**
     * SparseArray is not thread-safe; every access below holds its lock.
     */
    private final SparseArray<BaseNetWorkTask> mRequestMap;
    private final String TAG = "BaseProtocolManager_debug";

    public BaseProtocolManager() {
        NetworkMonitor.getInstance().register(this);
        mRequestMap = new SparseArray<>(128);
    }

    /**
     * 创建一个请求reqId
     * 最大值为Int.MAX_VALUE，超过后从1开始
     */
    public static int createRequestId() {
        while (true) {
            // When the counter overflows, for example from Integer.MAX_VALUE to Integer.MIN_VALUE,
            // the compare-and-set puts it to 1 and returns 1, so the next call returns 2; if
            // another thread changed the counter first, the loop tries again, and 0 or a negative
            // is never returned.
            int tmp = sRequestId.incrementAndGet();
            if (tmp > 0) {
                return tmp;
            }
            if (sRequestId.compareAndSet(tmp, 1)) {
                return 1;
            }
        }
    }

    /**
     * 提交执行请求任务
     * @param factory   请求任务工厂
     * @param netContext 请求参数
     */
    protected void execRequestTask(@NonNull INetworkTaskFactory factory,
                                   @NonNull NetContext netContext) {
        BaseNetWorkTask task = factory.create(netContext);
        synchronized (mRequestMap) {
            // The task is registered before it is submitted, so cancelRequest finds it even before
            // it starts; an id that is already present has its old task replaced.
            mRequestMap.put(netContext.getRequestId(), task);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("submit requst ")
                    .append(" requestId:")
                    .append(netContext.getRequestId())
                    .append(", task count: ")
                    .append(mRequestMap.size());
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(TAG, builder.toString());
        }

        boolean isSubmit = false;
        try {
            // Only OutOfMemoryError triggers the fallback, first to ThreadManager's task executor
            // and then to ThreadManager.post, which is not guarded; any other exception from
            // execute propagates to the caller.
            PBConfig.getExecutorService().execute(task);
            isSubmit = true;
        } catch (OutOfMemoryError e) {

        }
        if (!isSubmit) {
            try {
                // 提交失败时改用备用线程池执行
                ThreadManager.getInstance().getTaskExecutor().execute(task);
                isSubmit = true;
            } catch (OutOfMemoryError e) {

            }
        }
        if (!isSubmit) {
            ThreadManager.getInstance().post(task);
        }
    }

    /**
     * 取消指定请求
     */
    public void cancelRequest(int requestId) {
        BaseNetWorkTask task = null;
        // Lookup and removal happen under the lock, while cancelTask runs after the lock is
        // released.
        synchronized (mRequestMap) {
            task = mRequestMap.get(requestId);
            if (task != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("cancelRequest ").append(" remove requestId:").append(requestId).append(", task count: ")
                        .append(mRequestMap.size());
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());
                mRequestMap.remove(requestId);
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("cancelRequest ").append(" remove requestId:").append(requestId).append(", has not found task count: ")
                        .append(mRequestMap.size());
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());
            }
        }
        if (task != null) {
            task.cancelTask();
        }
    }

    @Override
    public void onNetWorkFinish(BaseNetWorkTask task, int requestId) {
        // Tasks whose isSingleRequest returns false stay in the map after finishing.
        if (task.isSingleRequest()) {
            synchronized (mRequestMap) {
                BaseNetWorkTask tmpTask = mRequestMap.get(requestId);
                if (tmpTask != null) {
                    mRequestMap.remove(requestId);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onNetWorkFinish ").append(" remove requestId:").append(requestId).append(", task count: ")
                            .append(mRequestMap.size());
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.d(TAG, builder.toString());

                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onNetWorkFinish ").append(" remove requestId:").append(requestId).append(", has not found task count: ")
                            .append(mRequestMap.size());
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.d(TAG, builder.toString());
                }
            }
        }
    }

    @Override
    public void onConnected(APN networkInfo) {

    }

    @Override
    public void onDisconnected(APN networkInfo) {

    }

    @Override
    public void onConnectivityChanged(APN disconnect, APN connect) {
        // DNS lookup state is reset on every connectivity change; connect and disconnect events
        // alone do nothing.
        DNSLookupManager.reset();
    }

    public enum ContentType {
        JCE,
        JSON,
        PB,
    }
}
