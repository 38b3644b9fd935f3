/*
 * Serialises a request made of an int login_type under tag 0 and a deviceid string under tag 1,
 * both read and written with the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * *获取未登录的 UID*
 */
public final class SGetOrCreateNoLoginUidReq extends JceStruct {

    static int cache_login_type = 0;
    public int login_type = 0;
    public String deviceid = "";

    public SGetOrCreateNoLoginUidReq() {
    }

    public SGetOrCreateNoLoginUidReq(int login_type) {
        this.login_type = login_type;
    }

    public SGetOrCreateNoLoginUidReq(int login_type, String deviceid) {
        this.login_type = login_type;
        this.deviceid = deviceid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.login_type, 0);
        // deviceid is written only when non-null, while login_type is always written, even at its
        // default of 0.
        if (null != this.deviceid) {
            _os.write(this.deviceid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.login_type = _is.read(this.login_type, 0, false);
        this.deviceid = _is.readString(1, false);
    }

    private static final long serialVersionUID = 0L;
}
