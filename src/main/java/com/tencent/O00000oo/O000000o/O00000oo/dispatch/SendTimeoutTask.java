/*
 * Timeout task for a dispatcher send: if the dispatcher's saveState is still 1, it moves it to 2,
 * calls insertEvents(true) and logs the event count; otherwise it does nothing.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;

/**
 * 发送超时处理
 */
class SendTimeoutTask implements Runnable {
    // 持有外部类的引用，方便访问外部类的成员变量
    final EventDispatcher2 owner;

    SendTimeoutTask(EventDispatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The atomic swap makes the timeout act at most once per entry into state 1.
        if (owner.saveState.compareAndSet(1, 2)) {
            owner.insertEvents(true);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send ").append(owner.eventCount).append(" event timeout");
            StringOptimizer.recycleStringBuilder(builder);
            DebugLog.logDebug(builder.toString());
        }
    }
}
