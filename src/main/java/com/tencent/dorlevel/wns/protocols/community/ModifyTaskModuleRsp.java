/*
 * Response with a return code at tag 0 and an error message at tag 1. Both are written without
 * null checks and both are required when read, so a reply missing either tag fails to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyTaskModuleRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int retcode = 0;

    public String errmsg = "";

    public ModifyTaskModuleRsp() {
    }

    public ModifyTaskModuleRsp(int retcode) {
        this.retcode = retcode;
    }

    public ModifyTaskModuleRsp(int retcode, String errmsg) {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.retcode, 0);
        bap.write(this.errmsg, 1);

    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.retcode = bd.read(this.retcode, 0, true);
        this.errmsg = bd.readString(1, true);
    }
}
