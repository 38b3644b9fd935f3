/*
 * Request pairing administrator login info with a map from integer keys to TaskModuleInfo entries.
 * The login info is tag 0: it is always written and required on read. The map is tag 1: it is
 * written only when non-null and is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ModifyTaskModuleReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SAdminLoginInfo administrator = null;

    public Map<Integer, TaskModuleInfo> modify_modules = null;

    static SAdminLoginInfo administratorDefault = new SAdminLoginInfo();

    /**
     * Sample map whose single entry, 0 mapped to an empty TaskModuleInfo, tells the decoder the
     * key and value types for tag 1. It is built once in the static block and shared by every
     * decode.
     */
    static Map<Integer, TaskModuleInfo> modifyModulesDefault = new HashMap<>();

    static {
        Integer k = 0;
        TaskModuleInfo v = new TaskModuleInfo();
        modifyModulesDefault.put(k, v);
    }

    public ModifyTaskModuleReq() {
    }

    public ModifyTaskModuleReq(SAdminLoginInfo administrator) {
        this.administrator = administrator;
    }

    public ModifyTaskModuleReq(SAdminLoginInfo administrator, Map<Integer, TaskModuleInfo> modify_modules) {
        this.administrator = administrator;
        this.modify_modules = modify_modules;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.administrator, 0);
        if (this.modify_modules != null) {
            bap.write(this.modify_modules, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.administrator = (SAdminLoginInfo) bd.read(administratorDefault, 0, true);
        this.modify_modules = (Map) bd.read((Object) modifyModulesDefault, 1, false);
    }
}
