/*
 * Response holding a result code at tag 0, an error message at tag 1 and a nested PublishRsp at
 * tag 2. A null message or a null PublishRsp is left out of the encoding, and every tag is
 * optional when reading.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishAdminRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public PublishRsp publishRsp = null;

    /**
     * Template passed to the stream so that tag 2 decodes as a PublishRsp.
     */
    static PublishRsp publishRspDefault = new PublishRsp();

    public PublishAdminRsp() {
    }

    public PublishAdminRsp(int ret) {
        this.ret = ret;
    }

    public PublishAdminRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public PublishAdminRsp(int ret, String errMsg, PublishRsp publishRsp) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.publishRsp = publishRsp;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.ret, 0);
        if (this.errMsg != null) {
            bap.write(this.errMsg, 1);
        }
        if (this.publishRsp != null) {
            bap.write(this.publishRsp, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        // A missing tag 0 leaves ret at its prior value, which is 0 on a fresh instance, so an
        // absent code reads the same as a zero code.
        this.ret = bd.read(this.ret, 0, false);
        this.errMsg = bd.readString(1, false);
        this.publishRsp = (PublishRsp) bd.read(publishRspDefault, 2, false);
    }
}
