// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's login request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginReq extends JceStruct {
    public byte[] loginData = null;
    public byte[] extra = null;
    public int flag = 0;
    public String sLoginData = "";

    public WnsCmdLoginReq() {
    }

    public WnsCmdLoginReq(byte[] loginData, byte[] extra, int flag, String sLoginData) {
        this.loginData = loginData;
        this.extra = extra;
        this.flag = flag;
        this.sLoginData = sLoginData;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (loginData != null) {
            os.write(loginData, 0);
        }
        if (extra != null) {
            os.write(extra, 1);
        }
        os.write(flag, 2);
        if (sLoginData != null) {
            os.write(sLoginData, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        loginData = is.read(new byte[1], 0, false);
        extra = is.read(new byte[1], 1, false);
        flag = is.read(flag, 2, false);
        sLoginData = is.readString(3, false);
    }
}
