/*
 * Response record for a list of DiscussDetailItem entries together with an int code, an error
 * message and an int totalNum. writeTo places these at JCE tags 0 to 3 and readFrom decodes the
 * same tags. readFrom uses a static sample list to tell the reader which element type the list at
 * tag 2 holds.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDiscussDetailListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Sample list used only as a decoding template. The static block seeds it with one
     * DiscussDetailItem so the reader can see the element type.
     */
    static ArrayList<DiscussDetailItem> cache_list = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<DiscussDetailItem> list = null;
    public int totalNum = 0;

    static {
        cache_list.add(new DiscussDetailItem());
    }

    public SGetDiscussDetailListRsp() {
    }

    public SGetDiscussDetailListRsp(int ret) {
        this.ret = ret;
    }

    public SGetDiscussDetailListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetDiscussDetailListRsp(int ret, String errmsg, ArrayList<DiscussDetailItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetDiscussDetailListRsp(int ret, String errmsg, ArrayList<DiscussDetailItem> list, int totalNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.totalNum = totalNum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        ArrayList<DiscussDetailItem> list = this.list;
        // A null list is skipped, but totalNum is still written, so a receiver can get the count
        // without any list at tag 2.
        if (list != null) {
            output.write(list, 2);
        }
        output.write(this.totalNum, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        // The cast to a raw ArrayList is needed because the reader's generic read returns Object.
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
        this.totalNum = input.read(this.totalNum, 3, false);
    }
}
