/*
 * Response carrying a result code at tag 0 and an error message at tag 1. The message is left out
 * of the output when null. Both tags are optional on read, and a missing ret keeps the value it
 * already held.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyDaxiMaterialFeedsAdminRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public ModifyDaxiMaterialFeedsAdminRsp() {
    }

    public ModifyDaxiMaterialFeedsAdminRsp(int ret) {
        this.ret = ret;
    }

    public ModifyDaxiMaterialFeedsAdminRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.ret, 0);
        if (this.errMsg != null) {
            bap.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.ret = bd.read(this.ret, 0, false);
        this.errMsg = bd.readString(1, false);
    }
}
