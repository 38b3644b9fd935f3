package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with thirteen fields under numbers 0 to 12. The numbers follow the constructor parameter
 * order, not the order the fields are declared in, so check both writeTo and readFrom when adding
 * or moving a field.
 */
public final class SQueryXingYueCardDetailRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int voucher_num = 0;
    public String errmsg = "";
    public String nick_name = "";
    public String face_url = "";
    public int bobi_num = 0;
    public String banner_url = "";
    public int valid_time = 0;
    public int can_buy = 0;
    public int is_new = 0;
    public int is_expire = 0;
    /**
     * save_money is the only double. It is written and read as a double under number 11, so
     * changing its type changes what is encoded there.
     */
    public double save_money = 0.0d;
    public int auto_renew_status = 0;
    public int ret = 0;

    public SQueryXingYueCardDetailRsp() {
    }

    /**
     * Constructors add one field at a time in the order ret, errmsg, nick_name, face_url,
     * bobi_num, voucher_num, banner_url, valid_time, can_buy, is_new, is_expire, save_money,
     * auto_renew_status. Fields not passed keep their initial 0, 0.0 or empty string.
     */
    public SQueryXingYueCardDetailRsp(int ret) {
        this.ret = ret;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time, int can_buy) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
        this.can_buy = can_buy;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time, int can_buy, int is_new) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
        this.can_buy = can_buy;
        this.is_new = is_new;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time, int can_buy, int is_new, int is_expire) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
        this.can_buy = can_buy;
        this.is_new = is_new;
        this.is_expire = is_expire;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time, int can_buy, int is_new, int is_expire, double save_money) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
        this.can_buy = can_buy;
        this.is_new = is_new;
        this.is_expire = is_expire;
        this.save_money = save_money;
    }

    public SQueryXingYueCardDetailRsp(int ret, String errmsg, String nick_name, String face_url, int bobi_num, int voucher_num, String banner_url, int valid_time, int can_buy, int is_new, int is_expire, double save_money, int auto_renew_status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.bobi_num = bobi_num;
        this.voucher_num = voucher_num;
        this.banner_url = banner_url;
        this.valid_time = valid_time;
        this.can_buy = can_buy;
        this.is_new = is_new;
        this.is_expire = is_expire;
        this.save_money = save_money;
        this.auto_renew_status = auto_renew_status;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // ret and every numeric field are always written, even when 0.
        out.O000000o(this.ret, 0);
        // The four strings, under numbers 1, 2, 3 and 6, are skipped when null, so a constructor
        // given null leaves that number out of the output.
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
        if (this.nick_name != null) {
            out.O000000o(this.nick_name, 2);
        }
        if (this.face_url != null) {
            out.O000000o(this.face_url, 3);
        }
        out.O000000o(this.bobi_num, 4);
        out.O000000o(this.voucher_num, 5);
        if (this.banner_url != null) {
            out.O000000o(this.banner_url, 6);
        }
        out.O000000o(this.valid_time, 7);
        out.O000000o(this.can_buy, 8);
        out.O000000o(this.is_new, 9);
        out.O000000o(this.is_expire, 10);
        out.O000000o(this.save_money, 11);
        out.O000000o(this.auto_renew_status, 12);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Numbers here must match writeTo one for one. For example, bobi_num is 4 and voucher_num
        // is 5 on both sides, and swapping them on one side swaps the two counts.
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.nick_name = in.O000000o(2, false);
        this.face_url = in.O000000o(3, false);
        this.bobi_num = in.O000000o(this.bobi_num, 4, false);
        this.voucher_num = in.O000000o(this.voucher_num, 5, false);
        this.banner_url = in.O000000o(6, false);
        this.valid_time = in.O000000o(this.valid_time, 7, false);
        this.can_buy = in.O000000o(this.can_buy, 8, false);
        this.is_new = in.O000000o(this.is_new, 9, false);
        this.is_expire = in.O000000o(this.is_expire, 10, false);
        // The current save_money is passed in with number 11, matching the double written there.
        this.save_money = in.O000000o(this.save_money, 11, false);
        this.auto_renew_status = in.O000000o(this.auto_renew_status, 12, false);
    }
}
