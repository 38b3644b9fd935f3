/*
 * Describes a config sync request as five fields: strings appid and confid at JCE tags 0 and 1,
 * ints oper and encode at tags 2 and 3, and a string data at tag 4. Every tag is optional when
 * reading. On writing, the two ints are always emitted and each string only when it is not null.
 * The constructor parameters follow the tag order, so each longer constructor adds the field for
 * the next tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSyncConfigReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_encode = 0;
    static int cache_oper = 0;
    public String appid;
    public String confid;
    public String data;
    public int encode;
    public int oper;

    /**
     * All strings start empty and both ints start at 0, so a request built with no arguments
     * writes all five tags.
     */
    public SSyncConfigReq() {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
    }

    public SSyncConfigReq(String appid) {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
        this.appid = appid;
    }

    public SSyncConfigReq(String appid, String confid) {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
        this.appid = appid;
        this.confid = confid;
    }

    public SSyncConfigReq(String appid, String confid, int oper) {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
        this.appid = appid;
        this.confid = confid;
        this.oper = oper;
    }

    public SSyncConfigReq(String appid, String confid, int oper, int encode) {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
        this.appid = appid;
        this.confid = confid;
        this.oper = oper;
        this.encode = encode;
    }

    /**
     * For example, new SSyncConfigReq("a", "b", 1, 2, null) writes tags 0 to 3 but leaves out tag
     * 4, because data is null.
     */
    public SSyncConfigReq(String appid, String confid, int oper, int encode, String data) {
        this.appid = "";
        this.confid = "";
        this.oper = 0;
        this.encode = 0;
        this.data = "";
        this.appid = appid;
        this.confid = confid;
        this.oper = oper;
        this.encode = encode;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.appid = in.readString(0, false);
        this.confid = in.readString(1, false);
        // oper and encode pass their current values as defaults. An input without tag 2 or tag 3
        // therefore leaves them as they were, which is 0 after the default constructor.
        this.oper = in.read(this.oper, 2, false);
        this.encode = in.read(this.encode, 3, false);
        this.data = in.readString(4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        String appid = this.appid;
        if (appid != null) {
            out.write(appid, 0);
        }
        String confid = this.confid;
        if (confid != null) {
            out.write(confid, 1);
        }
        // Ints are primitives and cannot be null, so tags 2 and 3 appear in every encoding.
        out.write(this.oper, 2);
        out.write(this.encode, 3);
        String data = this.data;
        if (data != null) {
            out.write(data, 4);
        }
    }
}
