/*
 * Response struct with an int ret, an errMsg string, an int newGuideFlag and a KolHead string at
 * tags 0 to 3. writeTo always sends the two ints and sends each string only when it is non-null;
 * readFrom reads all four tags as optional. The telescoping constructors fill fields in that tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHandleUserNewGuideRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";
    public int newGuideFlag = 0;
    /**
     * The field name starts with an uppercase letter, while the matching constructor parameter is
     * kolHead; both refer to tag 3.
     */
    public String KolHead = "";

    public SHandleUserNewGuideRsp() {
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        jceOutputStream.write(this.newGuideFlag, 2);
        if (this.KolHead != null) {
            jceOutputStream.write(this.KolHead, 3);
        }
    }

    public SHandleUserNewGuideRsp(int ret) {
        this.ret = ret;
    }

    public SHandleUserNewGuideRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SHandleUserNewGuideRsp(int ret, String errMsg, int newGuideFlag) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.newGuideFlag = newGuideFlag;
    }

    public SHandleUserNewGuideRsp(int ret, String errMsg, int newGuideFlag, String kolHead) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.newGuideFlag = newGuideFlag;
        this.KolHead = kolHead;
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // ret and newGuideFlag fall back to their current values when absent, so a fresh instance
        // decodes them as 0. The two strings are read without any fallback value.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.newGuideFlag = jceInputStream.read(this.newGuideFlag, 2, false);
        this.KolHead = jceInputStream.readString(3, false);
    }
}
