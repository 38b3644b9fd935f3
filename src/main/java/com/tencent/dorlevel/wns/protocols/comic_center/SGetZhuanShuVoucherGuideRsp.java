/*
 * Models a JCE reply with five tagged fields: an int status, a message, a boolean, an int count
 * and a long. The constructors grow from zero to five arguments, each filling a prefix of the
 * fields in tag order and leaving the rest at 0, "", false, 0 and 0. writeTo emits tags 0 to 4 in
 * that order, and readFrom reads them back under the same numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetZhuanShuVoucherGuideRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public boolean showGuide;
    public int voucherCount;
    public long lastShowGuideTs;

    /**
     * These defaults match what Java would give the fields anyway, except errmsg, which starts as
     * "" rather than null, so a fresh instance still writes tag 1.
     */
    public SGetZhuanShuVoucherGuideRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
    }

    public SGetZhuanShuVoucherGuideRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
        this.ret = ret;
    }

    public SGetZhuanShuVoucherGuideRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetZhuanShuVoucherGuideRsp(int ret, String errmsg, boolean showGuide) {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.showGuide = showGuide;
    }

    /**
     * Example: new SGetZhuanShuVoucherGuideRsp(0, "ok", true, 3) leaves lastShowGuideTs at 0, and
     * writeTo then emits 0, "ok", true, 3 and 0 under tags 0 to 4.
     */
    public SGetZhuanShuVoucherGuideRsp(int ret, String errmsg, boolean showGuide, int voucherCount) {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.showGuide = showGuide;
        this.voucherCount = voucherCount;
    }

    public SGetZhuanShuVoucherGuideRsp(int ret, String errmsg, boolean showGuide, int voucherCount, long lastShowGuideTs) {
        this.ret = 0;
        this.errmsg = "";
        this.showGuide = false;
        this.voucherCount = 0;
        this.lastShowGuideTs = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.showGuide = showGuide;
        this.voucherCount = voucherCount;
        this.lastShowGuideTs = lastShowGuideTs;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null errmsg, whether set through a constructor, by direct assignment or by an absent
        // tag 1 on read, skips tag 1; the other fields are primitives and are always written.
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        jceOutputStream.write(this.showGuide, 2);
        jceOutputStream.write(this.voucherCount, 3);
        jceOutputStream.write(this.lastShowGuideTs, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value to the stream along with the tag,
        // and false marks every tag as optional.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.showGuide = jceInputStream.read(this.showGuide, 2, false);
        this.voucherCount = jceInputStream.read(this.voucherCount, 3, false);
        this.lastShowGuideTs = jceInputStream.read(this.lastShowGuideTs, 4, false);
    }
}
