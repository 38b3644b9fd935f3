/*
 * Response struct pairing an int result code at tag 0 with four optional strings on tags 1 to 4:
 * an error message, openid, access token and appid. The constructors take ret first and add the
 * strings in tag order. writeTo always writes ret but drops any null string, and readFrom treats
 * every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUinToOpenIdRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String access_token = "";
    public String appid = "";
    public String errmsg = "";
    public String openid = "";
    public int ret = 0;

    public SUinToOpenIdRsp() {
    }

    /**
     * With only ret given, the four strings stay empty, and writeTo still writes them because they
     * are non-null.
     */
    public SUinToOpenIdRsp(int ret) {
        this.ret = ret;
    }

    public SUinToOpenIdRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SUinToOpenIdRsp(int ret, String errmsg, String openid) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.openid = openid;
    }

    public SUinToOpenIdRsp(int ret, String errmsg, String openid, String access_token) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.openid = openid;
        this.access_token = access_token;
    }

    public SUinToOpenIdRsp(int ret, String errmsg, String openid, String access_token, String appid) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.openid = openid;
        this.access_token = access_token;
        this.appid = appid;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.openid != null) {
            _os.write(this.openid, 2);
        }
        if (this.access_token != null) {
            _os.write(this.access_token, 3);
        }
        if (this.appid != null) {
            _os.write(this.appid, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // ret falls back to its current value when tag 0 is missing, so it reads as 0 on a fresh
        // instance; the string reads have no such fallback.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.openid = _is.readString(2, false);
        this.access_token = _is.readString(3, false);
        this.appid = _is.readString(4, false);
    }
}
