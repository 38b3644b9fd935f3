/*
 * Reply to a comic tag request, encoded as JCE: the status code at tag 0, the message at tag 1 and
 * a list of SRelateModule records at tag 2. readFrom reads all three as optional, using the same
 * tags that writeTo writes.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicTagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element sample that tells the reader how to decode each element of tag 2.
     */
    static ArrayList<SRelateModule> cache_list = new ArrayList<>();
    public String errmsg = "";
    public ArrayList<SRelateModule> list = null;
    public int ret = 0;

    static {
        SRelateModule relateModule = new SRelateModule();
        cache_list.add(relateModule);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // ret is a primitive and is always written; errmsg and list are skipped when null, so
        // their tags are then absent from the stream.
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.list != null) {
            output.write(this.list, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
    }

    public SGetComicTagRsp() {
    }

    public SGetComicTagRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicTagRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicTagRsp(int ret, String errmsg, ArrayList<SRelateModule> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }
}
