/*
 * Returns a ret code, an errmsg and a list of SChannelItem entries at tags 0, 1 and 2. readFrom
 * decodes the list by handing the reader a static one-element list, cache_list, which is filled
 * once in the static block at class load.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryChannelPkgRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";
    /**
     * Starts as null, so a response built with the one- or two-argument constructor omits tag 2
     * entirely. An empty but non-null list is still written.
     */
    public ArrayList<SChannelItem> list = null;

    public SQueryChannelPkgRsp() {
    }

    public SQueryChannelPkgRsp(int ret) {
        this.ret = ret;
    }

    public SQueryChannelPkgRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryChannelPkgRsp(int ret, String errmsg, ArrayList<SChannelItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
        if (null != this.list) {
            os.write(this.list, 2);
        }
    }

    // Prototype list that tells the reader the element type
    static ArrayList<SChannelItem> cache_list = new ArrayList<>();

    static {
        SChannelItem item = new SChannelItem();
        cache_list.add(item);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        // The returned value is cast unchecked to ArrayList<SChannelItem>, so the element type
        // comes only from the prototype held in cache_list.
        this.list = (ArrayList<SChannelItem>) is.read(cache_list, 2, false);
    }
}
