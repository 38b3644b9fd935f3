/*
 * Keeps page-load timing marks, flags, trace events and text messages for one page, and renders
 * them as strings for reporting. Timing keys for each load phase are seeded to 0 on construction,
 * and 0 means "unset", so recordTime keeps only the first real mark per key. dumpTimes walks
 * ALL_KEYS and then WEB_KEYS in order and prints the gap between each pair of adjacent marks.
 * While doing so it back-fills unset marks, so dumping also changes the stored times.
 */
package com.tencent.hybrid.trace;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TracerImpl implements Tracer {
    private static final String[] ACTIVITY_KEYS = new String[]{
            "pageClickTime",
            "webViewActivityOnCreateTime",
            "createBuilderTime",
            "startLoadUrlTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime"};

    private static final String[] WEB_KEYS = new String[]{
            "webPageClickTime",
            "webActivityCreateTime",
            "webCreateBuilderTime",
            "webStartLoadUrlTime",
            "webPageHeadStartTime",
            "webPageShowTime",
            "webPageEndTime"};

    private static final String[] PLUGIN_KEYS = new String[]{
            "pageClickTime",
            "buildLayoutTime",
            "initPluginEngineTime",
            "buildWebViewTime",
            "bindWebViewClientTime",
            "bindWebChromeClientTime",
            "initWebViewSettingTime",
            "initWebViewTime",
            "composeViewTime",
            "webViewPreInitTime",
            "webViewGetKeyTime"
    };

    /**
     * Order matters here and in WEB_KEYS: appendCosts reports each key's gap from the key before
     * it, so reordering changes every reported cost.
     */
    private static final String[] ALL_KEYS = new String[]{
            "pageClickTime",
            "webViewActivityOnCreateTime",
            "buildLayoutTime",
            "initPluginEngineTime",
            "buildWebViewTime",
            "bindWebViewClientTime",
            "bindWebChromeClientTime",
            "initWebViewSettingTime",
            "webViewGetKeyTime",
            "startLoadUrlTime",
            "composeViewTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime"
    };

    private static final String[] X5_KEYS = new String[]{
            "x5DnsTimeCost",
            "x5SSLHandshakeTimeCost",
            "x5ConnectTimeCost",
            "x5ReceiveTimeCost",
            "x5WebRenderTimeCost",
    };

    /**
     * A copy-on-write list lets dumpEvents iterate a snapshot even while events are being added.
     */
    private final List<TraceEvent> events = new CopyOnWriteArrayList<>();
    private final ArrayList<String> messages = new ArrayList<>();
    /**
     * Values are uptime milliseconds when set through markNow; 0 means not recorded yet.
     */
    protected HashMap<String, Long> times = new HashMap<>();
    protected HashMap<String, Boolean> flags = new HashMap<>();
    private boolean initialized = false;
    private int eventCount = 0;

    public TracerImpl() {
        this.initKeys();
    }

    /**
     * Seeds every phase key with 0 so recordTime and appendCosts can treat 0 as unset. Keys that
     * appear in several groups, such as pageClickTime, are simply put again with the same value.
     */
    private void initKeys() {
        for (String key : ACTIVITY_KEYS) {
            times.put(key, 0L);
        }

        for (String key : WEB_KEYS) {
            times.put(key, 0L);
        }

        for (String key : PLUGIN_KEYS) {
            times.put(key, 0L);
        }

        for (String key : ALL_KEYS) {
            times.put(key, 0L);
        }
    }

    @Override
    public void markNow(String key) {
        // uptimeMillis excludes deep sleep, so these marks compare only with other uptime values,
        // not with TraceEvent wall-clock timestamps.
        recordTime(key, SystemClock.uptimeMillis());
    }

    @Override
    public void recordTime(String key, long now) {
        // only the first recorded time of a key is kept
        if (this.times.containsKey(key)) {
            long tick = this.times.get(key);
            // A stored 0 counts as unset, so it can still be replaced; for example, marks at 1500
            // then 1800 on pageStartTime leave 1500. Recording 0 itself leaves the key unset.
            if (tick == 0L) {
                this.times.put(key, now);
            }
        } else {
            this.times.put(key, now);
        }
    }

    @Override
    public void setFlag(String key, boolean b) {
        flags.put(key, b);
    }

    @Override
    public long getTime(String key) {
        // Unknown keys read as 0, the same as seeded keys that were never marked.
        if (this.times != null && this.times.containsKey(key)) {
            return this.times.get(key);
        }
        return 0L;
    }

    @Override
    public boolean getFlag(String key) {
        // Flags that were never set read as false.
        Boolean flag = flags.get(key);
        if (flag == null) {
            return false;
        }
        return flag;
    }

    @Override
    public String dumpTimes() {
        StringBuilder sb = new StringBuilder(512);

        // Output is the ALL_KEYS gaps, a newline, then the WEB_KEYS gaps, each written as
        // "key=ms;".
        appendCosts(ALL_KEYS, sb);
        appendCosts(WEB_KEYS, sb.append("\n"));

        return sb.toString();
    }

    /**
     * For each key after the first, appends its gap from the previous key. The first key is never
     * printed; it serves only as the starting point for the second key.
     */
    protected void appendCosts(String[] keys, StringBuilder sb) {
        long[] costs = new long[keys.length];
        // keys[0] must be present in times, because the unboxing would fail otherwise; initKeys
        // guarantees this for both arrays that dumpTimes passes.
        costs[0] = this.times.get(keys[0]);
        for (int i = 1; i < keys.length; ++i) {
            long preSafe = this.times.containsKey(keys[i - 1]) ? this.times.get(keys[i - 1]) : 0L;
            long curSafe = this.times.containsKey(keys[i]) ? this.times.get(keys[i]) : 0L;
            long dt;

            // A gap is reported only when both marks are set and increasing; for example,
            // pageStartTime=1200 and pageEndTime=1500 give pageEndTime=300. Out-of-order or
            // missing marks give 0.
            if (curSafe > preSafe && curSafe > 0 && preSafe > 0) {
                dt = curSafe - preSafe;
            } else {
                dt = 0;
                // An unset mark is back-filled with the previous value, so the next key measures
                // from the last real mark: a=100, b=0, c=250 prints b=0 and c=150. The stored
                // value is no longer 0, so a later recordTime for b is ignored.
                if (curSafe == 0) {
                    this.times.put(keys[i], preSafe);
                }
            }
            sb.append(keys[i]).append("=").append(dt).append(";");
        }
    }

    @Override
    public void addEvent(TraceEvent event) {
        events.add(event);
    }

    @Override
    public String dumpEvents() {
        StringBuilder builder = new StringBuilder();
        // Each event is written as one toString line ending in CRLF, in insertion order.
        for (TraceEvent event : events) {
            builder.append(event.toString());
            builder.append("\r\n");
        }
        return builder.toString();
    }

    @Override
    public void addMessage(String message) {
        // Null and empty messages are dropped.
        if (!TextUtils.isEmpty(message)) {
            messages.add(message);
        }
    }

    @Override
    public String dumpMessages() {
        StringBuilder builder = new StringBuilder();
        for (String message : messages) {
            builder.append(message).append("\r\n");
        }
        return builder.toString();
    }
}
