/*
 * Encodes and decodes the reply to a login check as a JCE struct: a result code, error text,
 * extended session data, a server time and a user signature, at tags 0 through 4. writeTo always
 * emits the two numeric fields and emits the three object fields only when non-null. readFrom
 * reads each tag as optional, in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SCheckLoginRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared prototype that tells the reader which struct type to decode at tag 2.
     */
    static SUidSessionExt cache_session_data_ext = new SUidSessionExt();
    public int ret = 0;
    public String errmsg = "";
    public String im_cloud_user_sign = "";
    public SUidSessionExt session_data_ext = null;
    public long server_time = 0;

    public SCheckLoginRsp() {
    }

    public SCheckLoginRsp(int ret) {
        this.ret = ret;
    }

    public SCheckLoginRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCheckLoginRsp(int ret, String errmsg, SUidSessionExt session_data_ext) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_ext = session_data_ext;
    }

    public SCheckLoginRsp(int ret, String errmsg, SUidSessionExt session_data_ext, long server_time) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_ext = session_data_ext;
        this.server_time = server_time;
    }

    /**
     * Parameters follow tag order, so im_cloud_user_sign (tag 4) comes last even though its field
     * is declared before session_data_ext.
     */
    public SCheckLoginRsp(int ret, String errmsg, SUidSessionExt session_data_ext, long server_time, String im_cloud_user_sign) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_ext = session_data_ext;
        this.server_time = server_time;
        this.im_cloud_user_sign = im_cloud_user_sign;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.session_data_ext != null) {
            out.write(this.session_data_ext, 2);
        }
        out.write(this.server_time, 3);
        if (this.im_cloud_user_sign != null) {
            out.write(this.im_cloud_user_sign, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing the current value as the default means a missing tag leaves ret as it was, which
        // is 0 for a fresh object.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.session_data_ext = (SUidSessionExt) in.read(cache_session_data_ext, 2, false);
        this.server_time = in.read(this.server_time, 3, false);
        this.im_cloud_user_sign = in.readString(4, false);
    }
}
