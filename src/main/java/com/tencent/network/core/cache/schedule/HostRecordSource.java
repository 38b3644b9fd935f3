/*
 * Supplies a list of IpRecords on request.
 */
package com.tencent.network.core.cache.schedule;

import java.util.List;

public interface HostRecordSource {
    List<IpRecord> getRecords();
}
