/*
 * Response struct with an int result code at tag 0, always written, and an error message string at
 * tag 1, written only when not null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendInviteToQQFriendRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";

    public SendInviteToQQFriendRsp() {
    }

    public SendInviteToQQFriendRsp(int ret) {
        this.ret = ret;
    }

    public SendInviteToQQFriendRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        String str = this.errMsg;
        if (str != null) {
            out.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        // errMsg starts as an empty string, but after readFrom its value comes from the stream
        // alone, including when tag 1 is absent.
        this.errMsg = in.readString(1, false);
    }
}
