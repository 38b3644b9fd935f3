/*
 * Response body of ret, errmsg and a list of ReceiveGiftRecord entries on JCE tags 0 to 2. writeTo
 * always writes ret, and writes the message and the list only when they are non-null. readFrom
 * reads the three tags back as optional values and decodes the list through a shared one-element
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetGiftRcvdRecordsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public ArrayList<ReceiveGiftRecord> records = null;

    public SGetGiftRcvdRecordsRsp() {
    }

    public SGetGiftRcvdRecordsRsp(int ret) {
        this.ret = ret;
    }

    public SGetGiftRcvdRecordsRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetGiftRcvdRecordsRsp(int ret, String errmsg, ArrayList<ReceiveGiftRecord> records) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.records = records;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        // An empty but non-null records list is still written under tag 2; only null drops the
        // tag.
        if (null != this.records) {
            _os.write(this.records, 2);
        }
    }

    /**
     * The single ReceiveGiftRecord tells the decoder the entry type for tag 2.
     */
    static ArrayList<ReceiveGiftRecord> cache_records = new ArrayList();

    static {
        cache_records.add(new ReceiveGiftRecord());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.records = ((ArrayList) _is.read((Object) cache_records, 2, false));
    }
}
