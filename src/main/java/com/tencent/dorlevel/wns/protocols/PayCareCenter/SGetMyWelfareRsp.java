package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SGetMyWelfareRsp extends O0000Oo0 {
    /**
     * Shared one-element sample list of a default SMyWebWelfareItem. It is passed to the read of
     * number 0.
     */
    static ArrayList<SMyWebWelfareItem> cacheList = new ArrayList();
    private static final long serialVersionUID = 0;
    public int isEnd = 0;
    public ArrayList<SMyWebWelfareItem> list = null;

    static {
        SMyWebWelfareItem tmp = new SMyWebWelfareItem();
        cacheList.add(tmp);
    }

    public SGetMyWelfareRsp() {
    }

    public SGetMyWelfareRsp(ArrayList<SMyWebWelfareItem> list) {
        this.list = list;
    }

    public SGetMyWelfareRsp(ArrayList<SMyWebWelfareItem> list, int isEnd) {
        this.list = list;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // A null list is skipped, but isEnd is still written as number 1 either way.
        if (this.list != null) {
            os.O000000o(this.list, 0);
        }
        os.O000000o(this.isEnd, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.list = (ArrayList) is.O000000o((Object) cacheList, 0, false);
        this.isEnd = is.O000000o(this.isEnd, 1, false);
    }
}
