package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret and errmsg (0 and 1) are always written and read with true. jumpLink and photoLink (2 and 3)
 * are skipped by writeTo when null and read with false, so code using them should allow for null.
 */
public final class SGetPaySourcePositionConfigRsp extends O0000Oo0 {
    public int ret = 0;

    public String errmsg = "";

    public String jumpLink = "";

    public String photoLink = "";

    public SGetPaySourcePositionConfigRsp() {
    }

    public SGetPaySourcePositionConfigRsp(int ret) {
        this.ret = ret;
    }

    public SGetPaySourcePositionConfigRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetPaySourcePositionConfigRsp(int ret, String errmsg, String jumpLink) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.jumpLink = jumpLink;
    }

    public SGetPaySourcePositionConfigRsp(int ret, String errmsg, String jumpLink, String photoLink) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.jumpLink = jumpLink;
        this.photoLink = photoLink;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        _os.O000000o(this.errmsg, 1);
        if (this.jumpLink != null) {
            _os.O000000o(this.jumpLink, 2);
        }
        if (this.photoLink != null) {
            _os.O000000o(this.photoLink, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, true);
        this.errmsg = _is.O000000o(1, true);
        this.jumpLink = _is.O000000o(2, false);
        this.photoLink = _is.O000000o(3, false);
    }

    private static final long serialVersionUID = 0l;
}
