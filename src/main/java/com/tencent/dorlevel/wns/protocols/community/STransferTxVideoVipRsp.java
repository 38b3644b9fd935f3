/*
 * Response with a result code ret at tag 0 and an error message err_msg at tag 1, serialized with
 * JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STransferTxVideoVipRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String err_msg = "";

    public STransferTxVideoVipRsp() {
    }

    public STransferTxVideoVipRsp(int ret) {
        this.ret = ret;
    }

    public STransferTxVideoVipRsp(int ret, String errMsg) {
        this.ret = ret;
        this.err_msg = errMsg;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // ret is written even when zero; err_msg is left out when null.
        if (this.err_msg != null) {
            out.write(this.err_msg, 1);
        }

    }

    /**
     * Both reads are optional; if tag 0 is missing, ret keeps the value it already had.
     */
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.err_msg = in.readString(1, false);
    }
}
