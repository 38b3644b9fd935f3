/*
 * Request that carries administrator login info at tag 0 and the task to modify, an
 * AppTaskAdminInfo, at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyTaskReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SAdminLoginInfo administrator = null;

    public AppTaskAdminInfo modify_task = null;

    /**
     * Static templates for the two struct-typed tags, which readFrom passes to the stream so it
     * knows which struct type to decode. Both tags are required, so a message lacking either one
     * throws during decoding.
     */
    static SAdminLoginInfo administratorDefault = new SAdminLoginInfo();

    static AppTaskAdminInfo modifyTaskDefault = new AppTaskAdminInfo();

    public ModifyTaskReq() {
    }

    public ModifyTaskReq(SAdminLoginInfo administrator) {
        this.administrator = administrator;
    }

    public ModifyTaskReq(SAdminLoginInfo administrator, AppTaskAdminInfo modify_task) {
        this.administrator = administrator;
        this.modify_task = modify_task;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.administrator, 0);
        bap.write(this.modify_task, 1);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.administrator = (SAdminLoginInfo) bd.read(administratorDefault, 0, true);
        this.modify_task = (AppTaskAdminInfo) bd.read(modifyTaskDefault, 1, true);
    }
}
