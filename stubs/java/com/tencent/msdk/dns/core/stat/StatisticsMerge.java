// Stand-in for the HTTPDNS SDK (not served): the statistics of one lookup (how long it took).
package com.tencent.msdk.dns.core.stat;

public final class StatisticsMerge {
    public final long costTimeMills;

    public StatisticsMerge(long costTimeMills) {
        this.costTimeMills = costTimeMills;
    }
}
