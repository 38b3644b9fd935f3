/*
 * Holds the reply describing a single voucher: its id, type and status, the comic and section it
 * relates to, and two long timestamps. writeTo emits the fields under JCE tags 0 to 10 in
 * declaration order and skips any null string. readFrom reads the same tags back into the same
 * fields. The constructors each set every field to its default and then apply their arguments, so
 * callers can fill only a leading run of fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVoucherInfoByIdRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public String id;
    public int type;
    public String comicName;
    public String comicId;
    public String coverImg;
    public String sectionName;
    public int status;
    public long receiveTime;
    public long updateTime;

    /**
     * Numbers start at 0 (the two longs at 0L) and strings at the empty string, so a default
     * instance writes every tag.
     */
    public SGetVoucherInfoByIdRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
    }

    /**
     * Every overload repeats the full reset before assigning its arguments. For example, new
     * SGetVoucherInfoByIdRsp(0, "ok", "v1") leaves type, status and both times at 0 and the four
     * comic strings empty.
     */
    public SGetVoucherInfoByIdRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId, String coverImg) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId, String coverImg, String sectionName) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
    }

    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
    }

    /**
     * receiveTime is taken as a long, matching the long write under tag 9.
     */
    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
    }

    /**
     * The full overload sets all eleven fields, and its parameter order matches the tag order 0 to
     * 10 used by writeTo and readFrom.
     */
    public SGetVoucherInfoByIdRsp(int ret, String errmsg, String id, int type, String comicName, String comicId, String coverImg, String sectionName, int status, long receiveTime, long updateTime) {
        this.ret = 0;
        this.errmsg = "";
        this.id = "";
        this.type = 0;
        this.comicName = "";
        this.comicId = "";
        this.coverImg = "";
        this.sectionName = "";
        this.status = 0;
        this.receiveTime = 0L;
        this.updateTime = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.sectionName = sectionName;
        this.status = status;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is written first under tag 0, whether or not it is 0.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        // Each string field from tag 1 to tag 7 is checked for null; a null one produces no tag,
        // and the reader then sees that tag as absent.
        if (this.id != null) {
            _os.write(this.id, 2);
        }

        // type sits between string tags and is written unconditionally, so tag 3 is present in
        // every output.
        _os.write(this.type, 3);
        if (this.comicName != null) {
            _os.write(this.comicName, 4);
        }

        if (this.comicId != null) {
            _os.write(this.comicId, 5);
        }

        if (this.coverImg != null) {
            _os.write(this.coverImg, 6);
        }

        if (this.sectionName != null) {
            _os.write(this.sectionName, 7);
        }

        // status and the two long times close the record at tags 8 to 10; all three are primitives
        // and are written on every call.
        _os.write(this.status, 8);
        _os.write(this.receiveTime, 9);
        _os.write(this.updateTime, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes its current value as the fallback, so a missing tag leaves that
        // field as it was before readFrom.
        this.ret = _is.read(this.ret, 0, false);
        // String reads pass no fallback, so a missing string tag's result comes from readString
        // alone, not from the field's earlier value.
        this.errmsg = _is.readString(1, false);
        this.id = _is.readString(2, false);
        this.type = _is.read(this.type, 3, false);
        this.comicName = _is.readString(4, false);
        this.comicId = _is.readString(5, false);
        this.coverImg = _is.readString(6, false);
        this.sectionName = _is.readString(7, false);
        this.status = _is.read(this.status, 8, false);
        // The long overload of read is selected because the fallback argument is a long, which
        // matches the long written under tag 9.
        this.receiveTime = _is.read(this.receiveTime, 9, false);
        this.updateTime = _is.read(this.updateTime, 10, false);
    }
}
