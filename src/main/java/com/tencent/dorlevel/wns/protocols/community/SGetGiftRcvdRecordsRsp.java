package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Reply with ret, errmsg and the records list under numbers 0, 1 and 2.
 */
public final class SGetGiftRcvdRecordsRsp extends O0000Oo0 {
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        if (null != this.errmsg) {
            _os.O000000o(this.errmsg, 1);
        }
        // When records is null, number 2 is omitted rather than written as an empty list.
        if (null != this.records) {
            _os.O000000o(this.records, 2);
        }
    }

    static ArrayList<ReceiveGiftRecord> cache_records = new ArrayList();

    static {
        // The sample ReceiveGiftRecord gives the list read an element type, since generic types
        // are erased at runtime.
        cache_records.add(new ReceiveGiftRecord());
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
        this.records = ((ArrayList) _is.O000000o((Object) cache_records, 2, false));
    }
}
