/*
 * Copies the locally stored device id and signature into the reporter's cached fields, then always
 * clears the reporter's configRequested flag.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.UserInfoHelper;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;

/**
 * 加载OMGID
 */
class OmgIdLoader implements Runnable {

    // 持有外部类的引用，方便访问外部类的成员变量
    final EventReporter owner;

    OmgIdLoader(EventReporter eventReporter) {
        this.owner = eventReporter;
    }

    @Override
    public void run() {
        try {
            // 本地获取设备ID和签名
            String dii = UserInfoHelper.getDeviceInfoSlot0(EventReporter.appContext);
            String sign = UserInfoHelper.getDeviceInfoSlot1(EventReporter.appContext);
            // With no stored id nothing is cached, the signature included; the finally block still
            // clears the flag.
            if (TextUtils.isEmpty(dii)) {
                return;
            }
            //设置本地的数据

            owner.cachedId = dii;

            // An empty signature leaves any earlier cachedSign in place.
            if (!TextUtils.isEmpty(sign))
                owner.cachedSign = sign;
        } catch (Throwable ex) {

            // Errors are reported with code 8001 and logged, not rethrown.
            ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
            StringBuilder report = StringOptimizer.obtainStringBuilder().append("get local omgid ").append(ex.toString());
            StringOptimizer.recycleStringBuilder(report);
            reportManager.reportError(ex, 8001, report.toString());
            DebugLog.logError("get omgid", ex);
        } finally {
            // Runs on success, early return and error alike, and only changes the flag if it is
            // true.
            owner.configRequested.compareAndSet(true, false);
        }
    }
}
