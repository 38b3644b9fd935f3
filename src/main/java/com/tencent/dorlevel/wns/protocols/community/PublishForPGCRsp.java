package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret at tag 0, errMsg at tag 1 and postId at tag 2.
 */
public final class PublishForPGCRsp extends O0000Oo0 {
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        // The strings start as "" but a constructor may set them to null. A null string is
        // skipped, so its tag does not appear in the output.
        if (this.errMsg != null) {
            out.O000000o(this.errMsg, 1);
        }
        if (this.postId != null) {
            out.O000000o(this.postId, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // ret is read with false as the last argument, unlike ret_code in the medal and mod
        // responses, which pass true.
        this.ret = in.O000000o(this.ret, 0, false);
        this.errMsg = in.O000000o(1, false);
        this.postId = in.O000000o(2, false);
    }
}
