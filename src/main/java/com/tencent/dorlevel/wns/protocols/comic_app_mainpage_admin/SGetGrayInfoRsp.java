/*
 * Response to a gray-info query: a return code at tag 0, an optional error message at tag 1 and an
 * optional list of SGrayItemWeb records at tag 2. Unlike the entrance response it carries no
 * state, so nothing is written or read past tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetGrayInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one empty SGrayItemWeb so the reader knows the element type of the list at tag 2.
     */
    static ArrayList<SGrayItemWeb> cache_list;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SGrayItemWeb> list = null;

    public SGetGrayInfoRsp() {
    }

    public SGetGrayInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetGrayInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetGrayInfoRsp(int ret, String errmsg, ArrayList<SGrayItemWeb> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }

        if (this.list != null) {
            os.write(this.list, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        // errmsg and list take the value the reader returns even when their tag is absent, unlike
        // ret, which falls back to its current value.
        this.errmsg = is.readString(1, false);
        this.list = (ArrayList) is.read((Object) cache_list, 2, false);
    }

    static {
        cache_list = new ArrayList();
        SGrayItemWeb web = new SGrayItemWeb();
        cache_list.add(web);
    }
}
