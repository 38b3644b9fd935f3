/*
 * Holds an int start and end and serializes them as a JCE struct, start under tag 0 and end under
 * tag 1; both are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SValidDateRange extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int end;
    public int start;

    public SValidDateRange() {
        this.start = 0;
        this.end = 0;
    }

    public SValidDateRange(int start) {
        this.start = start;
        this.end = 0;
    }

    public SValidDateRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tag order is start then end, even though end is declared first; readFrom must use the
        // same tags.
        outputStream.write(this.start, 0);
        outputStream.write(this.end, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.start = inputStream.read(this.start, 0, false);
        this.end = inputStream.read(this.end, 1, false);
    }
}
