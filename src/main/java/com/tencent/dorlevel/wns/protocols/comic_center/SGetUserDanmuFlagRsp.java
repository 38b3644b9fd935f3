/*
 * Carries a reply about a user's danmu flags and free-position settings, encoded with JCE tags 0
 * through 8 in field order. Unlike the other replies shown here, status takes tag 0 and ret moves
 * to tag 1. position_free_user_level is the only field with a non-zero default, 5, and both the
 * constructors and the fallback in readFrom depend on it. writeTo and readFrom must keep the same
 * tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获得用户弹幕标记
 */
public final class SGetUserDanmuFlagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int status;
    public int ret;
    public String errmsg;
    public int status_higher;
    public String color_danmu_text;
    public String level_jump_url;
    public boolean position_free_yes;
    public int position_free_user_level;
    public String position_free_tips;

    /**
     * In a default instance every number is 0 except position_free_user_level, which starts at 5,
     * and every string is empty rather than null.
     */
    public SGetUserDanmuFlagRsp() {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
    }

    /**
     * Each overload resets all nine fields to the defaults above and then copies its arguments in
     * declaration order. For example, new SGetUserDanmuFlagRsp(1, 0) keeps
     * position_free_user_level at 5 and position_free_yes false.
     */
    public SGetUserDanmuFlagRsp(int status) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
    }

    public SGetUserDanmuFlagRsp(int status, int ret) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher, String color_danmu_text) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
        this.color_danmu_text = color_danmu_text;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher, String color_danmu_text, String level_jump_url) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
        this.color_danmu_text = color_danmu_text;
        this.level_jump_url = level_jump_url;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher, String color_danmu_text, String level_jump_url, boolean position_free_yes) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
        this.color_danmu_text = color_danmu_text;
        this.level_jump_url = level_jump_url;
        this.position_free_yes = position_free_yes;
    }

    /**
     * This is the first overload that can move position_free_user_level away from 5; the shorter
     * overloads keep it at 5.
     */
    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher, String color_danmu_text, String level_jump_url, boolean position_free_yes, int position_free_user_level) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
        this.color_danmu_text = color_danmu_text;
        this.level_jump_url = level_jump_url;
        this.position_free_yes = position_free_yes;
        this.position_free_user_level = position_free_user_level;
    }

    public SGetUserDanmuFlagRsp(int status, int ret, String errmsg, int status_higher, String color_danmu_text, String level_jump_url, boolean position_free_yes, int position_free_user_level, String position_free_tips) {
        this.status = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status_higher = 0;
        this.color_danmu_text = "";
        this.level_jump_url = "";
        this.position_free_yes = false;
        this.position_free_user_level = 5;
        this.position_free_tips = "";
        this.status = status;
        this.ret = ret;
        this.errmsg = errmsg;
        this.status_higher = status_higher;
        this.color_danmu_text = color_danmu_text;
        this.level_jump_url = level_jump_url;
        this.position_free_yes = position_free_yes;
        this.position_free_user_level = position_free_user_level;
        this.position_free_tips = position_free_tips;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // status and ret are written unconditionally, even when 0.
        _os.write(this.status, 0);
        _os.write(this.ret, 1);
        // Strings are written only when non-null, so errmsg, color_danmu_text, level_jump_url and
        // position_free_tips each drop out of the stream when set to null.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 2);
        }

        _os.write(this.status_higher, 3);
        if (this.color_danmu_text != null) {
            _os.write(this.color_danmu_text, 4);
        }

        if (this.level_jump_url != null) {
            _os.write(this.level_jump_url, 5);
        }

        // The boolean goes out under tag 6 with no null check because it is a primitive.
        _os.write(this.position_free_yes, 6);
        // Written as is, so the default of 5 is still sent explicitly rather than left for the
        // reader to assume.
        _os.write(this.position_free_user_level, 7);
        if (this.position_free_tips != null) {
            _os.write(this.position_free_tips, 8);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The int and boolean reads use the current value as the fallback for a missing tag,
        // because required is false.
        this.status = _is.read(this.status, 0, false);
        this.ret = _is.read(this.ret, 1, false);
        this.errmsg = _is.readString(2, false);
        this.status_higher = _is.read(this.status_higher, 3, false);
        this.color_danmu_text = _is.readString(4, false);
        this.level_jump_url = _is.readString(5, false);
        this.position_free_yes = _is.read(this.position_free_yes, 6, false);
        // On a fresh instance a missing tag 7 yields 5, the constructor default, not 0.
        this.position_free_user_level = _is.read(this.position_free_user_level, 7, false);
        // Strings get no fallback argument, so the value for a missing tag 8 comes from readString
        // alone.
        this.position_free_tips = _is.readString(8, false);
    }
}
