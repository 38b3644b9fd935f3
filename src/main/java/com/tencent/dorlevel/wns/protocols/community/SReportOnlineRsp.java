/*
 * Holds the reply to an online report: a short frequency, an int result and an error message. It
 * differs from the other replies because frequency takes tag 0, which moves ret to tag 1 and
 * errmsg to tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportOnlineRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * frequency is a short, so the constructors and readFrom keep it within the short range; its
     * default is 0.
     */
    public short frequency;
    public String errmsg;
    public int ret;

    public SReportOnlineRsp() {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportOnlineRsp(short frequency) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
    }

    public SReportOnlineRsp(short frequency, int ret) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
        this.ret = ret;
    }

    public SReportOnlineRsp(short frequency, int ret, String errmsg) {
        this.frequency = (short) 0;
        this.ret = 0;
        this.errmsg = "";
        this.frequency = frequency;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        // Tag order is frequency 0, ret 1, errmsg 2; readFrom uses the same numbers, so changing
        // one means changing both methods and the peer.
        bo.write(this.frequency, 0);
        bo.write(this.ret, 1);
        if (this.errmsg != null) {
            bo.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // frequency and ret keep their current values when their tags are missing, while errmsg is
        // always replaced by readString's result for tag 2.
        this.frequency = bs.read(this.frequency, 0, false);
        this.ret = bs.read(this.ret, 1, false);
        this.errmsg = bs.readString(2, false);
    }
}
