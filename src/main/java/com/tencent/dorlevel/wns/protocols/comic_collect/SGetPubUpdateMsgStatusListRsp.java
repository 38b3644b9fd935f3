/*
 * A response pairing a string-keyed map of status items with a string list and an int open flag,
 * under tags 0 to 4. The two cache statics hold one prototype each, an empty key mapped to a new
 * item and an empty string, and readFrom passes them so the decoder builds map and list entries of
 * the right types. Every tag here is optional on read, including ret and errmsg.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetPubUpdateMsgStatusListRsp extends JceStruct {
    /**
     * Built at declaration, while cacheList is built in the static block, and the class
     * initialiser runs both before any readFrom can use them.
     */
    static Map<String, SPubUpdateStatusItem> cacheIndex = new HashMap();
    static ArrayList<String> cacheList;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public Map<String, SPubUpdateStatusItem> index = null;
    public int isOpen = 0;
    public ArrayList<String> list = null;
    public int ret = 0;

    static {
        cacheIndex.put("", new SPubUpdateStatusItem());
        cacheList = new ArrayList();
        cacheList.add("");
    }

    public SGetPubUpdateMsgStatusListRsp(int ret, String errmsg, Map<String, SPubUpdateStatusItem> index, ArrayList<String> list, int isOpen) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.index = index;
        this.list = list;
        this.isOpen = isOpen;
    }

    public SGetPubUpdateMsgStatusListRsp(int ret, String errmsg, Map<String, SPubUpdateStatusItem> index, ArrayList<String> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.index = index;
        this.list = list;
    }

    public SGetPubUpdateMsgStatusListRsp(int ret, String errmsg, Map<String, SPubUpdateStatusItem> index) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.index = index;
    }

    public SGetPubUpdateMsgStatusListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetPubUpdateMsgStatusListRsp(int ret) {
        this.ret = ret;
    }

    public SGetPubUpdateMsgStatusListRsp() {
    }

    /**
     * Tags are emitted in ascending order from 0 to 4; a null errmsg, index or list leaves its tag
     * out, while ret and isOpen are always written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.index != null) {
            jceOutputStream.write(this.index, 2);
        }
        if (this.list != null) {
            jceOutputStream.write(this.list, 3);
        }
        jceOutputStream.write(this.isOpen, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing ret keeps the field's current value, so a reply without tag 0 decoded into a
        // fresh object reads as ret 0.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.index = (Map) jceInputStream.read(cacheIndex, 2, false);
        this.list = (ArrayList) jceInputStream.read(cacheList, 3, false);
        this.isOpen = jceInputStream.read(this.isOpen, 4, false);
    }
}
