/*
 * Request that names a new module under a numeric biz id, with an operator, a parent id and a sort
 * position, encoded at tags 0 to 4 in declaration order. Each constructor takes a prefix of that
 * order, so any field it omits keeps its initializer: 0 for ids, "" for strings.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateModReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long biz_id = 0;
    public String mod_name = "";
    public String opr_user = "";
    public long parent_id = 0;
    public long sort_id = 0;

    public CreateModReq() {
    }

    public CreateModReq(long biz_id) {
        this.biz_id = biz_id;
    }

    public CreateModReq(long biz_id, String mod_name) {
        this.biz_id = biz_id;
        this.mod_name = mod_name;
    }

    public CreateModReq(long biz_id, String mod_name, String opr_user) {
        this.biz_id = biz_id;
        this.mod_name = mod_name;
        this.opr_user = opr_user;
    }

    public CreateModReq(long biz_id, String mod_name, String opr_user, long parent_id) {
        this.biz_id = biz_id;
        this.mod_name = mod_name;
        this.opr_user = opr_user;
        this.parent_id = parent_id;
    }

    /**
     * The full form sets all five fields; writeTo then emits tags 0 to 4 exactly as given here.
     */
    public CreateModReq(long biz_id, String mod_name, String opr_user, long parent_id, long sort_id) {
        this.biz_id = biz_id;
        this.mod_name = mod_name;
        this.opr_user = opr_user;
        this.parent_id = parent_id;
        this.sort_id = sort_id;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.biz_id, 0);
        baseOutputStream.write(this.mod_name, 1);
        baseOutputStream.write(this.opr_user, 2);
        baseOutputStream.write(this.parent_id, 3);
        baseOutputStream.write(this.sort_id, 4);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // Tags 0 to 2 are required, so decoding fails if biz_id, mod_name or opr_user is missing.
        // parent_id and sort_id are optional and fall back to the value they held before the call,
        // e.g. 0 on a fresh object.
        this.biz_id = baseInputStream.read(this.biz_id, 0, true);
        this.mod_name = baseInputStream.readString(1, true);
        this.opr_user = baseInputStream.readString(2, true);
        this.parent_id = baseInputStream.read(this.parent_id, 3, false);
        this.sort_id = baseInputStream.read(this.sort_id, 4, false);
    }
}
