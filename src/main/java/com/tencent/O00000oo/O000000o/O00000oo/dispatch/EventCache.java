/*
 * Holds pending events as a first-in, first-out queue of batches, filling the newest batch up to
 * the configured maximum before starting another, and hands whole batches out oldest first while
 * tracking the total event count.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatConfig2;
import com.tencent.device.util.DebugLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * 事件cache类
 * <p>
 * 非线程安全，需要加锁
 */
public class EventCache {

    /**
     * 待发送数据
     */
    private ArrayDeque batches = new ArrayDeque<>(10);
    /**
     * 总事件数量
     */
    private int size = 0;
    /**
     * Event count of the newest batch; reset to 0 once the queue empties.
     */
    private int lastBatchSize = 0;
    /**
     * Read once at construction, so later config changes do not affect this cache.
     */
    private int maxBatchSize = StatConfig2.getMaxBatchReportCount();

    public EventCache() {

    }

    /**
     * 增加事件到Cache
     *
     * @param event 事件实体
     */
    public void add(Object event) {
        if (event != null) {
            List currentBatch;
            // With a maximum of 3, events 1 to 3 share a batch and event 4 opens a second one with
            // lastBatchSize 1; a maximum of 0 puts each event in its own batch.
            if (lastBatchSize < maxBatchSize && size != 0) {
                currentBatch = (List) batches.getLast();
                lastBatchSize = lastBatchSize + 1;
            } else {
                currentBatch = new ArrayList(maxBatchSize);
                batches.add(currentBatch);
                lastBatchSize = 1;
            }
            size = size + 1;
            currentBatch.add(event);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("insert cache : ").append(event.toString())
                    .append(" , current size :").append(size)
                    .append(" , list count : ").append(batches.size())
                    .append(" , last list size : ").append(lastBatchSize);
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
        }
    }

    /**
     * 按序抛出事件
     *
     * @return 缓存队列中第一个进入Cache的事件数组
     */
    public List pop() {
        List batch = null;
        if (batches.size() == 0) {
            batch = null;
        } else {
            batch = (List) batches.pop();
            // The total drops by the whole batch, e.g. from 5 to 2 when a batch of 3 is removed.
            size -= batch.size();
            if (batches.size() == 0) {
                lastBatchSize = 0;
            }
        }
        return batch;
    }

    /**
     * 获取当前存储的事件 总量
     *
     * @return Cache中事件总量
     */
    public int size() {
        return size;
    }
}
