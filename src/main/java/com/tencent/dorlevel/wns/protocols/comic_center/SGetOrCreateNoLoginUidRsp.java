/*
 * Holds the reply to a get-or-create request for a no-login uid: a result code, an error message
 * and an optional SUidSessionExt, encoded as JCE tagged fields 0, 1 and 2. writeTo and readFrom
 * must keep the same tag numbers, because the peer matches fields by tag and not by position.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SGetOrCreateNoLoginUidRsp extends JceStruct {
    /**
     * Built once in the static block and shared by every instance as the prototype readFrom passes
     * for tag 2, which tells the reader to decode a SUidSessionExt.
     */
    static SUidSessionExt cache_session_data_ext;
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;
    public SUidSessionExt session_data_ext;

    static {
        SUidSessionExt sessionDataExt = new SUidSessionExt();
        cache_session_data_ext = sessionDataExt;
    }

    public SGetOrCreateNoLoginUidRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.session_data_ext = null;
    }

    public SGetOrCreateNoLoginUidRsp(int ret) {
        this.errmsg = "";
        this.session_data_ext = null;
        this.ret = ret;
    }

    public SGetOrCreateNoLoginUidRsp(int ret, String errmsg) {
        this.session_data_ext = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetOrCreateNoLoginUidRsp(int ret, String errmsg, SUidSessionExt session_data_ext) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_ext = session_data_ext;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written, while errmsg and session_data_ext are written only when non-null,
        // so a reply from the one-argument constructor puts tags 0 and 1 on the wire and omits tag
        // 2.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.session_data_ext != null) {
            _os.write(this.session_data_ext, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read as optional, and ret passes its current value as the fallback
        // for a missing tag.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.session_data_ext = (SUidSessionExt) _is.read(cache_session_data_ext, 2, false);
    }
}
