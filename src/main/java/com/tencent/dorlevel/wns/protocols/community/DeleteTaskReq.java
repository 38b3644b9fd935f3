/*
 * Admin request carrying the SAdminLoginInfo at tag 0 and an int task id at tag 1. Both tags are
 * written every time and both are required when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteTaskReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public SAdminLoginInfo administrator = null;
    
    public int task_id = 0;
    
    public DeleteTaskReq()
    {
    }
    public DeleteTaskReq(SAdminLoginInfo administrator)
    {
        this.administrator = administrator;
    }
    
    public DeleteTaskReq(SAdminLoginInfo administrator, int task_id)
    {
        this.administrator = administrator;
        this.task_id = task_id;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // No null check here: administrator must be assigned before encoding, for example through
        // the two-argument constructor.
        _os.write(administrator, 0);
        _os.write(task_id, 1);
    }
    
    static SAdminLoginInfo defaultAdministrator = new SAdminLoginInfo();
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.administrator = (SAdminLoginInfo)_is.read(defaultAdministrator, 0, true);
        // A missing tag 1 makes decoding fail rather than leaving task_id at 0.
        this.task_id = _is.read(this.task_id, 1, true);
    }
}
