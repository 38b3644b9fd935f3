package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response message. lastModifyTs is field 2 and SubscribeTabList is field 3, in both writeTo and
 * readFrom.
 */
public final class SGetSubscribeTabRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * A one-element static sample for the reader, since erasure hides the element type otherwise.
     * It is shared across instances.
     */
    static ArrayList<SWebSubscribeTab> cache_SubscribeTabList = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public long lastModifyTs = 0L;
    public ArrayList<SWebSubscribeTab> SubscribeTabList = null;

    static {
        SWebSubscribeTab tab = new SWebSubscribeTab();
        cache_SubscribeTabList.add(tab);
    }

    public SGetSubscribeTabRsp() { }

    public SGetSubscribeTabRsp(int ret) {
        this.ret = ret;
    }

    public SGetSubscribeTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetSubscribeTabRsp(int ret, String errmsg, long lastModifyTs) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.lastModifyTs = lastModifyTs;
    }

    public SGetSubscribeTabRsp(int ret, String errmsg, long lastModifyTs, ArrayList<SWebSubscribeTab> SubscribeTabList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.lastModifyTs = lastModifyTs;
        this.SubscribeTabList = SubscribeTabList;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(ret, 0);
        if (errmsg != null) {
            output.O000000o(errmsg, 1);
        }
        // lastModifyTs is always written, even when 0, while errmsg and SubscribeTabList are
        // dropped when null.
        output.O000000o(lastModifyTs, 2);
        if (SubscribeTabList != null) {
            output.O000000o(SubscribeTabList, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        ret = input.O000000o(ret, 0, false);
        errmsg = input.O000000o(1, false);
        lastModifyTs = input.O000000o(lastModifyTs, 2, false);
        SubscribeTabList = (ArrayList<SWebSubscribeTab>) input.O000000o((Object)cache_SubscribeTabList, 3, false);
    }
}
