/*
 * Request pairing an SUinSession under tag 0 with the int type_trans under tag 1, encoded and
 * decoded through JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STransferTxVideoVipReq extends JceStruct
{
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public int type_trans = 0;

    static {
        // cache_session is a shared empty SUinSession that readFrom passes as the type template
        // for the nested struct at tag 0.
        cache_session = new SUinSession();
    }

    public STransferTxVideoVipReq() {
    }

    public STransferTxVideoVipReq(SUinSession session) {
        this.session = session;
    }

    public STransferTxVideoVipReq(SUinSession session, int typeTrans) {
        this.session = session;
        this.type_trans = typeTrans;
    }

    public void writeTo(JceOutputStream out) {
        // With no session set, only type_trans goes into the stream.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.type_trans, 1);
    }

    public void readFrom(JceInputStream in) {
        // The cast is needed because the struct read returns the template's general JceStruct
        // type.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.type_trans = in.read(this.type_trans, 1, false);
    }
}
