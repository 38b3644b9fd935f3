/*
 * Response for the daily voucher list, with ret at tag 0, errmsg at tag 1 and a list of
 * STVoucherItem at tag 2. writeTo writes these fields and readFrom rebuilds them.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDailyVoucherListRsp extends JceStruct {
    /**
     * Shared template list, filled once in the static block, whose single element tells the JCE
     * reader which element type to decode for tag 2.
     */
    static ArrayList<STVoucherItem> cache_list = new ArrayList();
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public ArrayList<STVoucherItem> list = null;
    public int ret = 0;

    static {
        STVoucherItem item = new STVoucherItem();
        cache_list.add(item);
    }

    public SGetDailyVoucherListRsp() {
    }

    public SGetDailyVoucherListRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetDailyVoucherListRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetDailyVoucherListRsp(int iRet, String sErrmsg, ArrayList<STVoucherItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // None of the three tags is required, so a message lacking any of them still decodes; ret
        // gets its current value back as the default.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
    }
}
