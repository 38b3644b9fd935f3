/*
 * Holds the result of a publish call as a JCE struct, with an int return code at tag 0, an error
 * message at tag 1 and a post id at tag 2. writeTo and readFrom map each field to the same tag, so
 * one instance can be encoded and decoded back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishForPGCRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";
    public String postId = "";

    public PublishForPGCRsp() {
    }

    public PublishForPGCRsp(int ret) {
        this.ret = ret;
    }

    public PublishForPGCRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public PublishForPGCRsp(int ret, String errMsg, String postId) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null string is left out of the stream rather than written, so the decoded copy has no
        // tag for it.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        if (this.postId != null) {
            out.write(this.postId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // No tag is required here: a stream without tag 0 leaves ret at its current value, which
        // is 0 on a fresh instance.
        this.ret = in.read(this.ret, 0, false);
        // readString returns null when the tag is absent, so errMsg and postId can be null after
        // decoding even though they default to "".
        this.errMsg = in.readString(1, false);
        this.postId = in.readString(2, false);
    }
}
