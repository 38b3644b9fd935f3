/*
 * Holds the reply to a music play report: a result code at tag 0 and an error message at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportPlayMusicRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SReportPlayMusicRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportPlayMusicRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportPlayMusicRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        bo.write(this.ret, 0);
        // errmsg is optional on the wire; a null one is omitted, and ret at tag 0 is always
        // written.
        if (this.errmsg != null) {
            bo.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.ret = bs.read(this.ret, 0, false);
        // ret falls back to its current value if tag 0 is absent; errmsg simply takes whatever
        // readString returns for tag 1.
        this.errmsg = bs.readString(1, false);
    }
}
