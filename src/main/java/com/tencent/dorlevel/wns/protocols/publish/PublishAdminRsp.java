/*
 * Pairs a status code and an error message with a nested PublishRsp at tag 2, encoded as a JCE
 * struct whose readFrom mirrors writeTo tag for tag.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishAdminRsp extends JceStruct {
    static PublishRsp cache_publishRsp = new PublishRsp();
    public String errMsg = "";
    public PublishRsp publishRsp = null;
    public int ret = 0;

    public PublishAdminRsp() {
    }

    public PublishAdminRsp(int ret, String errMsg, PublishRsp publishRsp) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.publishRsp = publishRsp;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // When publishRsp is null, tag 2 is not written, so the encoded form carries only the
        // status code and message.
        if (this.publishRsp != null) {
            jceOutputStream.write(this.publishRsp, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.publishRsp = (PublishRsp) jceInputStream.read(cache_publishRsp, 2, false);
    }
}
