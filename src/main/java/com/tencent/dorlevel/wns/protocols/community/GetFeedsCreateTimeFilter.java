/*
 * Holds two longs, begin and end, written and read as JCE tags 0 and 1. Both reads are optional
 * and keep the current value when a tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFeedsCreateTimeFilter extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long begin = 0;
    public long end = 0;

    public GetFeedsCreateTimeFilter() {
    }

    public GetFeedsCreateTimeFilter(long begin) {
        this.begin = begin;
    }

    /**
     * Values are stored as given: nothing checks that begin is at most end, and either may stay 0.
     * For example, new GetFeedsCreateTimeFilter(10L) leaves end at 0.
     */
    public GetFeedsCreateTimeFilter(long begin, long end) {
        this.begin = begin;
        this.end = end;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.begin, 0);
        jceOutputStream.write(this.end, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.begin = jceInputStream.read(this.begin, 0, false);
        this.end = jceInputStream.read(this.end, 1, false);
    }
}
