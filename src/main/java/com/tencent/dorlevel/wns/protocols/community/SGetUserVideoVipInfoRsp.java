/*
 * Holds a reply with a numeric ret, an errMsg, nickname and avatar strings, three int flags and
 * levels, and two time strings, on tags 0 to 8 in that order. Constructors fill a growing prefix
 * of these fields. writeTo always emits the ints and emits the strings only when they are
 * non-null. readFrom reads every tag as optional, so a peer may send any subset of them.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserVideoVipInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String avatar = "";
    /**
     * beginTime and endTime travel as plain strings on tags 7 and 8, and nothing here parses or
     * checks them.
     */
    public String beginTime = "";
    public String endTime = "";
    public String errMsg = "";
    /**
     * isVip and isYearVip are ints on the wire (tags 4 and 5), not booleans, so whatever int the
     * peer sends is stored unchanged.
     */
    public int isVip = 0;
    public int isYearVip = 0;
    public String nickname = "";
    public int ret = 0;
    public int vipLevel = 0;

    public SGetUserVideoVipInfoRsp() {
    }

    /**
     * The argument-taking constructors each add one more field in tag order, from ret (0) to
     * endTime (8). Unset fields keep their initializers, so passing only ret 5 and errMsg "x"
     * leaves isVip, isYearVip and vipLevel at 0 and the other strings empty.
     */
    public SGetUserVideoVipInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar, int isVip) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isVip = isVip;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar, int isVip, int isYearVip) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isVip = isVip;
        this.isYearVip = isYearVip;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar, int isVip, int isYearVip, int vipLevel) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isVip = isVip;
        this.isYearVip = isYearVip;
        this.vipLevel = vipLevel;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar, int isVip, int isYearVip, int vipLevel, String beginTime) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isVip = isVip;
        this.isYearVip = isYearVip;
        this.vipLevel = vipLevel;
        this.beginTime = beginTime;
    }

    public SGetUserVideoVipInfoRsp(int ret, String errMsg, String nickname, String avatar, int isVip, int isYearVip, int vipLevel, String beginTime, String endTime) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isVip = isVip;
        this.isYearVip = isYearVip;
        this.vipLevel = vipLevel;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current value as its fallback, so a missing tag 0, 4, 5 or 6
        // leaves that field unchanged.
        this.ret = jceInputStream.read(this.ret, 0, false);
        // The strings on tags 1 to 3 and 7 to 8 go through readString, which unlike the int reads
        // takes no fallback value.
        this.errMsg = jceInputStream.readString(1, false);
        this.nickname = jceInputStream.readString(2, false);
        this.avatar = jceInputStream.readString(3, false);
        this.isVip = jceInputStream.read(this.isVip, 4, false);
        this.isYearVip = jceInputStream.read(this.isYearVip, 5, false);
        this.vipLevel = jceInputStream.read(this.vipLevel, 6, false);
        this.beginTime = jceInputStream.readString(7, false);
        this.endTime = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints on tags 0, 4, 5 and 6 are written unconditionally. A reader therefore always
        // sees ret even when every string is null.
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.nickname != null) {
            jceOutputStream.write(this.nickname, 2);
        }
        if (this.avatar != null) {
            jceOutputStream.write(this.avatar, 3);
        }
        jceOutputStream.write(this.isVip, 4);
        jceOutputStream.write(this.isYearVip, 5);
        jceOutputStream.write(this.vipLevel, 6);
        if (this.beginTime != null) {
            jceOutputStream.write(this.beginTime, 7);
        }
        if (this.endTime != null) {
            jceOutputStream.write(this.endTime, 8);
        }
    }
}
