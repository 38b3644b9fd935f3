/*
 * Stores a begin time and an end time as longs and serializes them under JCE tags 0 and 1, both
 * optional. Intervals are ordered by begin time first, then by end time.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;
import com.qq.taf.jce.JceStruct;

public final class ChargeTimeInterval extends JceStruct implements Comparable<ChargeTimeInterval> {
    private static final long serialVersionUID = 0;
    public long lBeginTime = 0;
    public long lEndTime = 0;

    public ChargeTimeInterval() {
    }

    public ChargeTimeInterval(long lBeginTime) {
        this.lBeginTime = lBeginTime;
    }

    public ChargeTimeInterval(long lBeginTime, long lEndTime) {
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
    }

    @Override
    public int compareTo(ChargeTimeInterval chargeTimeInterval) {
        int result = 0;
        // Begin time first, then end time; the first non-zero comparison decides
        int[] comparisons = new int[]{JceUtil.compareTo(this.lBeginTime, chargeTimeInterval.lBeginTime), JceUtil.compareTo(this.lEndTime, chargeTimeInterval.lEndTime)};
        int length = comparisons.length;
        int index = 0;
        while (index < length) {
            int comparison = comparisons[index];
            if (comparison == 0) {
                index++;
            } else {
                result = comparison;
                return result;
            }
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.lBeginTime, 0);
        output.write(this.lEndTime, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // An absent tag keeps the current field value, so a fresh instance reads a missing time as
        // 0.
        this.lBeginTime = input.read(this.lBeginTime, 0, false);
        this.lEndTime = input.read(this.lEndTime, 1, false);
    }
}
