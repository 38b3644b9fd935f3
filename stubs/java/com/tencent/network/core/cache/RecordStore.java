// Stand-in for the download SDK's network core (not in the tree): the routes that worked per host, kept while
// the process runs (the SDK's schedule server, which would send more, can't be had).
package com.tencent.network.core.cache;

import com.tencent.O00000o.O000000o.cache.RequestSpec;
import com.tencent.network.core.cache.schedule.IpRecord;

import java.util.HashMap;
import java.util.Map;

public final class RecordStore {
    private static final Map<String, IpRecord> RECORDS = new HashMap<>();

    private RecordStore() {
    }

    public static synchronized IpRecord get(String host) {
        return RECORDS.get(host);
    }

    /** A route that answered (result 0) is kept first for its host; one that failed is dropped. */
    public static synchronized void put(String host, RequestSpec spec, int resultCode, int statusCode) {
        IpRecord record = RECORDS.get(host);
        if (record == null) {
            record = new IpRecord(host, spec.getHost());
            RECORDS.put(host, record);
        }
        record.requests.remove(spec);
        if (resultCode == 0) {
            record.requests.add(0, spec);
        }
    }
}
