/*
 * Carries the result of an entrance-info query as a JCE struct: a return code, an error message, a
 * list of SEntranceItem entries and a state value. writeTo emits these under tags 0 to 3 in
 * ascending order, and readFrom reads the same tags in the same order, so both ends must agree on
 * the tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SEntranceItem;

import java.util.ArrayList;

public final class SGetEntranceInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one empty SEntranceItem and is only passed to the reader, as the element type to
     * decode for the list at tag 2.
     */
    static ArrayList<SEntranceItem> cache_list;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SEntranceItem> list = null;
    public int state = 0;

    public SGetEntranceInfoRsp() {
    }

    public SGetEntranceInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetEntranceInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetEntranceInfoRsp(int ret, String errmsg, ArrayList<SEntranceItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetEntranceInfoRsp(int ret, String errmsg, ArrayList<SEntranceItem> list, int state) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // A null errmsg or list is left out of the stream, so the receiver sees that tag as
        // absent.
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }

        if (this.list != null) {
            os.write(this.list, 2);
        }

        os.write(this.state, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.list = (ArrayList) is.read((Object) cache_list, 2, false);
        this.state = is.read(this.state, 3, false);
    }

    static {
        cache_list = new ArrayList();
        SEntranceItem item = new SEntranceItem();
        cache_list.add(item);
    }
}
