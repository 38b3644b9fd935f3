/*
 * Response carrying a return code, an error message, a list of SModuleInfoInTab entries, a state
 * value and a list of longs as JCE tags 0 to 4. The two static lists are decoding samples, each
 * filled with one element by the static block. readFrom hands them to the stream so it knows the
 * element types of tags 2 and 4. Null strings and lists are left out when writing, while ret and
 * state are always written.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SModuleInfoInTab;

import java.util.ArrayList;

public final class SGetTabInfoRsp extends JceStruct {
    /**
     * Sample list for tag 2. The SModuleInfoInTab added in the static block gives the stream its
     * element type.
     */
    static ArrayList<SModuleInfoInTab> cache_list = new ArrayList();
    static int cache_state;
    static ArrayList<Long> cache_grayUinWhiteList = new ArrayList();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public ArrayList<Long> grayUinWhiteList = null;
    public ArrayList<SModuleInfoInTab> list = null;
    public int ret = 0;
    /**
     * Defaults to 2. Because readFrom passes the current value as the fallback, a new instance
     * read from a stream without tag 3 keeps 2.
     */
    public int state = 2;

    public SGetTabInfoRsp() {
    }

    public SGetTabInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetTabInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetTabInfoRsp(int ret, String errmsg, ArrayList<SModuleInfoInTab> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetTabInfoRsp(int ret, String errmsg, ArrayList<SModuleInfoInTab> list, int state) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.state = state;
    }

    public SGetTabInfoRsp(int ret, String errmsg, ArrayList<SModuleInfoInTab> list, int state, ArrayList<Long> grayUinWhiteList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.state = state;
        this.grayUinWhiteList = grayUinWhiteList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            out.write(errmsg, 1);
        }
        // The raw ArrayList local is reused for both lists. Each list is written only when
        // non-null, so a null list omits its tag.
        ArrayList values = this.list;
        if (values != null) {
            out.write(values, 2);
        }
        // state is written between the two lists so the tags go out in order 0 to 4.
        out.write(this.state, 3);
        values = this.grayUinWhiteList;
        if (values != null) {
            out.write(values, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        // cache_list supplies the element type for tag 2, and the decoded list is cast back to
        // ArrayList.
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
        this.state = input.read(this.state, 3, false);
        // Tag 4 is decoded with cache_grayUinWhiteList as its sample, so its elements come back as
        // Long.
        this.grayUinWhiteList = (ArrayList) input.read((Object) cache_grayUinWhiteList, 4, false);
    }

    static {
        // One sample element per list: an SModuleInfoInTab for tag 2 and a Long for tag 4, so tag
        // 4 decodes as longs rather than another number type.
        cache_list.add(new SModuleInfoInTab());
        cache_grayUinWhiteList.add(Long.valueOf(0));
    }
}
