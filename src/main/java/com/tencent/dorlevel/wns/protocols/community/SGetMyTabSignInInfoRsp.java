/*
 * Carries a reply struct of six tagged fields: an int status, three strings and two further ints,
 * under tags 0 to 5. writeTo always emits the three ints and emits each string only when it is
 * non-null. readFrom decodes the same tags in ascending order and requires none of them. Having no
 * nested structs or lists, the class keeps no static decode prototypes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyTabSignInInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret;
    public String errMsg;
    public String tip;
    public String boodoUrl;
    public int highlight;
    public int needLogin;

    /**
     * Strings default to empty and ints to 0. The constructors below first restore these defaults
     * and then copy a leading run of their arguments.
     */
    public SGetMyTabSignInInfoRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
    }

    public SGetMyTabSignInInfoRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
    }

    public SGetMyTabSignInInfoRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetMyTabSignInInfoRsp(int ret, String errMsg, String tip) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tip = tip;
    }

    public SGetMyTabSignInInfoRsp(int ret, String errMsg, String tip, String boodoUrl) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tip = tip;
        this.boodoUrl = boodoUrl;
    }

    /**
     * For example, new SGetMyTabSignInInfoRsp(0, null, "t", "u", 1) leaves errMsg null and
     * needLogin 0. writeTo then emits tags 0, 2, 3, 4 and 5 but not tag 1.
     */
    public SGetMyTabSignInInfoRsp(int ret, String errMsg, String tip, String boodoUrl, int highlight) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tip = tip;
        this.boodoUrl = boodoUrl;
        this.highlight = highlight;
    }

    public SGetMyTabSignInInfoRsp(int ret, String errMsg, String tip, String boodoUrl, int highlight, int needLogin) {
        this.ret = 0;
        this.errMsg = "";
        this.tip = "";
        this.boodoUrl = "";
        this.highlight = 0;
        this.needLogin = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tip = tip;
        this.boodoUrl = boodoUrl;
        this.highlight = highlight;
        this.needLogin = needLogin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Null strings are skipped, so their tags are absent on the wire. highlight and needLogin
        // are written even when they are 0.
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

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional. The int reads fall back to the values already in the fields, so
        // decoding into a fresh instance yields 0 for any missing int tag.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.tip = _is.readString(2, false);
        this.boodoUrl = _is.readString(3, false);
        this.highlight = _is.read(this.highlight, 4, false);
        this.needLogin = _is.read(this.needLogin, 5, false);
    }

}
