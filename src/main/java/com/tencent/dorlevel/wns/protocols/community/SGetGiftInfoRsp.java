/*
 * Response body with ret, errmsg, a GiftDetail, a MedalDetailInfo, user_type and four more
 * strings, laid out on JCE tags 0 to 8. Only ret and user_type are written unconditionally. Each
 * string and struct field is written only when non-null, so the encoded size depends on which
 * fields are set. readFrom reads tags 0 to 8 in order and uses two static template objects to tell
 * the stream which struct types sit at tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public GiftDetail gift_detail = null;

    public MedalDetailInfo medal_detail = null;

    public int user_type = 0;

    public String medal_jump_url = "";

    public String task_jump_url = "";

    public String reason = "";

    public String ruleTips = "";

    public SGetGiftInfoRsp() {
    }

    public SGetGiftInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetGiftInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail, int user_type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
        this.user_type = user_type;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail, int user_type, String medal_jump_url) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
        this.user_type = user_type;
        this.medal_jump_url = medal_jump_url;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail, int user_type, String medal_jump_url, String task_jump_url) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
        this.user_type = user_type;
        this.medal_jump_url = medal_jump_url;
        this.task_jump_url = task_jump_url;
    }

    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail, int user_type, String medal_jump_url, String task_jump_url, String reason) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
        this.user_type = user_type;
        this.medal_jump_url = medal_jump_url;
        this.task_jump_url = task_jump_url;
        this.reason = reason;
    }

    /**
     * Each longer constructor repeats the previous one and adds the next field by tag. Any null
     * passed here for a string or struct makes writeTo skip that tag.
     */
    public SGetGiftInfoRsp(int ret, String errmsg, GiftDetail gift_detail, MedalDetailInfo medal_detail, int user_type, String medal_jump_url, String task_jump_url, String reason, String ruleTips) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_detail = gift_detail;
        this.medal_detail = medal_detail;
        this.user_type = user_type;
        this.medal_jump_url = medal_jump_url;
        this.task_jump_url = task_jump_url;
        this.reason = reason;
        this.ruleTips = ruleTips;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Worked case: ret 0, errmsg "", both detail fields null, user_type 1 and the four later
        // strings left at "" produce tags 0, 1, 4, 5, 6, 7 and 8, with tags 2 and 3 absent.
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.gift_detail) {
            _os.write(this.gift_detail, 2);
        }
        if (null != this.medal_detail) {
            _os.write(this.medal_detail, 3);
        }
        _os.write(this.user_type, 4);
        if (null != this.medal_jump_url) {
            _os.write(this.medal_jump_url, 5);
        }
        if (null != this.task_jump_url) {
            _os.write(this.task_jump_url, 6);
        }
        if (null != this.reason) {
            _os.write(this.reason, 7);
        }
        if (null != this.ruleTips) {
            _os.write(this.ruleTips, 8);
        }
    }

    /**
     * Shared prototypes, not data: they only name the struct classes decoded at tags 2 and 3.
     */
    static GiftDetail cache_gift_detail = new GiftDetail();
    static MedalDetailInfo cache_medal_detail = new MedalDetailInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional, so a reply holding just tag 0 still decodes; the numeric fields
        // fall back to their current values when their tags are absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.gift_detail = ((GiftDetail) _is.read(cache_gift_detail, 2, false));
        this.medal_detail = ((MedalDetailInfo) _is.read(cache_medal_detail, 3, false));
        this.user_type = _is.read(this.user_type, 4, false);
        // The string tags 5 to 8 mirror writeTo tag for tag and keep the same ascending order.
        this.medal_jump_url = _is.readString(5, false);
        this.task_jump_url = _is.readString(6, false);
        this.reason = _is.readString(7, false);
        this.ruleTips = _is.readString(8, false);
    }
}
