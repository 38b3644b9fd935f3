/*
 * Pairs two ints, iff and pf, as a JCE struct under tags 0 and 1. Both are always written, and
 * both are read with their current values as defaults; SXGAction nests this struct under tag 4.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXGAtyattr extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iff = 0;
    public int pf = 0;

    public SXGAtyattr() {
    }

    public SXGAtyattr(int iff) {
        this.iff = iff;
    }

    public SXGAtyattr(int iff, int pf) {
        this.iff = iff;
        this.pf = pf;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iff, 0);
        out.write(this.pf, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iff = in.read(this.iff, 0, false);
        this.pf = in.read(this.pf, 1, false);
    }
}
