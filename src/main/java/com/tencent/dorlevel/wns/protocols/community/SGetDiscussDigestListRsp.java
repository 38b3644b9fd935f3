/*
 * Response record for a list of DiscussDigestItem entries plus an int code, an error message and a
 * string moreDiscussJumpUrl. The fields map to JCE tags 0 to 3 in declaration order. writeTo skips
 * any null reference field and readFrom reads every tag as optional, so a partial stream still
 * decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDiscussDigestListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Sample list seeded with one DiscussDigestItem in the static block. readFrom passes it to the
     * reader so the element type at tag 2 is known.
     */
    static ArrayList<DiscussDigestItem> cache_list = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<DiscussDigestItem> list = null;
    public String moreDiscussJumpUrl = "";

    static {
        cache_list.add(new DiscussDigestItem());
    }

    public SGetDiscussDigestListRsp() {
    }

    public SGetDiscussDigestListRsp(int ret) {
        this.ret = ret;
    }

    public SGetDiscussDigestListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetDiscussDigestListRsp(int ret, String errmsg, ArrayList<DiscussDigestItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetDiscussDigestListRsp(int ret, String errmsg, ArrayList<DiscussDigestItem> list, String moreDiscussJumpUrl) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.moreDiscussJumpUrl = moreDiscussJumpUrl;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        ArrayList<DiscussDigestItem> list = this.list;
        if (list != null) {
            output.write(list, 2);
        }
        if (this.moreDiscussJumpUrl != null) {
            // Like errmsg, moreDiscussJumpUrl is written only when non-null, which requires a
            // constructor to have been passed null.
            output.write(this.moreDiscussJumpUrl, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        // The raw ArrayList cast is required because the reader's generic read returns Object.
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
        this.moreDiscussJumpUrl = input.readString(3, false);
    }
}
