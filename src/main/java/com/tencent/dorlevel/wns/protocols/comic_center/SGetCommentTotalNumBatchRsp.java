/*
 * Reply to the comment-count batch request, encoded as a JCE struct. writeTo and readFrom use the
 * same tags: ret is 0, errmsg is 1 and list is 2. The static cache_list tells the reader what
 * element type to build when it decodes tag 2. Every tag is optional on read, so a sparse reply
 * still decodes.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommentTotalNumBatchRsp extends JceStruct {
    /**
     * One-element STPostItem sample list that readFrom hands to the reader for tag 2. It is shared
     * by all instances.
     */
    static ArrayList<STPostItem> cache_list;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public ArrayList<STPostItem> list = null;
    public int ret = 0;

    static {
        cache_list = new ArrayList();
        cache_list.add(new STPostItem());
    }

    public SGetCommentTotalNumBatchRsp() {
    }

    public SGetCommentTotalNumBatchRsp(int ret) {
        this.ret = ret;
    }

    public SGetCommentTotalNumBatchRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCommentTotalNumBatchRsp(int ret, String errmsg, ArrayList<STPostItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // ret is always written, even at 0. errmsg and list are skipped when null, so their tags
        // may be missing on the other side.
        bodyWriter.write(this.ret, 0);
        if (this.errmsg != null) {
            bodyWriter.write(this.errmsg, 1);
        }
        if (this.list != null) {
            bodyWriter.write(this.list, 2);
        }
    }

    public void readFrom(JceInputStream bodyReader) {
        // The current ret is passed as the default, so if tag 0 is absent the field keeps whatever
        // it held before this call.
        this.ret = bodyReader.read(this.ret, 0, false);
        this.errmsg = bodyReader.readString(1, false);
        this.list = (ArrayList) bodyReader.read(cache_list, 2, false);
    }
}
