/*
 * Carries the logout report's reply: a ret code at tag 0 and an errmsg string at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * loginOut请求上报xg_token业务响应
 */
public final class SLoginOutReportAppInfoRsp extends JceStruct {
    
    public int ret = 0;

    public String errmsg = "";

    public SLoginOutReportAppInfoRsp() {
    }

    public SLoginOutReportAppInfoRsp(int ret) {
        this.ret = ret;
    }

    public SLoginOutReportAppInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * ret is always written. errmsg is written only when non-null, so a null message leaves tag 1
     * out entirely.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
    }

    /**
     * ret falls back to its current value if tag 0 is missing. errmsg takes whatever readString
     * returns for tag 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }

    private static final long serialVersionUID = 0L;
}
