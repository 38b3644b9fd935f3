/*
 * Response message with a result code, a message string and a list of SBannerItem under JCE tags 0
 * to 2. A null string or list is left out on write. The static cache_list, given one default
 * SBannerItem in the static block, is the element sample that readFrom hands to the decoder.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerItem;

import java.util.ArrayList;

public final class SGetBannerRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SBannerItem> list = null;
    static ArrayList<SBannerItem> cache_list = new ArrayList();

    public SGetBannerRsp() {
    }

    public SGetBannerRsp(int ret) {
        this.ret = ret;
    }

    public SGetBannerRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBannerRsp(int ret, String errmsg, ArrayList<SBannerItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }

        // An empty but non-null list is still written under tag 2. Only null suppresses it.
        if (this.list != null) {
            out.write(this.list, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // ret keeps its current value if tag 0 is absent. errmsg and list are replaced by the read
        // results.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.list = (ArrayList)in.read((Object)cache_list, 2, false);
    }

    static {
        SBannerItem item = new SBannerItem();
        cache_list.add(item);
    }
}
