/*
 * One cached entry: an ip, a label, an int priority and a RequestSpec list. ConnectionPlanner uses
 * the list directly as its routes and the priority as a non-zero https port.
 */
package com.tencent.network.core.cache.schedule;

import com.tencent.O00000o.O000000o.cache.RequestSpec;

import java.util.ArrayList;
import java.util.List;

public final class IpRecord {
    public String ip;
    public String label;
    public List<RequestSpec> requests;
    public int priority;

    public IpRecord(String ip, String label) {
        this.ip = ip;
        this.label = label;
        this.requests = new ArrayList();
    }
}
