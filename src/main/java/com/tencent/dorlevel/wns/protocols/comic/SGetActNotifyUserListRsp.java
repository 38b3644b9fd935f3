/*
 * Response message with an int result code, a message string and a list of SNotifyInfo, under JCE
 * tags 0, 1 and 2. A null string or list is left out when writing. readFrom reads all three tags
 * as optional. It decodes the list with cache_list, which gets a single default SNotifyInfo in the
 * static block at the end, as the element sample.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetActNotifyUserListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    public ArrayList<SNotifyInfo> list;
    static ArrayList<SNotifyInfo> cache_list = new ArrayList();

    public SGetActNotifyUserListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
    }

    /**
     * Each constructor resets ret, errmsg and list to 0, "" and null before it applies its
     * arguments, so trailing fields that are not passed keep those defaults.
     */
    public SGetActNotifyUserListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.ret = ret;
    }

    public SGetActNotifyUserListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetActNotifyUserListRsp(int ret, String errmsg, ArrayList<SNotifyInfo> list) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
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
            out.write(this.list, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // ret falls back to its current value when tag 0 is absent. errmsg and list are replaced
        // by the read results whether or not their tags are present.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.list = (ArrayList)in.read((Object)cache_list, 2, false);
    }

    static {
        SNotifyInfo info = new SNotifyInfo();
        cache_list.add(info);
    }
}
