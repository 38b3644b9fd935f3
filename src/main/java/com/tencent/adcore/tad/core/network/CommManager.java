/*
 * Queues network requests onto a shared thread pool. sendData builds a request key from the tag,
 * or from "comm" when the tag is null or empty, plus the current time in milliseconds. It wraps
 * the arguments in a RequestJob and passes it to addJob, which runs the job's execute(1) on a pool
 * thread inside a RequestRunnable. The caller gets the job's requestId back at once, while the
 * work runs in the background.
 */
package com.tencent.adcore.tad.core.network;

import com.tencent.adcore.tad.core.IJob;
import com.tencent.adcore.tad.core.ThreadManger;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public class CommManager {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares one instance and
     * one pool.
     */
    private static CommManager commManager = new CommManager();
    ThreadPoolExecutor threadPool = ThreadManger.getPool(0);

    private CommManager() {
    }

    public static CommManager getInstance() {
        return commManager;
    }

    public String sendData(String tag, Host host, ICommCallback.MODE mode, byte[] data, int retries, int timeout, Hashtable headers, Hashtable params, ICommCallback callback, ICommStreamHandler streamHandler) {
        String key;
        // For example, tag "ad" gives "ad_" followed by the milliseconds. Two calls with the same
        // tag in the same millisecond build the same key.
        if (tag == null || tag.length() == 0) {
            StringBuilder keySb = StringOptimizer.obtainStringBuilder().append("comm_").append(System.currentTimeMillis());
            StringOptimizer.recycleStringBuilder(keySb);
            key = keySb.toString();
        } else {
            StringBuilder keySb = StringOptimizer.obtainStringBuilder().append(tag).append("_").append(System.currentTimeMillis());
            StringOptimizer.recycleStringBuilder(keySb);
            key = keySb.toString();
        }
        RequestJob job = new RequestJob(key, host, mode, data, headers, null, retries, timeout, callback, streamHandler);
        addJob(job);
        return job.requestId;
    }

    private void addJob(RequestJob job) {
        threadPool.execute(new RequestRunnable(job));
    }

    static class RequestRunnable implements Runnable {
        private IJob job;

        RequestRunnable(IJob job) {
            this.job = job;
        }

        @Override
        public void run() {
            job.execute(1);
        }
    }

}
