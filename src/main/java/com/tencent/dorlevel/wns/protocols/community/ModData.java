/*
 * Carries one module's record (id, name, business id, parent id, sort order and status) as a JCE
 * struct with numbered tags 0 through 5. writeTo emits every field in tag order, and readFrom
 * reads them back by the same tags, so a tag changed in one method must be changed in the other
 * and in the peer's schema too. The constructors fill leading fields in tag order and leave the
 * rest at their zero or empty defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 模块信息
 */
public final class ModData extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long mod_id = 0L;

    public String mod_name = "";

    public long biz_id = 0L;

    public long parent_id = 0L;

    public long sort_id = 0L;

    public int status = 0;

    public ModData() {
    }

    public ModData(long mod_id) {
        this.mod_id = mod_id;
    }

    public ModData(long mod_id, String mod_name) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
    }

    public ModData(long mod_id, String mod_name, long biz_id) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.biz_id = biz_id;
    }

    public ModData(long mod_id, String mod_name, long biz_id, long parent_id) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.biz_id = biz_id;
        this.parent_id = parent_id;
    }

    public ModData(long mod_id, String mod_name, long biz_id, long parent_id, long sort_id) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.biz_id = biz_id;
        this.parent_id = parent_id;
        this.sort_id = sort_id;
    }

    public ModData(long mod_id, String mod_name, long biz_id, long parent_id, long sort_id, int status) {
        this.mod_id = mod_id;
        this.mod_name = mod_name;
        this.biz_id = biz_id;
        this.parent_id = parent_id;
        this.sort_id = sort_id;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.mod_id, 0);
        bap.write(this.mod_name, 1);
        bap.write(this.biz_id, 2);
        bap.write(this.parent_id, 3);
        bap.write(this.sort_id, 4);
        bap.write(this.status, 5);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        // Tags 0 to 2 are required, so decoding throws when any of them is absent. Tags 3 to 5 are
        // optional, and a missing one leaves its field at the value it held before the call.
        this.mod_id = bd.read(this.mod_id, 0, true);
        this.mod_name = bd.readString(1, true);
        this.biz_id = bd.read(this.biz_id, 2, true);
        this.parent_id = bd.read(this.parent_id, 3, false);
        this.sort_id = bd.read(this.sort_id, 4, false);
        this.status = bd.read(this.status, 5, false);
    }
}
