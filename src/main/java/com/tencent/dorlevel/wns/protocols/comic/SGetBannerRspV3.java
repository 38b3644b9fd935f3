/*
 * Response message with a result code, a message string and a list of SBannerDetailProto under JCE
 * tags 0 to 2. A null string or list is skipped when writing. readFrom decodes the list using
 * cache_list, which holds one default element, as the type sample.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBannerRspV3 extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SBannerDetailProto> list = null;
    static ArrayList<SBannerDetailProto> cache_list = new ArrayList();

    public SGetBannerRspV3() {
    }

    public SGetBannerRspV3(int ret) {
        this.ret = ret;
    }

    public SGetBannerRspV3(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBannerRspV3(int ret, String errmsg, ArrayList<SBannerDetailProto> list) {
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

        if (this.list != null) {
            // Only a null list is skipped. An empty list is still encoded under tag 2.
            out.write(this.list, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.list = (ArrayList)in.read((Object)cache_list, 2, false);
    }

    static {
        // The single sample element must stay an SBannerDetailProto so that decoded list entries
        // are built as that type.
        SBannerDetailProto proto = new SBannerDetailProto();
        cache_list.add(proto);
    }
}
