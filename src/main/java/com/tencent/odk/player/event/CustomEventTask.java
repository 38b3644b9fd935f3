/*
 * Runs on the player's job queue to turn one custom event into an encoded payload, then either
 * hands it to an EventSender on the data-job executor or rejects it for size.
 * OdkPlayer.trackCustomEndEvent creates it once the player has started, and it reads the shared
 * static application context rather than a context of its own. An oversized payload is counted,
 * logged and reported instead of sent, and any throwable is caught, logged and reported so that
 * none escapes run().
 */
package com.tencent.odk.player.event;

import com.tencent.odk.player.sdk.event.builder.Base64Helper;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.SystemConfig;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;
import com.tencent.core.StatService;
import com.tencent.statistics.report.StatisticsManager;

import java.util.Properties;

class CustomEventTask implements Runnable {
    final String eventName;
    final String[] labels;
    final OdkPlayer player;
    final Properties properties;

    CustomEventTask(OdkPlayer player, String eventName, String[] labels, Properties properties) {
        this.player = player;
        this.eventName = eventName;
        this.labels = labels;
        this.properties = properties;
    }

    @Override
    public void run() {
        try {
            // The builder receives the event name, labels and properties exactly as they were
            // passed to trackCustomEndEvent.
            String data = new Base64Helper(OdkPlayer.appContext, this.eventName, this.labels, this.properties).build();
            // getBytes uses the platform default charset, so the size limit is measured in encoded
            // bytes and a multibyte character counts more than once.
            byte[] bData = data.getBytes();
            // The limit is inclusive: with a maximum of 4096, a 4096-byte payload is sent and a
            // 4097-byte one is rejected.
            if (bData == null || bData.length <= SystemConfig.getMaxBufferSize()) {
                // The return keeps the rejection steps below from running for an accepted event.
                JobExecutor.executeHandleDataJob(new EventSender(OdkPlayer.appContext, data, this.player.handler));
                return;
            }
            // Rejection path: the event name is recorded in statistics before the message is built
            // and logged.
            StatisticsManager.onEventRejectByLength(OdkPlayer.appContext, this.eventName);
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("event ").append(this.eventName).append(" is too long , length is ").append(bData.length);
            StringOptimizer.recycleStringBuilder(logBuilder);
            String logMsg = logBuilder.toString();
            StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("trackCustomEndEvent ").append(logMsg);
            StringOptimizer.recycleStringBuilder(errorBuilder);
            OdkLog.logError(errorBuilder.toString());
            // The report carries logMsg without the trackCustomEndEvent prefix, and no throwable.
            StatService.reportException(OdkPlayer.appContext, logMsg, null, 3001);
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("trackCustomEndEvent", e);
            StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("trackCustomEndEvent ").append(e.toString());
            StringOptimizer.recycleStringBuilder(errorBuilder);
            StatService.reportException(OdkPlayer.appContext, errorBuilder.toString(), e, 8001);
        }
    }
}
