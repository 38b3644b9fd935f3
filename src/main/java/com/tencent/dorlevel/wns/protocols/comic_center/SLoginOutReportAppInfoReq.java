/*
 * Carries a logout report with the xg_device_token string at tag 0 and the xg_device_unbind int at
 * tag 1, written by writeTo and read back by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/***
 * loginOut请求上报xg_token业务请求
 */
public final class SLoginOutReportAppInfoReq extends JceStruct {
    
    /**xg_token**/
    public String xg_device_token = "";

    /**退出登录时是否需要解绑xg_device_token**/
    public int xg_device_unbind = 0;

    public SLoginOutReportAppInfoReq() {
    }

    public SLoginOutReportAppInfoReq(String xg_device_token) {
        this.xg_device_token = xg_device_token;
    }

    public SLoginOutReportAppInfoReq(String xg_device_token, int xg_device_unbind) {
        this.xg_device_token = xg_device_token;
        this.xg_device_unbind = xg_device_unbind;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The token is written only when non-null. The unbind flag is always written, so a value
        // of 0 still appears under tag 1.
        if (null != this.xg_device_token) {
            _os.write(this.xg_device_token, 0);
        }
        _os.write(this.xg_device_unbind, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The token comes from readString with no fallback. The flag keeps its current value when
        // tag 1 is absent.
        this.xg_device_token = _is.readString(0, false);
        this.xg_device_unbind = _is.read(this.xg_device_unbind, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
