/*
 * Carries a login response as a JCE struct with twenty fields on tags 0 to 19. writeTo encodes
 * them in ascending tag order, and readFrom decodes them in that same order, so the two methods
 * must keep the same tag for each field. Numeric fields are always written. Most strings are
 * skipped on write when null, but nick_name, face_url, city, province and country are written with
 * no null guard. An instance is filled either through the full constructor or through the public
 * fields before writeTo is called.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginRsp extends JceStruct
{
    public int ret = 0;

    static int cache_token_type;
    public String errmsg = "";
    public long uid = 0L;
    public String openid = "";
    public String access_token = "";
    public long expires = 0L;
    public String nick_name = "";
    public String face_url = "";
    public int sex = 0;
    public String city = "";
    public String province = "";
    public String country = "";
    public long register_ts = 0L;
    public int token_type = 0;
    public String token = "";
    public String g_tk = "";
    public long token_expires = 0L;
    public long is_color = 0L;
    public long server_time = 0L;
    public String im_cloud_user_sign = "";

    public SLoginRsp() {
    }

    /**
     * Each write call pairs a value with its tag number. A reader matches on the tag, not the
     * field name, so renumbering a tag breaks decoding of data written by the other side.
     */
    public void writeTo(JceOutputStream ostream) {
        ostream.write(this.ret, 0);
        if(this.errmsg != null) {
            ostream.write(this.errmsg, 1);
        }
        ostream.write(this.uid, 2);
        if(this.openid != null) {
            ostream.write(this.openid, 3);
        }
        if(this.access_token != null) {
            ostream.write(this.access_token, 4);
        }
        ostream.write(this.expires, 5);
        // Tags 6 to 12 have no null guard here, in line with readFrom treating them as required,
        // so a null in these strings is handed straight to the stream writer.
        ostream.write(this.nick_name, 6);
        ostream.write(this.face_url, 7);
        ostream.write(this.sex, 8);
        ostream.write(this.city, 9);
        ostream.write(this.province, 10);
        ostream.write(this.country, 11);
        ostream.write(this.register_ts, 12);
        ostream.write(this.token_type, 13);
        if(this.token != null) {
            ostream.write(this.token, 14);
        }
        if(this.g_tk != null) {
            ostream.write(this.g_tk, 15);
        }
        ostream.write(this.token_expires, 16);
        ostream.write(this.is_color, 17);
        ostream.write(this.server_time, 18);
        if(this.im_cloud_user_sign != null) {
            ostream.write(this.im_cloud_user_sign, 19);
        }
    }

    static {
        cache_token_type = 0;
    }

    public void readFrom(JceInputStream istream) {
        // For primitive fields the current value is passed as the default, so an absent optional
        // tag leaves the field unchanged; on a fresh object ret stays 0.
        this.ret = istream.read(this.ret, 0, false);
        this.errmsg = istream.readString(1, false);
        this.uid = istream.read(this.uid, 2, false);
        this.openid = istream.readString(3, false);
        this.access_token = istream.readString(4, false);
        this.expires = istream.read(this.expires, 5, false);
        // The true flag marks tags 6 to 12 as required by the decoder, unlike every other tag in
        // this struct.
        this.nick_name = istream.readString(6, true);
        this.face_url = istream.readString(7, true);
        this.sex = istream.read(this.sex, 8, true);
        this.city = istream.readString(9, true);
        this.province = istream.readString(10, true);
        this.country = istream.readString(11, true);
        this.register_ts = istream.read(this.register_ts, 12, true);
        this.token_type = istream.read(this.token_type, 13, false);
        this.token = istream.readString(14, false);
        this.g_tk = istream.readString(15, false);
        this.token_expires = istream.read(this.token_expires, 16, false);
        this.is_color = istream.read(this.is_color, 17, false);
        this.server_time = istream.read(this.server_time, 18, false);
        this.im_cloud_user_sign = istream.readString(19, false);
    }

    /**
     * Assigns all twenty fields in tag order from the arguments as given, with no null checks, so
     * a null string passed for a guarded tag is later left out by writeTo.
     */
    public SLoginRsp(int ret, String errmsg, long uid, String openid, String access_token, long expires,
                     String nick_name, String face_url, int sex, String city, String province, String country,
                     long register_ts, int token_type, String token, String g_tk, long token_expires,
                     long is_color, long server_time, String im_cloud_user_sign) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.uid = uid;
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
}
