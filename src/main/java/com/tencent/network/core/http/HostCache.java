/*
 * Static front for RecordStore. It looks up a host's IpRecord and stores a request's result and
 * status codes against the route used. The singleton instance has no fields of its own.
 */
package com.tencent.network.core.http;

import com.tencent.network.core.cache.schedule.IpRecord;
import com.tencent.network.core.cache.RecordStore;
import com.tencent.O00000o.O000000o.cache.RequestSpec;

public final class HostCache {
    private static HostCache instance = new HostCache();

    public static IpRecord getRecord(String host) {
        return RecordStore.get(host);
    }

    public static HostCache getInstance() {
        return instance;
    }

    public static void updateRecord(String host, RequestSpec requestSpec, int resultCode, int statusCode) {
        RecordStore.put(host, requestSpec, resultCode, statusCode);
    }
}
