/*
 * Turns one report event into a single pipe-separated text line and passes it to the inherited
 * queueing report logic. A single shared instance is used. It takes its queue limit from the
 * clamped config value, targets the HLAccDB store, and reports with type 0. The line holds the
 * current time, device fields, the environment, the event key and result, the extra parameters as
 * key=value pairs, and the event timestamp.
 */
package com.tencent.wns.report.send;

import com.tencent.wns.env.impl.log.SystemInfo;
import com.tencent.wns.acc.core.net.ParamClamper;
import com.tencent.wns.acc.core.net.ReportEnv;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * 上报记录拼接后写入 HLAccDB
 */
public class HlAccDbReporter extends AbsReportAction {

    private static HlAccDbReporter instance = new HlAccDbReporter();
    
    private HlAccDbReporter() {}
    
    public static HlAccDbReporter getInstance() {
        return instance;
    }

    @Override
    public int getMaxQueueSize() {
        // The limit comes from the report_insert_new_record_num_limit setting, passed through
        // ParamClamper together with the numbers 5, 100 and 100.
        return ParamClamper.getClampedConfig("report_insert_new_record_num_limit", 5, 100, 100);
    }

    @Override
    public String getDbName() {
        return "HLAccDB";
    }

    @Override
    public int getReportType() {
        return 0;
    }

    public void report(final String key, final boolean isSucceed, final Map<String, String> extraInfo,
                                 boolean lazy, boolean immediately, long timestamp) {
        super.report(buildLogLine(key, isSucceed, extraInfo, timestamp), lazy, immediately);
    }

    private String buildLogLine(String key, boolean isSucceed, Map<String, String> extraInfo, long timestamp){
        String env = ReportEnv.getEnv();
        // Writes into the caller's map, replacing any existing A2, A10 or A9 entries, so extraInfo
        // must be non-null and writable.
        extraInfo.put("A2", SystemInfo.getImei());
        extraInfo.put("A10", DeviceInfo2.model);
        extraInfo.put("A9", DeviceInfo2.brand);

        StringBuilder sb = new StringBuilder();
        // The first field is the time the line is built, not the event time; the event's own
        // timestamp is written near the end of the line.
        sb.append(SystemInfo.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"))
                .append("|")
                .append("INFO").append("|")
                .append("").append("|")
                .append("").append("|")
                .append("").append("|")
                .append("").append("|");

        String deviceInfo = DeviceInfo2.deviceInfo;
        try {
            // If UTF-8 encoding throws, the raw deviceInfo assigned above is kept.
            deviceInfo = URLEncoder.encode(DeviceInfo2.deviceInfo, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // After the device info, the fields are: empty, the text upload_ip, empty, env, key,
        // isSucceed, 0, 0, the params, the event time and the text upload_time.
        sb.append(deviceInfo).append("|")
                .append("").append("|")
                .append("upload_ip").append("|")
                .append("").append("|")
                .append(env).append("|")
                .append(key).append("|")
                .append(isSucceed).append("|")
                .append("0").append("|")
                .append("0").append("|")
                .append(mapToParams(extraInfo)).append("|")
                .append(SystemInfo.formatTime(timestamp, "yyyy-MM-dd HH:mm:ss"))
                .append("|")
                .append("upload_time");

        return sb.toString();
    }

    /**
     * 将参数拼接为 key=value&key=value 形式
     */
    private static String mapToParams(Map<String, String> feild) {
        if (feild == null) {
            return "";
        }

        Set<String> keys = feild.keySet();
        if (keys == null) {
            return "";
        }

        final String connectorStr = "&";
        final String equalSign = "=";
        final StringBuilder sb = new StringBuilder();
        // Keys follow the map's iteration order, and null values are written as "null".
        for(String key : keys) {
            sb.append(connectorStr).append(key).append(equalSign)
                    .append(feild.get(key));
        }

        // Drops the leading "&", so {A2=x, A9=y} gives "&A2=x&A9=y" and then "A2=x&A9=y".
        String result = sb.substring(connectorStr.length());
        sb.setLength(0);

        return result;
    }


}
