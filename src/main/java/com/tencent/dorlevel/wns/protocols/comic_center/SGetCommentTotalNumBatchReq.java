/*
 * Request that carries a batch of STPostItem entries. writeTo writes the list under tag 0 and
 * readFrom decodes it from tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommentTotalNumBatchReq extends JceStruct {
    /**
     * One-element sample list, built once in the static block and shared by all instances. It is
     * passed to the reader so it knows which element type to decode for tag 0.
     */
    static ArrayList<STPostItem> cache_postList;
    private static final long serialVersionUID = 0;
    public ArrayList<STPostItem> postList = null;

    static {
        cache_postList = new ArrayList();
        cache_postList.add(new STPostItem());
    }

    public SGetCommentTotalNumBatchReq() {
    }

    public SGetCommentTotalNumBatchReq(ArrayList<STPostItem> postList) {
        this.postList = postList;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // A null list writes nothing, so tag 0 is simply absent from the stream. readFrom does not
        // require it.
        if (this.postList != null) {
            bodyWriter.write(this.postList, 0);
        }
    }

    public void readFrom(JceInputStream bodyReader) {
        this.postList = (ArrayList) bodyReader.read(cache_postList, 0, false);
    }
}
