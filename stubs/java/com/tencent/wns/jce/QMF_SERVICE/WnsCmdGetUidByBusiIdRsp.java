// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's uid-by-business-id answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetUidByBusiIdRsp extends JceStruct {
    public String uid = "";
    public String openid = "";
    public String accesstoken = "";
    public long accesstoken_expire = 0;
    public String refreshtoken = "";
    public WnsCmdLoginRsp secret_key = null;
    public UserInfo stUserInfo = null;
    public byte[] extra = null;
    public long expire_time = 0;
    public int isRegister = 0;

    public WnsCmdGetUidByBusiIdRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        if (openid != null) {
            os.write(openid, 1);
        }
        if (accesstoken != null) {
            os.write(accesstoken, 2);
        }
        os.write(accesstoken_expire, 3);
        if (refreshtoken != null) {
            os.write(refreshtoken, 4);
        }
        if (secret_key != null) {
            os.write(secret_key, 5);
        }
        if (stUserInfo != null) {
            os.write(stUserInfo, 6);
        }
        if (extra != null) {
            os.write(extra, 7);
        }
        os.write(expire_time, 8);
        os.write(isRegister, 9);
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.readString(0, false);
        openid = is.readString(1, false);
        accesstoken = is.readString(2, false);
        accesstoken_expire = is.read(accesstoken_expire, 3, false);
        refreshtoken = is.readString(4, false);
        secret_key = is.read(new WnsCmdLoginRsp(), 5, false);
        stUserInfo = is.read(new UserInfo(), 6, false);
        extra = is.read(new byte[1], 7, false);
        expire_time = is.read(expire_time, 8, false);
        isRegister = is.read(isRegister, 9, false);
    }
}
