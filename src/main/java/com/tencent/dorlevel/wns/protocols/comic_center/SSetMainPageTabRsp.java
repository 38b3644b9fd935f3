/*
 * Holds the reply to a set-main-page-tab call as three tagged JCE fields: a return code at tag 0,
 * an error message at tag 1 and a tab string at tag 2. writeTo and readFrom use the same tag
 * numbers, so a change to one must be made in the other.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetMainPageTabRsp extends JceStruct {
    public int    ret    = 0;

    public String errmsg = "";

    public String tab    = "";

    public SSetMainPageTabRsp() {
    }

    public SSetMainPageTabRsp(int ret) {
        this.ret = ret;
    }

    public SSetMainPageTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSetMainPageTabRsp(int ret, String errmsg, String tab) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.tab = tab;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.ret, 0);
        // A null string is not written, so its tag is simply absent from the output. readFrom
        // reads every tag as optional, so it accepts that.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
        if (null != this.tab) {
            os.write(this.tab, 2);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        // The current ret is passed as the default, so a missing tag 0 keeps 0 on a fresh object.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.tab = is.readString(2, false);
    }

    private static final long serialVersionUID = 0L;
}
