/*
 * Response in the JCE wire format with a result code, a message and three int fields under tags 0
 * to 4. writeTo always emits the four ints and emits errmsg only when it is non-null. readFrom
 * reads each tag as optional. The constructors fill a leading run of the fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserAgeLevelRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int ageLevel = 0;
    public int isShowDialog = 0;
    public int hasOperate = 0;

    public SGetUserAgeLevelRsp() {
    }

    public SGetUserAgeLevelRsp(int ret) {
        this.ret = ret;
    }

    public SGetUserAgeLevelRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetUserAgeLevelRsp(int ret, String errmsg, int ageLevel) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ageLevel = ageLevel;
    }

    public SGetUserAgeLevelRsp(int ret, String errmsg, int ageLevel, int isShowDialog) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ageLevel = ageLevel;
        this.isShowDialog = isShowDialog;
    }

    public SGetUserAgeLevelRsp(int ret, String errmsg, int ageLevel, int isShowDialog, int hasOperate) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.ageLevel = ageLevel;
        this.isShowDialog = isShowDialog;
        this.hasOperate = hasOperate;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // These tag numbers must match those in readFrom. A peer reads ageLevel from tag 2,
        // isShowDialog from tag 3 and hasOperate from tag 4.
        writer.write(this.ret, 0);
        if (this.errmsg != null) {
            writer.write(this.errmsg, 1);
        }

        writer.write(this.ageLevel, 2);
        writer.write(this.isShowDialog, 3);
        writer.write(this.hasOperate, 4);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Each int read passes its current value as the fallback. A peer that omits a tag
        // therefore leaves that field at 0 on a freshly built object.
        this.ret = reader.read(this.ret, 0, false);
        this.errmsg = reader.readString(1, false);
        this.ageLevel = reader.read(this.ageLevel, 2, false);
        this.isShowDialog = reader.read(this.isShowDialog, 3, false);
        this.hasOperate = reader.read(this.hasOperate, 4, false);
    }
}
