/*
 * Response carrying a result code, message and an int reward state at tags 0, 1 and 2, mapped one
 * to one by writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQuerySignInRewardStateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    public int rewardState = 0;

    public SQuerySignInRewardStateRsp(int ret) {
        this.ret = ret;
    }

    public SQuerySignInRewardStateRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SQuerySignInRewardStateRsp(int ret, String errMsg, int rewardState) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.rewardState = rewardState;
    }

    public SQuerySignInRewardStateRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // Only the message can be absent; ret and rewardState are always written, so a null
        // message yields tags 0 and 2 alone.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        out.write(this.rewardState, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        // Passing the current value as the fallback keeps rewardState unchanged when tag 2 is
        // missing.
        this.rewardState = in.read(this.rewardState, 2, false);
    }
}
