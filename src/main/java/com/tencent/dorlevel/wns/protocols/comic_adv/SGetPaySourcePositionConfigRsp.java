/*
 * Encodes a reply of four fields: an int result code at tag 0 and a message at tag 1, both always
 * written and required on decode, plus two link strings at tags 2 and 3 that are optional in both
 * directions.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPaySourcePositionConfigRsp extends JceStruct {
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

    /**
     * The code and message come first under tags 0 and 1. The two links follow only when set.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        // Each link is null-guarded, so a reply whose jumpLink is null omits tag 2 entirely.
        // readFrom treats tags 2 and 3 as optional to match.
        if (this.jumpLink != null) {
            _os.write(this.jumpLink, 2);
        }
        if (this.photoLink != null) {
            _os.write(this.photoLink, 3);
        }
    }

    /**
     * A sender must supply tags 0 and 1 or decoding fails. Missing link tags do not fail, and
     * those fields take whatever readString returns for an absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.jumpLink = _is.readString(2, false);
        this.photoLink = _is.readString(3, false);
    }

    private static final long serialVersionUID = 0l;
}
