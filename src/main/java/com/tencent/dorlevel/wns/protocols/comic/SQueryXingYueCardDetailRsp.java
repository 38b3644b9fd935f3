/*
 * A response describing a card with thirteen fields, from ret at tag 0 to auto_renew_status at tag
 * 12: four strings, one double and the rest ints. writeTo emits the tags in ascending order and
 * readFrom consumes them in the same order. Any change to a field must keep its tag identical in
 * both methods. New fields should take tags above 12 in both methods so peers that stop at tag 12
 * still decode.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryXingYueCardDetailRsp extends JceStruct {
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
     * save_money is the only double. It is written and read through the double overloads at tag
     * 11, so changing its type changes what goes on the wire.
     */
    public double save_money = 0.0d;
    public int auto_renew_status = 0;
    public int ret = 0;

    public SQueryXingYueCardDetailRsp() {
    }

    /**
     * The constructors form a chain of overloads, each adding the next field in tag order. For
     * example, new SQueryXingYueCardDetailRsp(0, "") leaves nick_name, face_url and banner_url as
     * "", every int at 0 and save_money at 0.0.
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
    public void writeTo(JceOutputStream out) {
        // ret is always written first at tag 0, even though it is declared last.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        // Each of the four strings is guarded separately. A null one is omitted and the other
        // fields are still written.
        if (this.nick_name != null) {
            out.write(this.nick_name, 2);
        }
        if (this.face_url != null) {
            out.write(this.face_url, 3);
        }
        // Numeric fields are never guarded, so zero values are sent too.
        out.write(this.bobi_num, 4);
        out.write(this.voucher_num, 5);
        if (this.banner_url != null) {
            out.write(this.banner_url, 6);
        }
        // From tag 7 on, only banner_url at tag 6 lies behind. Every remaining field is numeric
        // and always written, including flags such as is_expire set to 0.
        out.write(this.valid_time, 7);
        out.write(this.can_buy, 8);
        out.write(this.is_new, 9);
        out.write(this.is_expire, 10);
        // This is the double overload, chosen by the declared type of save_money.
        out.write(this.save_money, 11);
        out.write(this.auto_renew_status, 12);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the field's current value as its default, so a missing tag
        // leaves that field unchanged instead of failing.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        // The string reads pass no default, so an absent nick_name, face_url or banner_url tag
        // does not keep the "" initial value.
        this.nick_name = in.readString(2, false);
        this.face_url = in.readString(3, false);
        this.bobi_num = in.read(this.bobi_num, 4, false);
        this.voucher_num = in.read(this.voucher_num, 5, false);
        this.banner_url = in.readString(6, false);
        this.valid_time = in.read(this.valid_time, 7, false);
        this.can_buy = in.read(this.can_buy, 8, false);
        this.is_new = in.read(this.is_new, 9, false);
        this.is_expire = in.read(this.is_expire, 10, false);
        // If tag 11 is missing, the 0.0 passed as the default is what save_money ends up with on a
        // fresh object.
        this.save_money = in.read(this.save_money, 11, false);
        // This is the last tag. A message that ends after tag 11 leaves auto_renew_status at its
        // current value.
        this.auto_renew_status = in.read(this.auto_renew_status, 12, false);
    }
}
