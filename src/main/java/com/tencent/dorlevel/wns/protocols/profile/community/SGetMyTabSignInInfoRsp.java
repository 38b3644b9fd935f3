/*
 * Holds a result of ret, errMsg, tip and boodoUrl at tags 0 to 3, then the highlight and needLogin
 * ints at tags 4 and 5. Ints are always written, strings only when non-null, and every tag is
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyTabSignInInfoRsp extends JceStruct {
    public int ret = 0;
    public String errMsg = "";
    public String tip = "";
    public String boodoUrl = "";
    public int highlight = 0;
    public int needLogin = 0;

    public SGetMyTabSignInInfoRsp() {
    }

    public SGetMyTabSignInInfoRsp(int ret, String errMsg, String tip, String boodoUrl, int highlight, int needLogin) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tip = tip;
        this.boodoUrl = boodoUrl;
        this.highlight = highlight;
        this.needLogin = needLogin;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must stay in step with readFrom, or a peer decodes fields into the
        // wrong members.
        _os.write(this.ret, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.tip != null) {
            _os.write(this.tip, 2);
        }
        if (this.boodoUrl != null) {
            _os.write(this.boodoUrl, 3);
        }
        _os.write(this.highlight, 4);
        _os.write(this.needLogin, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Int reads default to the current field value, so a fresh object keeps 0 for ret,
        // highlight or needLogin whenever their tags are missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.tip = _is.readString(2, false);
        this.boodoUrl = _is.readString(3, false);
        this.highlight = _is.read(this.highlight, 4, false);
        this.needLogin = _is.read(this.needLogin, 5, false);
    }
}
