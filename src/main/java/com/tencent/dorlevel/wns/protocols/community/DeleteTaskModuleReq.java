/*
 * Admin request naming the SAdminLoginInfo at tag 0 and a list of integer module ids at tag 1,
 * encoded in the JCE format.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DeleteTaskModuleReq extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        // Written without a null check and read back as required, so administrator must be set
        // before writeTo is called.
        _os.write(administrator, 0);
        if (module_id != null) {
            _os.write(module_id, 1);
        }
    }
    
    static SAdminLoginInfo defaultAdministrator = new SAdminLoginInfo();
    /**
     * Holds a single Integer 0 only so the reader decodes tag 1 as a list of integers.
     */
    static ArrayList<Integer> defaultModuleId = new ArrayList<Integer>();
    static {
        Integer tempInteger = 0;
        defaultModuleId.add(tempInteger);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Required: decoding fails when tag 0 is missing, while the module id list may be absent.
        this.administrator = (SAdminLoginInfo)_is.read(defaultAdministrator, 0, true);
        this.module_id = (ArrayList<Integer>)_is.read((Object)defaultModuleId, 1, false);
    }
}
