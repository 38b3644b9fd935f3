/*
 * Response record serialized with the JCE tagged format. writeTo emits ret, errmsg, isPgcFanatic
 * and phgExpId under tags 0 to 3, and readFrom reads the same tags back, so the two methods must
 * keep matching tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChkPgcFanaticRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    /**
     * Defaults to true, and readFrom passes the current value as the fallback, so a freshly built
     * instance decoding a message without tag 2 ends up true, not false.
     */
    public boolean isPgcFanatic = true;
    public int phgExpId = 0;

    public SChkPgcFanaticRsp() {
    }

    public SChkPgcFanaticRsp(int ret) {
        this.ret = ret;
    }

    public SChkPgcFanaticRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SChkPgcFanaticRsp(int ret, String errmsg, boolean isPgcFanatic) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isPgcFanatic = isPgcFanatic;
    }

    public SChkPgcFanaticRsp(int ret, String errmsg, boolean isPgcFanatic, int phgExpId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isPgcFanatic = isPgcFanatic;
        this.phgExpId = phgExpId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        String str = this.errmsg;
        // A null errmsg is left out rather than written, so tag 1 is simply absent on the wire.
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.isPgcFanatic, 2);
        _os.write(this.phgExpId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        // Unlike the numeric reads, no fallback is passed here, so the field takes whatever
        // readString returns when tag 1 is missing rather than keeping its current value.
        this.errmsg = _is.readString(1, false);
        this.isPgcFanatic = _is.read(this.isPgcFanatic, 2, false);
        this.phgExpId = _is.read(this.phgExpId, 3, false);
    }
}
