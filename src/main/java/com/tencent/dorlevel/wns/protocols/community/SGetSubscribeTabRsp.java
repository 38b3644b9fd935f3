/*
 * Response with ret, errmsg, lastModifyTs and a list of SWebSubscribeTab entries under JCE tags 0
 * to 3, written and read in that tag order. The list sits at tag 3 after the timestamp at tag 2,
 * unlike the other responses here where the list comes at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSubscribeTabRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list; the static block adds one empty SWebSubscribeTab so the decoder of tag 3
     * knows the element type.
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
    public void writeTo(JceOutputStream output) {
        output.write(ret, 0);
        if (errmsg != null) {
            output.write(errmsg, 1);
        }
        output.write(lastModifyTs, 2);
        // Omitted when null, so a reader sees tag 3 as missing rather than as an empty list.
        if (SubscribeTabList != null) {
            output.write(SubscribeTabList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        ret = input.read(ret, 0, false);
        errmsg = input.readString(1, false);
        lastModifyTs = input.read(lastModifyTs, 2, false);
        SubscribeTabList = (ArrayList<SWebSubscribeTab>) input.read((Object)cache_SubscribeTabList, 3, false);
    }
}
