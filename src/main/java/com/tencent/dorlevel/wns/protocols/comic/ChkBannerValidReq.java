/*
 * Request asking whether a banner is valid, carrying user type, channel, a banner timestamp, a
 * type and the banner id as JCE tags 0 through 4. Constructors set a prefix of these in tag order.
 * writeTo emits them in ascending order and skips null strings. readFrom reads them back in the
 * same order and treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ChkBannerValidReq extends JceStruct {
    static int typeDefault;
    static int userTypeDefault;
    private static final long serialVersionUID = 0;
    public String bannerId = "";
    public long bannerTs = 0;
    public String channel = "";
    public int type = 0;
    public int userType = 0;

    public ChkBannerValidReq() {
    }

    public ChkBannerValidReq(int userType) {
        this.userType = userType;
    }

    public ChkBannerValidReq(int userType, String channel) {
        this.userType = userType;
        this.channel = channel;
    }

    public ChkBannerValidReq(int userType, String channel, long bannerTs) {
        this.userType = userType;
        this.channel = channel;
        this.bannerTs = bannerTs;
    }

    public ChkBannerValidReq(int userType, String channel, long bannerTs, int type) {
        this.userType = userType;
        this.channel = channel;
        this.bannerTs = bannerTs;
        this.type = type;
    }

    public ChkBannerValidReq(int userType, String channel, long bannerTs, int type, String bannerId) {
        this.userType = userType;
        this.channel = channel;
        this.bannerTs = bannerTs;
        this.type = type;
        this.bannerId = bannerId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.userType, 0);
        if (this.channel != null) {
            out.write(this.channel, 1);
        }
        // Written with the long overload. readFrom passes the current long value as the default,
        // so the matching overload decodes it.
        out.write(this.bannerTs, 2);
        out.write(this.type, 3);
        if (this.bannerId != null) {
            out.write(this.bannerId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.userType = in.read(this.userType, 0, false);
        this.channel = in.readString(1, false);
        this.bannerTs = in.read(this.bannerTs, 2, false);
        this.type = in.read(this.type, 3, false);
        // A missing tag 4 leaves bannerId null rather than the empty string the field starts with.
        this.bannerId = in.readString(4, false);
    }
}
