/*
 * Holds a pair of long values, timeBegin and timeEnd, and serializes them to and from a JCE stream
 * as optional tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdTimeRange extends JceStruct {
    public long timeBegin = 0;
    public long timeEnd = 0;

    public AdTimeRange() {
    }

    public AdTimeRange(long timeBegin, long timeEnd) {
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
    }

    @Override
    public void writeTo(JceOutputStream _ios) {
        _ios.write(this.timeBegin, 0);
        _ios.write(this.timeEnd, 1);
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        // Passing the current field value as the first argument makes it the fallback when the tag
        // is absent, and false marks the tag as optional.
        this.timeBegin = _ios.read(this.timeBegin, 0, false);
        this.timeEnd = _ios.read(this.timeEnd, 1, false);
    }
}
