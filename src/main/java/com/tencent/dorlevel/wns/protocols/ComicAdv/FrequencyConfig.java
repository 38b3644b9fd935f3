/*
 * Holds two numbers for JCE encoding: an int at tag 0 and a long at tag 1. Both are always
 * written, and on read each keeps its current value if its tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FrequencyConfig extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1, so new FrequencyConfig(3) encodes tag 0 as 3 and tag 1 as 1.
     */
    public long advDistance = 1;
    public int firstAdvIndex = 0;

    public FrequencyConfig() {
    }

    public FrequencyConfig(int firstAdvIndex) {
        this.firstAdvIndex = firstAdvIndex;
    }

    public FrequencyConfig(int firstAdvIndex, long advDistance) {
        this.firstAdvIndex = firstAdvIndex;
        this.advDistance = advDistance;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.firstAdvIndex, 0);
        out.write(this.advDistance, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // A missing tag 1 keeps advDistance as it was, for example 1 on a new object.
        this.firstAdvIndex = in.read(this.firstAdvIndex, 0, false);
        this.advDistance = in.read(this.advDistance, 1, false);
    }
}
