/*
 * Groups three long counters and writes them as JCE tags 0, 1 and 2, reading them back in the same
 * order. None of the fields can be null, so every tag is always written.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CXgAllPushNum extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long successNum;
    public long sendNum;
    public long totalNum;

    public CXgAllPushNum() {
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
    }

    public CXgAllPushNum(long successNum) {
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.successNum = successNum;
    }

    public CXgAllPushNum(long successNum, long sendNum) {
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.successNum = successNum;
        this.sendNum = sendNum;
    }

    /**
     * Shorter overloads zero all three counters first, so new CXgAllPushNum(7) gives successNum 7,
     * sendNum 0 and totalNum 0.
     */
    public CXgAllPushNum(long successNum, long sendNum, long totalNum) {
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.successNum, 0);
        out.write(this.sendNum, 1);
        out.write(this.totalNum, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read uses the current value as its fallback, so a missing tag leaves the counter
        // unchanged, 0 on a new object.
        this.successNum = in.read(this.successNum, 0, false);
        this.sendNum = in.read(this.sendNum, 1, false);
        this.totalNum = in.read(this.totalNum, 2, false);
    }
}
