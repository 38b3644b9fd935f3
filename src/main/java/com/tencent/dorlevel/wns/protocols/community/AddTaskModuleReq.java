/*
 * Sends an administrator login and a new module description as a JCE request under tags 0 and 1.
 * The login is written unconditionally and read as required. The module info is written only when
 * non-null and read as optional, so a request may leave it out.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddTaskModuleReq extends JceStruct {
    static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
    /**
     * Prototype for readFrom, telling the stream to decode tag 1 as a TaskModuleInfo.
     */
    static TaskModuleInfo cache_new_module_info = new TaskModuleInfo();
    private static final long serialVersionUID = 0;
    public SAdminLoginInfo administrator = null;
    public TaskModuleInfo new_module_info = null;

    public AddTaskModuleReq() {
    }

    public AddTaskModuleReq(SAdminLoginInfo administrator) {
        this.administrator = administrator;
    }

    public AddTaskModuleReq(SAdminLoginInfo administrator, TaskModuleInfo new_module_info) {
        this.administrator = administrator;
        this.new_module_info = new_module_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.administrator, 0);
        if (this.new_module_info != null) {
            _os.write(this.new_module_info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.administrator = (SAdminLoginInfo) _is.read(cache_administrator, 0, true);
        this.new_module_info = (TaskModuleInfo) _is.read(cache_new_module_info, 1, false);
    }
}
