/*
 * Pairs two int values, bodouValue and powerValue, and serializes them as a two-field JCE struct
 * under tags 0 and 1, with no null checks since both are primitives.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STPowerLevel extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int bodouValue = 0;
    public int powerValue = 0;

    public STPowerLevel() {
    }

    public STPowerLevel(int bodouValue) {
        this.bodouValue = bodouValue;
    }

    public STPowerLevel(int bodouValue, int powerValue) {
        this.bodouValue = bodouValue;
        this.powerValue = powerValue;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bodouValue, 0);
        jceOutputStream.write(this.powerValue, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If a tag is missing, the value already in the field is kept, because it is passed in as
        // the fallback.
        this.bodouValue = jceInputStream.read(this.bodouValue, 0, false);
        this.powerValue = jceInputStream.read(this.powerValue, 1, false);
    }
}
