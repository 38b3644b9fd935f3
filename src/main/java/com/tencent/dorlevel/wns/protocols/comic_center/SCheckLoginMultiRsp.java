/*
 * Response holding a result code, an error message, an SUidSession and an SUidSessionExt under JCE
 * tags 0 to 3. writeTo always emits the code and skips any null reference field. readFrom decodes
 * all four as optional, using the two static templates to pick the struct types for tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SCheckLoginMultiRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public SUidSession session_data_app = null;
    public SUidSessionExt session_data_ext = null;
    private static final long serialVersionUID = 0L;

    static {
        // Blank templates for tags 2 and 3, shared by every instance and passed to read only as
        // type templates.
        cache_session_data_app = new SUidSession();
        cache_session_data_ext = new SUidSessionExt();
    }

    public SCheckLoginMultiRsp() {
    }

    public SCheckLoginMultiRsp(int ret) {
        this.ret = ret;
    }

    public SCheckLoginMultiRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Each constructor adds one field in tag order; fields not passed stay at 0, an empty string
     * or null.
     */
    public SCheckLoginMultiRsp(int ret, String errmsg, SUidSession session_data_app) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
    }

    public SCheckLoginMultiRsp(int ret, String errmsg, SUidSession session_data_app,
            SUidSessionExt session_data_ext) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
        this.session_data_ext = session_data_ext;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.ret, 0);
        if (null != this.errmsg) {
            paramJceOutputStream.write(this.errmsg, 1);
        }
        if (null != this.session_data_app) {
            paramJceOutputStream.write(this.session_data_app, 2);
        }
        if (null != this.session_data_ext) {
            paramJceOutputStream.write(this.session_data_ext, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Reads must name the same tags that writeTo used. If tag 0 is absent, ret keeps its
        // current value.
        this.ret = paramJceInputStream.read(this.ret, 0, false);
        this.errmsg = paramJceInputStream.readString(1, false);
        this.session_data_app = (SUidSession)paramJceInputStream.read(cache_session_data_app, 2,
                false);
        this.session_data_ext = (SUidSessionExt)paramJceInputStream
                .read(cache_session_data_ext, 3, false);
    }

    static SUidSession cache_session_data_app;
    static SUidSessionExt cache_session_data_ext;
}
