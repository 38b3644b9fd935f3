/*
 * Carries a main-page tab response as a JCE struct, with a result code under tag 0 and the errmsg
 * and tab strings under tags 1 and 2, read and written in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * *获取主页tab回包*
 */
public final class SGetMainPageTabRsp extends JceStruct {

    public int ret = 0;
    public String errmsg = "";
    public String tab = "";

    public SGetMainPageTabRsp() {
    }

    public SGetMainPageTabRsp(int ret) {
        this.ret = ret;
    }

    public SGetMainPageTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetMainPageTabRsp(int ret, String errmsg, String tab) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.tab = tab;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written; the two strings are written only when non-null, so a string that
        // was absent when decoded stays absent when written again.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.tab) {
            _os.write(this.tab, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.tab = _is.readString(2, false);

    }

    private static final long serialVersionUID = 0L;
}
