/*
 * Holds a user record made of a long uin, five strings and three ints, and encodes it with JCE
 * tags 0 to 8. The constructors take their arguments in tag order, and each one adds one field to
 * the previous form. writeTo always writes uin and the three ints but writes each string only when
 * it is not null. readFrom reads the same nine tags back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserInfoRecord extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_req_from = 0;
    /**
     * String fields start non-null, so a record that sets only uin still writes all nine tags;
     * only an explicit null drops a string tag.
     */
    public String access_token = "";
    public String app_openid = "";
    public String appid = "";
    public String openid = "";
    public String unionid = "";
    public int req_from = 0;
    public long uin = 0;
    public int user_type = 0;
    public int login_type = 0;

    /**
     * Leaves every field at its default; fields are then set directly or through readFrom.
     */
    public SUserInfoRecord() {
    }

    public SUserInfoRecord(long uin) {
        this.uin = uin;
    }

    public SUserInfoRecord(long uin, String app_openid) {
        this.uin = uin;
        this.app_openid = app_openid;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid, String openid) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
        this.openid = openid;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid, String openid, int user_type) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
        this.openid = openid;
        this.user_type = user_type;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid, String openid, int user_type, String access_token) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
        this.openid = openid;
        this.user_type = user_type;
        this.access_token = access_token;
    }

    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid, String openid, int user_type, String access_token, String unionid) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
        this.openid = openid;
        this.user_type = user_type;
        this.access_token = access_token;
        this.unionid = unionid;
    }

    /**
     * Full form covering tags 0 to 8; passing null for any string makes writeTo skip that string's
     * tag.
     */
    public SUserInfoRecord(long uin, String app_openid, int login_type, String appid, String openid, int user_type, String access_token, String unionid, int req_from) {
        this.uin = uin;
        this.app_openid = app_openid;
        this.login_type = login_type;
        this.appid = appid;
        this.openid = openid;
        this.user_type = user_type;
        this.access_token = access_token;
        this.unionid = unionid;
        this.req_from = req_from;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags mix types: 0 uin, 1 app_openid, 2 login_type, 3 appid, 4 openid, 5 user_type, 6
        // access_token, 7 unionid, 8 req_from, in the same order as the constructor arguments.
        _os.write(this.uin, 0);
        if (this.app_openid != null) {
            _os.write(this.app_openid, 1);
        }
        _os.write(this.login_type, 2);
        if (this.appid != null) {
            _os.write(this.appid, 3);
        }
        if (this.openid != null) {
            _os.write(this.openid, 4);
        }
        _os.write(this.user_type, 5);
        if (this.access_token != null) {
            _os.write(this.access_token, 6);
        }
        if (this.unionid != null) {
            _os.write(this.unionid, 7);
        }
        // req_from goes last at tag 8 and is written even when it is 0.
        _os.write(this.req_from, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields pass their current value in as the fallback for a missing tag.
        this.uin = _is.read(this.uin, 0, false);
        // Unlike the numeric reads, string reads get no current value as a fallback, so the result
        // comes only from what readString returns for tags 1, 3, 4, 6 and 7.
        this.app_openid = _is.readString(1, false);
        this.login_type = _is.read(this.login_type, 2, false);
        this.appid = _is.readString(3, false);
        this.openid = _is.readString(4, false);
        this.user_type = _is.read(this.user_type, 5, false);
        this.access_token = _is.readString(6, false);
        this.unionid = _is.readString(7, false);
        this.req_from = _is.read(this.req_from, 8, false);
    }
}
