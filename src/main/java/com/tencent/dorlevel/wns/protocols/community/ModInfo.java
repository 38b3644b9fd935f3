/*
 * Holds a module's sort id at tag 0 and its name at tag 1 as a two-field JCE struct. Both fields
 * are written every time and both are required when read, so a message lacking either tag fails to
 * decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 模块信息
 */
public final class ModInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long sort_id = 0L;
    public String mod_name = "";

    public ModInfo() {
    }

    public ModInfo(long sort_id) {
        this.sort_id = sort_id;
    }

    public ModInfo(long sort_id, String mod_name) {
        this.sort_id = sort_id;
        this.mod_name = mod_name;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.sort_id, 0);
        bap.write(this.mod_name, 1);

    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.sort_id = bd.read(this.sort_id, 0, true);
        this.mod_name = bd.readString(1, true);
    }
}
