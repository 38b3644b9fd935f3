package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class DeleteTaskModuleReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public SAdminLoginInfo administrator = null;
    
    public ArrayList<Integer> module_id = null;
    
    public DeleteTaskModuleReq()
    {
    }
    public DeleteTaskModuleReq(SAdminLoginInfo administrator)
    {
        this.administrator = administrator;
    }
    
    public DeleteTaskModuleReq(SAdminLoginInfo administrator, ArrayList<Integer> module_id)
    {
        this.administrator = administrator;
        this.module_id = module_id;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Unlike module_id, administrator is passed on without a null check, so set it before
        // writing.
        _os.O000000o(administrator, 0);
        if (module_id != null) {
            _os.O000000o(module_id, 1);
        }
    }
    
    static SAdminLoginInfo defaultAdministrator = new SAdminLoginInfo();
    /**
     * Holds a single Integer 0 and is passed into the tag 1 read.
     */
    static ArrayList<Integer> defaultModuleId = new ArrayList<Integer>();
    static {
        Integer tempInteger = 0;
        defaultModuleId.add(tempInteger);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // Tag 0 is read with the flag true and tag 1 with false. Keep the flags matched to how
        // peers write these fields.
        this.administrator = (SAdminLoginInfo)_is.O000000o(defaultAdministrator, 0, true);
        this.module_id = (ArrayList<Integer>)_is.O000000o((Object)defaultModuleId, 1, false);
    }
}
