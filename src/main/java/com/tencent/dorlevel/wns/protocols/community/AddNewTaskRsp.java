/*
 * Carries a result code, a message and the task back as a JCE response under tags 0, 1 and 2.
 * writeTo writes all three without null checks, and readFrom reads each with the required flag
 * set, so all three must be present when decoding.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddNewTaskRsp extends JceStruct {
    /**
     * Prototype passed to read in readFrom so that the stream decodes an AppTaskAdminInfo at tag
     * 2.
     */
    static AppTaskAdminInfo cache_new_task = new AppTaskAdminInfo();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public AppTaskAdminInfo new_task = null;
    public int retcode = 0;

    public AddNewTaskRsp() {
    }

    public AddNewTaskRsp(int retcode) {
        this.retcode = retcode;
    }

    public AddNewTaskRsp(int retcode, String errmsg) {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    public AddNewTaskRsp(int retcode, String errmsg, AppTaskAdminInfo new_task) {
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.new_task = new_task;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.new_task, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
        this.new_task = (AppTaskAdminInfo) _is.read(cache_new_task, 2, true);
    }
}
