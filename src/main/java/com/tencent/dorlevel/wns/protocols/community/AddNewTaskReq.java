/*
 * Pairs an administrator login with a task description as a JCE request. writeTo puts them under
 * tags 0 and 1, and readFrom decodes both with the required flag set, so a stream missing either
 * tag fails to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddNewTaskReq extends JceStruct {
    /**
     * Static prototypes handed to the stream in readFrom to name the struct type to decode for
     * each tag.
     */
    static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
    static AppTaskAdminInfo cache_new_task = new AppTaskAdminInfo();
    private static final long serialVersionUID = 0;
    public SAdminLoginInfo administrator = null;
    public AppTaskAdminInfo new_task = null;

    public AddNewTaskReq() {
    }

    public AddNewTaskReq(SAdminLoginInfo administrator) {
        this.administrator = administrator;
    }

    public AddNewTaskReq(SAdminLoginInfo administrator, AppTaskAdminInfo new_task) {
        this.administrator = administrator;
        this.new_task = new_task;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.administrator, 0);
        _os.write(this.new_task, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.administrator = (SAdminLoginInfo) _is.read(cache_administrator, 0, true);
        this.new_task = (AppTaskAdminInfo) _is.read(cache_new_task, 1, true);
    }
}
