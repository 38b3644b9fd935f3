/*
 * Response to the new-user award info call, carrying user and login type codes, a new-device flag
 * and three login prompt strings as JCE fields under tags 0 to 5. writeTo emits them in tag order
 * and readFrom reads the same tags back, so every tag number here must match the other side of the
 * call. The constructors each fill a leading run of fields and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.GiftCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewUserAwardInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_userType = 0;
    static int cache_loginType = 0;
    public int userType = 0;
    public int loginType = 0;
    public short isNewDevice = 0;
    public String loginTip = "";
    public String loginContent = "";
    public String loginButton = "";

    public GetNewUserAwardInfoRsp() {
    }

    /**
     * Each constructor sets the first N fields in declaration order; for example the
     * three-argument form leaves loginTip, loginContent and loginButton as empty strings.
     */
    public GetNewUserAwardInfoRsp(int userType) {
        this.userType = userType;
    }

    public GetNewUserAwardInfoRsp(int userType, int loginType) {
        this.userType = userType;
        this.loginType = loginType;
    }

    public GetNewUserAwardInfoRsp(int userType, int loginType, short isNewDevice) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
    }

    public GetNewUserAwardInfoRsp(int userType, int loginType, short isNewDevice, String loginTip) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.loginTip = loginTip;
    }

    public GetNewUserAwardInfoRsp(int userType, int loginType, short isNewDevice, String loginTip, String loginContent) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.loginTip = loginTip;
        this.loginContent = loginContent;
    }

    public GetNewUserAwardInfoRsp(int userType, int loginType, short isNewDevice, String loginTip, String loginContent, String loginButton) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.loginTip = loginTip;
        this.loginContent = loginContent;
        this.loginButton = loginButton;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The three numeric fields are written unconditionally, so tags 0 to 2 are always present
        // in the output.
        out.write(this.userType, 0);
        out.write(this.loginType, 1);
        out.write(this.isNewDevice, 2);
        // Strings are written only when non-null; a null loginTip, loginContent or loginButton
        // leaves its tag out of the encoding.
        if (this.loginTip != null) {
            out.write(this.loginTip, 3);
        }

        if (this.loginContent != null) {
            out.write(this.loginContent, 4);
        }

        if (this.loginButton != null) {
            out.write(this.loginButton, 5);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the field's current value as the default, and the false flag
        // marks the tag as optional rather than required.
        this.userType = in.read(this.userType, 0, false);
        this.loginType = in.read(this.loginType, 1, false);
        this.isNewDevice = in.read(this.isNewDevice, 2, false);
        this.loginTip = in.readString(3, false);
        this.loginContent = in.readString(4, false);
        this.loginButton = in.readString(5, false);
    }
}
