package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeleteTaskReq extends O0000Oo0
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
    public void writeTo(O0000OOo _os)
    {
        // Neither field is null-checked. Only task_id is a primitive, so administrator must be set
        // before writing.
        _os.O000000o(administrator, 0);
        _os.O000000o(task_id, 1);
    }
    
    static SAdminLoginInfo defaultAdministrator = new SAdminLoginInfo();
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // Both reads pass true. In DeleteTaskModuleReq only tag 0 does.
        this.administrator = (SAdminLoginInfo)_is.O000000o(defaultAdministrator, 0, true);
        this.task_id = _is.O000000o(this.task_id, 1, true);
    }
}
