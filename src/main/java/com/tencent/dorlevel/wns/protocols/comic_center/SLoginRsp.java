/*
 * Holds a login reply and converts it to and from the JCE tagged binary format by extending
 * JceStruct. Each of the 22 instance fields has one tag, 0 to 21, in declaration order. writeTo
 * emits them in ascending tag order and readFrom reads them back by the same numbers, so a tag
 * renumbered on one side alone breaks decoding. The constructors differ only in how many leading
 * fields they set; the rest keep their declared defaults. The fields are public and
 * unsynchronized, so a caller fills them before writeTo and reads them after readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_token_type = 0;
    /**
     * Result code at tag 0. writeTo always writes it; readFrom treats it as optional and falls
     * back to the current value, so a fresh object reads 0 when the tag is absent.
     */
    public int ret = 0;
    /**
     * Tag 1. It starts as an empty string rather than null, so a default object still emits the
     * tag; writeTo omits the tag only when a caller sets it to null.
     */
    public String errmsg = "";
    /**
     * Tag 2. As a long it is always written and is optional on read.
     */
    public long uin = 0L;
    public String openid = "";
    public String access_token = "";
    public long expires = 0L;
    /**
     * Tags 6 to 12 (nick_name through register_ts) are the only ones readFrom marks as required.
     * writeTo writes each of them with no null check, so every encoding it produces carries them.
     */
    public String nick_name = "";
    public String face_url = "";
    public int sex = 0;
    public String city = "";
    public String province = "";
    public String country = "";
    /**
     * Tag 12, the last required tag; after it the struct switches back to optional fields.
     */
    public long register_ts = 0L;
    /**
     * Tag 13. It is always written and optional on read.
     */
    public int token_type = 0;
    public String token = "";
    public String g_tk = "";
    public long token_expires = 0L;
    /**
     * Tags 16 to 18 are longs that writeTo always emits and readFrom reads with the current value
     * as fallback.
     */
    public long is_color = 0L;
    public long server_time = 0L;
    public String im_cloud_user_sign = "";
    /**
     * Tags 20 and 21 close the struct. A stream that ends after tag 19 leaves both fields at their
     * current values when readFrom runs.
     */
    public int account_delete_flag = 0;
    public long account_delete_ts = 0L;

    /**
     * Leaves every field at its declared default: 0, 0L or the empty string.
     */
    public SLoginRsp() {
    }

    /**
     * Each longer constructor adds the next field in declaration order. For example, SLoginRsp(-1,
     * "err") sets ret = -1 and errmsg = "err" and leaves uin at 0L and every later string empty.
     */
    public SLoginRsp(int ret) {
        this.ret = ret;
    }

    public SLoginRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SLoginRsp(int ret, String errmsg, long uin) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires, long is_color) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
        this.is_color = is_color;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires, long is_color, long server_time) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
        this.is_color = is_color;
        this.server_time = server_time;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires, long is_color, long server_time, String im_cloud_user_sign) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
        this.is_color = is_color;
        this.server_time = server_time;
        this.im_cloud_user_sign = im_cloud_user_sign;
    }

    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires, long is_color, long server_time, String im_cloud_user_sign, int account_delete_flag) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
        this.is_color = is_color;
        this.server_time = server_time;
        this.im_cloud_user_sign = im_cloud_user_sign;
        this.account_delete_flag = account_delete_flag;
    }

    /**
     * This is the only form that sets all 22 instance fields, one parameter per tag from 0 (ret)
     * to 21 (account_delete_ts).
     */
    public SLoginRsp(int ret, String errmsg, long uin, String openid, String access_token, long expires, String nick_name, String face_url, int sex, String city, String province, String country, long register_ts, int token_type, String token, String g_tk, long token_expires, long is_color, long server_time, String im_cloud_user_sign, int account_delete_flag, long account_delete_ts) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uin = uin;
        this.openid = openid;
        this.access_token = access_token;
        this.expires = expires;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.sex = sex;
        this.city = city;
        this.province = province;
        this.country = country;
        this.register_ts = register_ts;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.token_expires = token_expires;
        this.is_color = is_color;
        this.server_time = server_time;
        this.im_cloud_user_sign = im_cloud_user_sign;
        this.account_delete_flag = account_delete_flag;
        this.account_delete_ts = account_delete_ts;
    }

    /**
     * Writes fields in ascending tag order. Primitive fields are written unconditionally. The
     * strings at tags 1, 3, 4, 14, 15 and 19 are skipped when null, so the reader sees a missing
     * tag there.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        String errmsg = this.errmsg;
        // A null errmsg drops tag 1 entirely rather than writing an empty value.
        if (errmsg != null) {
            baseOutputStream.write(errmsg, 1);
        }
        // uin and expires (tags 2 and 5) are primitives, so they are written even when zero.
        baseOutputStream.write(this.uin, 2);
        String openid = this.openid;
        if (openid != null) {
            baseOutputStream.write(openid, 3);
        }
        String accessToken = this.access_token;
        if (accessToken != null) {
            baseOutputStream.write(accessToken, 4);
        }
        baseOutputStream.write(this.expires, 5);
        // Tags 6, 7, 9, 10 and 11 are written with no null guard. This matches readFrom, which
        // requires tags 6 to 12 to be present.
        baseOutputStream.write(this.nick_name, 6);
        baseOutputStream.write(this.face_url, 7);
        baseOutputStream.write(this.sex, 8);
        baseOutputStream.write(this.city, 9);
        baseOutputStream.write(this.province, 10);
        baseOutputStream.write(this.country, 11);
        baseOutputStream.write(this.register_ts, 12);
        baseOutputStream.write(this.token_type, 13);
        // From tag 14 on, the strings are again skipped when null, like those at tags 1, 3 and 4.
        String token = this.token;
        if (token != null) {
            baseOutputStream.write(token, 14);
        }
        String gTk = this.g_tk;
        if (gTk != null) {
            baseOutputStream.write(gTk, 15);
        }
        // Tags 16 to 18 are longs written as is.
        baseOutputStream.write(this.token_expires, 16);
        baseOutputStream.write(this.is_color, 17);
        baseOutputStream.write(this.server_time, 18);
        String imCloudUserSign = this.im_cloud_user_sign;
        if (imCloudUserSign != null) {
            baseOutputStream.write(imCloudUserSign, 19);
        }
        // The int at tag 20 and the long at tag 21 are always written, so the output always ends
        // with tag 21.
        baseOutputStream.write(this.account_delete_flag, 20);
        baseOutputStream.write(this.account_delete_ts, 21);
    }

    /**
     * Decodes by tag number, not by position, and mirrors writeTo's numbering. Primitive reads
     * pass the field's current value as fallback, so a missing optional tag leaves it unchanged:
     * an object built as SLoginRsp(5) keeps ret = 5 if tag 0 is absent. String reads assign
     * readString's result directly, replacing whatever the field held.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.uin = jceInputStream.read(this.uin, 2, false);
        this.openid = jceInputStream.readString(3, false);
        this.access_token = jceInputStream.readString(4, false);
        this.expires = jceInputStream.read(this.expires, 5, false);
        // The required flag is true for tags 6 to 12 (nick_name through register_ts). The decoder
        // does not fall back to a default for these; it expects each tag in the stream.
        this.nick_name = jceInputStream.readString(6, true);
        this.face_url = jceInputStream.readString(7, true);
        this.sex = jceInputStream.read(this.sex, 8, true);
        this.city = jceInputStream.readString(9, true);
        this.province = jceInputStream.readString(10, true);
        this.country = jceInputStream.readString(11, true);
        this.register_ts = jceInputStream.read(this.register_ts, 12, true);
        // From tag 13 the flag is false again, so a stream that stops after tag 12 still decodes.
        // The primitive fields from tag 13 on then keep their current values.
        this.token_type = jceInputStream.read(this.token_type, 13, false);
        this.token = jceInputStream.readString(14, false);
        this.g_tk = jceInputStream.readString(15, false);
        this.token_expires = jceInputStream.read(this.token_expires, 16, false);
        this.is_color = jceInputStream.read(this.is_color, 17, false);
        this.server_time = jceInputStream.read(this.server_time, 18, false);
        this.im_cloud_user_sign = jceInputStream.readString(19, false);
        this.account_delete_flag = jceInputStream.read(this.account_delete_flag, 20, false);
        this.account_delete_ts = jceInputStream.read(this.account_delete_ts, 21, false);
    }
}
