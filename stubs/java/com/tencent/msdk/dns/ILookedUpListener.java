// Stand-in for the HTTPDNS SDK (not served): the listener of the SDK's lookups.
package com.tencent.msdk.dns;

import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.stat.StatisticsMerge;

public interface ILookedUpListener {
    void onPreLookedUp(String hostname, LookupResult<StatisticsMerge> lookupResult);

    void onAsyncLookedUp(String hostname, LookupResult<StatisticsMerge> lookupResult);

    void onLookedUp(String hostname, LookupResult<StatisticsMerge> lookupResult);
}
