/*
 * Groups IpRecords for one host in a map keyed by each record's ip, so adding a record with the
 * same ip replaces the earlier one.
 */
package com.tencent.network.core.cache.schedule;

import java.util.HashMap;
import java.util.Map;

public final class HostRecord {
    private String host;
    private Map<String, IpRecord> ipRecords;

    public HostRecord(String host) {
        this.host = host;
        this.ipRecords = new HashMap();
    }

    public final String getHost() {
        return this.host;
    }

    public final void addIp(IpRecord ipRecord) {
        this.ipRecords.put(ipRecord.ip, ipRecord);
    }

    public final Map<String, IpRecord> getIpRecords() {
        return this.ipRecords;
    }
}
