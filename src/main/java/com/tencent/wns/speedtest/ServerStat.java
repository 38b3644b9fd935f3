/*
 * Holds request counters for one server, keyed by the serverIp string: lifetime totals and recent
 * counts, each split into all requests and slow ones. The class is serializable and renders itself
 * as a one-line bracketed string for logs.
 */
package com.tencent.wns.speedtest;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;

public class ServerStat implements Serializable {
    public String serverIp;
    /**
     * All four counters start at zero; ServerStatList.addServerStat overwrites them together when
     * an entry with the same serverIp arrives.
     */
    public long totalRequestNum = 0;
    public long totalSlowRequestNum = 0;
    public long recentlyRequestNum = 0;
    public long recentlySlowRequestNum = 0;

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("mServerIP = [").append(serverIp);
        stringBuilder.append(",mTotalRequestNum = ").append(totalRequestNum);
        stringBuilder.append(",mTotalSlowRequestNum = ")
                .append(totalSlowRequestNum);
        stringBuilder.append(",mRecentlyRequestNum = ")
                .append(recentlyRequestNum);
        stringBuilder.append(",mRecentlySlowRequestNum = ")
                .append(recentlySlowRequestNum);
        stringBuilder.append("]");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String content = stringBuilder.toString();
        return content;
    }
}
