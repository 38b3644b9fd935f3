package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response of primitives and strings only, so it has no static cache objects. Tags 0 to 5 follow
 * declaration order in both writeTo and readFrom.
 */
public final class SGetMyTabSignInInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int ret;
    public String errMsg;
    public String tip;
    public String boodoUrl;
    public int highlight;
    public int needLogin;

    /**
     * The three strings default to empty and the ints to 0. Each constructor resets all six fields
     * and then overwrites only the leading ones it takes.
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
    public void writeTo(O0000OOo _os) {
        // ret, highlight and needLogin are always written. The three strings are written only when
        // they are non-null.
        _os.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            _os.O000000o(this.errMsg, 1);
        }
        if (this.tip != null) {
            _os.O000000o(this.tip, 2);
        }
        if (this.boodoUrl != null) {
            _os.O000000o(this.boodoUrl, 3);
        }
        // highlight and needLogin keep tags 4 and 5 even when earlier string tags were skipped,
        // because every tag number is fixed.
        _os.O000000o(this.highlight, 4);
        _os.O000000o(this.needLogin, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Every read passes false as the last argument. The int reads pass the field's current
        // value.
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errMsg = _is.O000000o(1, false);
        this.tip = _is.O000000o(2, false);
        this.boodoUrl = _is.O000000o(3, false);
        this.highlight = _is.O000000o(this.highlight, 4, false);
        this.needLogin = _is.O000000o(this.needLogin, 5, false);
    }

}
