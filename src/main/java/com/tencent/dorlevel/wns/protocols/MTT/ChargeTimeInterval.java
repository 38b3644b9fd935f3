package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Ordered by begin time, then by end time.
 */
public final class ChargeTimeInterval extends O0000Oo0 implements Comparable<ChargeTimeInterval> {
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

    /**
     * A null argument throws NullPointerException on the first field access.
     */
    @Override
    public int compareTo(ChargeTimeInterval chargeTimeInterval) {
        // Both comparisons are computed before the loop, even when the begin times already differ.
        // For (5, 9) against (5, 7) the begin times tie, so the end-time result is returned. Equal
        // pairs give 0.
        int result = 0;
        // Begin time first, then end time; the first non-zero comparison decides
        int[] comparisons = new int[]{O0000Oo.O00000Oo(this.lBeginTime, chargeTimeInterval.lBeginTime), O0000Oo.O00000Oo(this.lEndTime, chargeTimeInterval.lEndTime)};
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
    public void writeTo(O0000OOo output) {
        output.O000000o(this.lBeginTime, 0);
        output.O000000o(this.lEndTime, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.lBeginTime = input.O000000o(this.lBeginTime, 0, false);
        this.lEndTime = input.O000000o(this.lEndTime, 1, false);
    }
}
