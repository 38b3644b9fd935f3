/*
 * Response with a return code, a seqId, an error message and a list of tip strings under JCE tags
 * 0 to 3. The two ints are always written; the message and list are written only when non-null.
 * readFrom treats all four tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSearchTipsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public int seqId = 0;

    public String errmsg = "";

    public ArrayList<String> tips = null;

    public GetSearchTipsRsp() {
    }

    public GetSearchTipsRsp(int ret) {
        this.ret = ret;
    }

    public GetSearchTipsRsp(int ret, int seqId) {
        this.ret = ret;
        this.seqId = seqId;
    }

    public GetSearchTipsRsp(int ret, int seqId, String errmsg) {
        this.ret = ret;
        this.seqId = seqId;
        this.errmsg = errmsg;
    }

    public GetSearchTipsRsp(int ret, int seqId, String errmsg, ArrayList<String> tips) {
        this.ret = ret;
        this.seqId = seqId;
        this.errmsg = errmsg;
        this.tips = tips;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.seqId, 1);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 2);
        }
        if (this.tips != null) {
            jceOutputStream.write(this.tips, 3);
        }
    }

    /**
     * One element marks the tag 3 list as holding String elements for the decoder.
     */
    static ArrayList<String> cache_tips = new ArrayList<>();

    static {
        cache_tips.add("");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        // Here seqId is decoded from tag 1, whereas the request carries it at tag 0, so each
        // struct's own tag numbering applies.
        this.seqId = jceInputStream.read(this.seqId, 1, false);
        this.errmsg = jceInputStream.readString(2, false);
        this.tips = (ArrayList) jceInputStream.read((Object) cache_tips, 3, false);
    }
}
