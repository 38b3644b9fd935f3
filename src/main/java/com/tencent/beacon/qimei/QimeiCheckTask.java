/*
 * Reads the locally cached Qimei under the owner's storage key. If one is found, it stores it on
 * the owner, records the update time and refreshes. If none is found, it asks the owner for a new
 * request, but only while the shared retry counter, read before its increment, is at most 30. A
 * counter at 30 still triggers one more request, and the next empty run sees 31.
 */
package com.tencent.beacon.qimei;

import android.text.TextUtils;

import com.tencent.beacon.base.util.BeaconLogger;
import com.tencent.caster.lib.StringOptimizer;

/**
 * 非主进程检测本地 Qimei 的任务
 *
 */
class QimeiCheckTask implements Runnable {
    final QimeiHost owner;

    QimeiCheckTask(QimeiHost qimeiHost) {
        this.owner = qimeiHost;
    }

    @Override
    public void run() {
        //获取本地缓存的 Qimei
        QimeiForegroundUtil.prepare();
        String localQimei = QimeiForegroundUtil.getLocalQimei(owner.storageKey);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("non-main process check local qimei: ").append(localQimei);
        StringOptimizer.recycleStringBuilder(builder);
        BeaconLogger.log("[Qimei]", builder.toString());
        if (!TextUtils.isEmpty(localQimei)) {  //如果本地缓存的Qimei不为空刷新Qimei
            owner.setQimei(localQimei);
            QimeiForegroundUtil.setLastUpdateTime(System.currentTimeMillis());
            owner.refresh();
        } else if (owner.retryCount.getAndIncrement() <= 30) {
            //本地没有缓存时重新请求，计数不超过 30 时重试
            owner.requestQimei();
        }
    }
}
