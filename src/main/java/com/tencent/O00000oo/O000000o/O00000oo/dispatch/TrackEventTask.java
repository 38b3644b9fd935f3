/*
 * Builds a custom event from a name, labels and properties, serializes it to JSON and hands the
 * string with the event's index to the reporter's trackEventDuration, once the reporter is
 * initialized and allows the event. Events whose JSON is larger than the configured cache size are
 * rejected and reported instead.
 */
package com.tencent.O00000oo.O000000o.O00000oo.dispatch;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.info.SystemConfig;
import com.tencent.crashreport.event.CustomEvent2;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;

import java.util.Properties;

/**
 * 上传自定义事件类
 */
class TrackEventTask implements Runnable {

    /**
     * All three are passed unchanged to the CustomEvent2 constructor.
     */
    final String eventName;
    final String[] labels;
    final Properties params;
    // 持有外部类的引用，方便访问外部类的成员变量
    final EventReporter owner;


    TrackEventTask(EventReporter eventReporter, String eventName, String[] labels, Properties params) {
        this.owner = eventReporter;
        this.eventName = eventName;
        this.labels = labels;
        this.params = params;
    }

    @Override
    public void run() {
        // Before initialization finishes, or after it failed, the task returns without building or
        // queuing anything.
        if (owner.initialized.get()) {
            try {
                CustomEvent2 event = new CustomEvent2(EventReporter.appContext, eventName, labels, params);
                if (owner.canReport(eventName, event)) {
                    String jsonString = event.toJsonString();
                    String eventKey = jsonString;
                    // getBytes uses the default charset, so the limit is on encoded bytes, not
                    // characters.
                    byte[] rawData = eventKey.getBytes();
                    // Only strictly larger is rejected: with a cache size of 1024, a 1024-byte
                    // event passes and a 1025-byte one is dropped.
                    if (rawData.length > SystemConfig.getCacheSize()) {
                        StringBuilder message = StringOptimizer.obtainStringBuilder().append("trackCustomEndEvent ").append(eventName).append(" too long can not report");
                        StringOptimizer.recycleStringBuilder(message);
                        DebugLog.logErrorMessage(message.toString());
                        ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
                        StringBuilder report = StringOptimizer.obtainStringBuilder().append("trackCustomEndEvent ").append(eventName).append(" too long , length = ").append(rawData.length);
                        StringOptimizer.recycleStringBuilder(report);
                        // No throwable exists here, so null is passed with code 3001.
                        reportManager.reportError(null, 3001, report.toString());
                    } else {
                        // The JSON string goes with the event's index.
                        owner.trackEventDuration(eventKey, event.getIndex());
                    }
                }
            } catch (Throwable ex) {
                // Any failure is logged and reported with code 8001 rather than escaping the
                // Runnable.
                DebugLog.logError(ex.getMessage(), ex);
                ExceptionReportManager reportManager = ExceptionReportManager.getInstance(EventReporter.appContext);
                StringBuilder report = StringOptimizer.obtainStringBuilder().append("trackCustomEndEvent ").append(eventName).append(" ").append(ex.toString());
                StringOptimizer.recycleStringBuilder(report);
                reportManager.reportError(ex, 8001, report.toString());
            }
        }
    }
}
