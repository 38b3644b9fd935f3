/*
 * Response that carries an int, a status code, an optional message and a start base at tags 0 to
 * 3. Every int is always written; errmsg is skipped when it is null.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdsIntervalRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1, not 0, and that default survives a read whose stream lacks tag 3 because the
     * read passes the current value.
     */
    public int AdvStartBase = 1;
    public String errmsg = "";
    public int interval = 0;
    public int ret = 0;

    public GetAdsIntervalRsp() {
    }

    public GetAdsIntervalRsp(int interval) {
        this.interval = interval;
    }

    public GetAdsIntervalRsp(int interval, int ret) {
        this.interval = interval;
        this.ret = ret;
    }

    public GetAdsIntervalRsp(int interval, int ret, String errmsg) {
        this.interval = interval;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * The fourth argument goes to tag 3, after errmsg; the earlier constructors leave AdvStartBase
     * at 1.
     */
    public GetAdsIntervalRsp(int interval, int ret, String errmsg, int advStartBase) {
        this.interval = interval;
        this.ret = ret;
        this.errmsg = errmsg;
        this.AdvStartBase = advStartBase;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.interval, 0);
        out.write(this.ret, 1);
        if (this.errmsg != null) {
            out.write(this.errmsg, 2);
        }
        out.write(this.AdvStartBase, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.interval = in.read(this.interval, 0, false);
        this.ret = in.read(this.ret, 1, false);
        // Unlike the int fields, errmsg is assigned whatever the stream returns for tag 2, so its
        // "" default is not kept as a fallback.
        this.errmsg = in.readString(2, false);
        this.AdvStartBase = in.read(this.AdvStartBase, 3, false);
    }
}
