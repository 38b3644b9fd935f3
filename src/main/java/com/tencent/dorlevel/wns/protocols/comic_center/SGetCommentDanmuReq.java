/*
 * Request carrying a post id, an STCommentFromDetail struct, a size and a last-comment id at JCE
 * tags 0 to 3. Null strings and a null struct are left out when writing, size is always written,
 * and readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommentDanmuReq extends JceStruct {
    public String postId;
    public STCommentFromDetail commentFrom;
    public int size;
    public String lastCommentId;
    private static final long serialVersionUID = 0L;
    /**
     * Static sample struct shared by all instances. readFrom passes it so the decoder knows which
     * struct type to build for tag 1.
     */
    static STCommentFromDetail cacheCommentFrom;

    static {
        cacheCommentFrom = new STCommentFromDetail();
    }

    public SGetCommentDanmuReq() {
        postId = "";
        commentFrom = null;
        size = 0;
        lastCommentId = "";
    }

    public SGetCommentDanmuReq(String paramString) {
        postId = "";
        commentFrom = null;
        size = 0;
        lastCommentId = "";
        postId = paramString;
    }

    public SGetCommentDanmuReq(String paramString, STCommentFromDetail paramSTCommentFromDetail) {
        postId = "";
        commentFrom = null;
        size = 0;
        lastCommentId = "";
        postId = paramString;
        commentFrom = paramSTCommentFromDetail;
    }

    public SGetCommentDanmuReq(String paramString, STCommentFromDetail paramSTCommentFromDetail, int paramInt) {
        postId = "";
        commentFrom = null;
        size = 0;
        lastCommentId = "";
        postId = paramString;
        commentFrom = paramSTCommentFromDetail;
        size = paramInt;
    }

    /**
     * Arguments follow tag order, so paramString1 is postId and paramString2 is lastCommentId. The
     * shorter constructors leave the later fields at their reset values: null for commentFrom, 0
     * for size and empty for lastCommentId.
     */
    public SGetCommentDanmuReq(String paramString1, STCommentFromDetail paramSTCommentFromDetail, int paramInt, String paramString2) {
        postId = "";
        commentFrom = null;
        size = 0;
        lastCommentId = "";
        postId = paramString1;
        commentFrom = paramSTCommentFromDetail;
        size = paramInt;
        lastCommentId = paramString2;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (postId != null) {
            baseAdapterPlugin.write(postId, 0);
        }
        if (commentFrom != null) {
            baseAdapterPlugin.write(commentFrom, 1);
        }
        // size is written even when it is 0, so tag 2 is present in every encoded request.
        baseAdapterPlugin.write(size, 2);
        if (lastCommentId != null) {
            baseAdapterPlugin.write(lastCommentId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        postId = baseData.readString(0, false);
        // The cast relies on cacheCommentFrom being an STCommentFromDetail, because its type tells
        // the decoder what to build.
        commentFrom = (STCommentFromDetail) baseData.read(cacheCommentFrom, 1, false);
        size = baseData.read(size, 2, false);
        lastCommentId = baseData.readString(3, false);
    }
}
