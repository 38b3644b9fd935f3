/*
 * Holds an int vip value under tag 0 plus beginTime and endTime strings under tags 1 and 2. The
 * int is written on every call and the strings only when non-null; readFrom reads all three as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVipStatus extends JceStruct {
    private static final long serialVersionUID = 0;
    public String beginTime = "";
    public String endTime = "";
    public int vip = 0;

    /**
     * Both time strings stay empty, not null, so writeTo still emits tags 1 and 2.
     */
    public SVipStatus(int vip) {
        this.vip = vip;
    }

    public SVipStatus(int vip, String beginTime) {
        this.vip = vip;
        this.beginTime = beginTime;
    }

    public SVipStatus(int vip, String beginTime, String endTime) {
        this.vip = vip;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SVipStatus() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.vip, 0);
        if (this.beginTime != null) {
            out.write(this.beginTime, 1);
        }
        if (this.endTime != null) {
            out.write(this.endTime, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // vip falls back to its current value when tag 0 is absent, while the two strings are
        // replaced by whatever readString returns.
        this.vip = in.read(this.vip, 0, false);
        this.beginTime = in.readString(1, false);
        this.endTime = in.readString(2, false);
    }
}
