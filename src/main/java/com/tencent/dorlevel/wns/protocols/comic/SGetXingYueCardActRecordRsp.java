/*
 * Returns a result code, a message, a list of SActRecordDetail entries and an is_end flag as a JCE
 * struct under tags 0 to 3. The list and the message are omitted when null, while ret and is_end
 * are written on every call. readFrom relies on the static cache_record sample to decode the list.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetXingYueCardActRecordRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public ArrayList<SActRecordDetail> record = null;

    public boolean is_end = false;

    public SGetXingYueCardActRecordRsp() {
    }

    public SGetXingYueCardActRecordRsp(final int ret) {
        this.ret = ret;
    }

    public SGetXingYueCardActRecordRsp(final int ret, final String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetXingYueCardActRecordRsp(final int ret, final String errmsg, final ArrayList<SActRecordDetail> record) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.record = record;
    }

    public SGetXingYueCardActRecordRsp(final int ret, final String errmsg, final ArrayList<SActRecordDetail> record, final boolean is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.record = record;
        this.is_end = is_end;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.ret, 0);
        if (null != this.errmsg) {
            _os .write(this.errmsg, 1);
        }
        if (null != this.record) {
            _os .write(this.record, 2);
        }
        // is_end is written even when record is null, so tag 3 is still present.
        _os .write(this.is_end, 3);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret = _is .read(this.ret, 0, false);
        this.errmsg = _is .readString(1, false);
        // The cast is unchecked, and the element type comes from the SActRecordDetail held in
        // cache_record.
        this.record = (ArrayList<SActRecordDetail>) _is .read((Object) cache_record, 2, false);
        this.is_end = _is .read(this.is_end, 3, false);
    }

    static ArrayList<SActRecordDetail> cache_record;
    static {
        // One default element marks the element type for decoding. The list is static and shared,
        // so adding or removing entries would change every later readFrom.
        cache_record = new ArrayList<SActRecordDetail>();
        final SActRecordDetail detail = new SActRecordDetail();
        cache_record.add(detail);
    }
}
