/*
 * Carries a topic-top response in the JCE format: ret under tag 0, errMsg under tag 1 and a list
 * of STopicTopTabItem under tag 2. writeTo skips errMsg or the list when either is null. readFrom
 * treats all three tags as optional and decodes the list against the shared static cache_list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTopicTopRsp extends JceStruct {
    static ArrayList<STopicTopTabItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String errMsg;
    public ArrayList<STopicTopTabItem> list;
    public int ret;

    static {
        // The single sample element gives the reader the element type that erasure removes from
        // the list at runtime.
        cache_list.add(new STopicTopTabItem());
    }

    public SGetTopicTopRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
    }

    public SGetTopicTopRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.ret = ret;
    }

    public SGetTopicTopRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTopicTopRsp(int ret, String errMsg, ArrayList<STopicTopTabItem> list) {
        this.ret = 0;
        this.errMsg = "";
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            outputStream.write(this.errMsg, 1);
        }
        if (this.list != null) {
            outputStream.write(this.list, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errMsg = inputStream.readString(1, false);
        // The cast to a raw ArrayList is needed because read returns Object. A missing tag 2
        // leaves the list without the constructor's null being passed as a fallback.
        this.list = (ArrayList) inputStream.read((Object) cache_list, 2, false);
    }
}
