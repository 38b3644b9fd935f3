/*
 * Describes a limited-time free gift: user and login type codes, a new-device flag, a begin and
 * end timestamp pair and a tip string, carried as JCE fields under tags 0 to 5.
 * GetNewUserGiftInfoRsp nests it through writeTo and decodes it using a static prototype instance
 * of this class. Tag numbers in writeTo and readFrom must match each other and the peer's
 * encoding.
 */
package com.tencent.dorlevel.wns.protocols.GiftCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LimitFreeGift extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_userType = 0;
    static int cache_loginType = 0;
    public int userType = 0;
    public int loginType = 0;
    public short isNewDevice = 0;
    /**
     * The window bounds are encoded as tags 3 and 4 exactly as set, with no ordering enforced
     * between begin and end.
     */
    public long limitFreeBeginTs = 0L;
    public long limitFreeEndTs = 0L;
    public String limitFreeTip = "";

    public LimitFreeGift() {
    }

    /**
     * Constructors set a leading run of fields; for example LimitFreeGift(1, 2) sets userType and
     * loginType and leaves isNewDevice and both timestamps at 0 and the tip empty.
     */
    public LimitFreeGift(int userType) {
        this.userType = userType;
    }

    public LimitFreeGift(int userType, int loginType) {
        this.userType = userType;
        this.loginType = loginType;
    }

    public LimitFreeGift(int userType, int loginType, short isNewDevice) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
    }

    public LimitFreeGift(int userType, int loginType, short isNewDevice, long limitFreeBeginTs) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.limitFreeBeginTs = limitFreeBeginTs;
    }

    public LimitFreeGift(int userType, int loginType, short isNewDevice, long limitFreeBeginTs, long limitFreeEndTs) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.limitFreeBeginTs = limitFreeBeginTs;
        this.limitFreeEndTs = limitFreeEndTs;
    }

    public LimitFreeGift(int userType, int loginType, short isNewDevice, long limitFreeBeginTs, long limitFreeEndTs, String limitFreeTip) {
        this.userType = userType;
        this.loginType = loginType;
        this.isNewDevice = isNewDevice;
        this.limitFreeBeginTs = limitFreeBeginTs;
        this.limitFreeEndTs = limitFreeEndTs;
        this.limitFreeTip = limitFreeTip;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.userType, 0);
        out.write(this.loginType, 1);
        out.write(this.isNewDevice, 2);
        out.write(this.limitFreeBeginTs, 3);
        out.write(this.limitFreeEndTs, 4);
        // Only the tip can be null; when it is, tag 5 is omitted while tags 0 to 4 are always
        // written.
        if (this.limitFreeTip != null) {
            out.write(this.limitFreeTip, 5);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.userType = in.read(this.userType, 0, false);
        this.loginType = in.read(this.loginType, 1, false);
        this.isNewDevice = in.read(this.isNewDevice, 2, false);
        this.limitFreeBeginTs = in.read(this.limitFreeBeginTs, 3, false);
        this.limitFreeEndTs = in.read(this.limitFreeEndTs, 4, false);
        this.limitFreeTip = in.readString(5, false);
    }
}
