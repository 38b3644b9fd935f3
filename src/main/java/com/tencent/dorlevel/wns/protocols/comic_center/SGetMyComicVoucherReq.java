/*
 * Carries a voucher list query as a JCE struct: a pass-through context, type, condition, a lastId
 * string, pageNum and category_filter under tags 0 to 5. writeTo emits every int and each non-null
 * string. readFrom reads the same tags back and keeps an int's current value when its tag is
 * absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * *查询 卡卷列表*
 */
public final class SGetMyComicVoucherReq extends JceStruct {

    /**
     * 透传字段
     */
    public String context = "";
    /**
     * type, condition, pageNum and category_filter default to 0 and are still written at 0, so the
     * peer cannot tell an explicit 0 from an unset field.
     */
    public int type = 0;
    public int condition = 0;
    public String lastId = "";
    public int pageNum = 0;
    public int category_filter = 0;

    public SGetMyComicVoucherReq() {
    }

    /**
     * The constructors fill fields left to right in tag order; a field not passed keeps its
     * default.
     */
    public SGetMyComicVoucherReq(String context) {
        this.context = context;
    }

    public SGetMyComicVoucherReq(String context, int type) {
        this.context = context;
        this.type = type;
    }

    public SGetMyComicVoucherReq(String context, int type, int condition) {
        this.context = context;
        this.type = type;
        this.condition = condition;
    }

    public SGetMyComicVoucherReq(String context, int type, int condition, String lastId) {
        this.context = context;
        this.type = type;
        this.condition = condition;
        this.lastId = lastId;
    }

    public SGetMyComicVoucherReq(String context, int type, int condition, String lastId, int pageNum) {
        this.context = context;
        this.type = type;
        this.condition = condition;
        this.lastId = lastId;
        this.pageNum = pageNum;
    }

    public SGetMyComicVoucherReq(String context, int type, int condition, String lastId, int pageNum, int category_filter) {
        this.context = context;
        this.type = type;
        this.condition = condition;
        this.lastId = lastId;
        this.pageNum = pageNum;
        this.category_filter = category_filter;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.context) {
            _os.write(this.context, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.condition, 2);
        // A null lastId is left out of the message, while the default empty string is written.
        if (null != this.lastId) {
            _os.write(this.lastId, 3);
        }
        _os.write(this.pageNum, 4);
        _os.write(this.category_filter, 5);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.context = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.condition = _is.read(this.condition, 2, false);
        this.lastId = _is.readString(3, false);
        this.pageNum = _is.read(this.pageNum, 4, false);
        this.category_filter = _is.read(this.category_filter, 5, false);

    }

    private static final long serialVersionUID = 0L;
}
