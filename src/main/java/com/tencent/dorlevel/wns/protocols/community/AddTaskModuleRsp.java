/*
 * Returns a result code, a message and module_id as a JCE response. writeTo writes tags 0 to 2
 * unconditionally, and readFrom reads all three with the required flag set.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddTaskModuleRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int module_id = 0;
    public int retcode = 0;

    public AddTaskModuleRsp() {
    }

    public AddTaskModuleRsp(int retcode) {
        this.retcode = retcode;
    }

    public AddTaskModuleRsp(int retcode, String errmsg) {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    public AddTaskModuleRsp(int retcode, String errmsg, int module_id) {
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.module_id = module_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.module_id, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With the required flag set, a missing tag makes decoding fail instead of keeping the
        // passed-in value, so a response lacking module_id is rejected.
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
        this.module_id = _is.read(this.module_id, 2, true);
    }
}
