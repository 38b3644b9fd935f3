/*
 * Reports one user event. doReport collects device, app and event fields into a header map and
 * sends it through report to the event upload endpoint. Only the user value is RSA-encrypted;
 * every other value is sent as a plain header string.
 */
package com.tencent.mtt.log.internal.upload;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.MessageData;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.DeviceInfo2;
import com.tencent.mtt.log.util.Preconditions;
import com.tencent.mtt.log.util.RsaEncryptor;

import java.util.HashMap;
import java.util.Map;

class ShortMessageReportTask extends ReportTask {
    private final MessageData messageData;

    ShortMessageReportTask(MessageData messageData) {
        this.messageData = (MessageData) Preconditions.checkNotNull(messageData);
    }

    @Override
    void doReport() {
        Map hashMap = new HashMap();
        // If a step throws, the fields added so far are still sent, because report runs after the
        // catch.
        try {
            hashMap.put("cmd", "insert_event_info");
            hashMap.put("time", String.valueOf(System.currentTimeMillis()));
            hashMap.put("build_model", DeviceInfo2.getModel());
            hashMap.put("build_manufacurer", DeviceInfo2.getManufacturer());
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            // Written as width*height, e.g. 1080*1920.
            obtainStringBuilder.append(DeviceInfo2.getScreenWidth(AppContextHolder.getContext())).append("*").append(DeviceInfo2.getScreenHeight(AppContextHolder.getContext()));
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            hashMap.put("resolution", obtainStringBuilder.toString());
            hashMap.put("android_name", Build.VERSION.RELEASE);
            hashMap.put("version", LogHostManager.INSTANCE.getVersion());
            hashMap.put("guid", LogHostManager.INSTANCE.getGuid());
            hashMap.put("source", LogHostManager.INSTANCE.getPackageName());
            // An empty user sends ""; a null result from encrypt is also replaced by "" before it
            // is stored.
            Object str = TextUtils.isEmpty(this.messageData.user) ? "" : RsaEncryptor.encrypt(this.messageData.user.getBytes());
            if (str == null) {
                str = "";
            }
            hashMap.put("user", str);
            hashMap.put("location", this.messageData.location);
            hashMap.put("type", this.messageData.type);
            hashMap.put("message", this.messageData.getUserDefineDataStr());
        } catch (Throwable th) {
            InternalLog.errorWithStack("LOGSDK_ShortMessageReportTask", "doSomething error", th);
        }
        report(new MessageReportCallback("http://logs.example/eventupload", hashMap));
    }
}
