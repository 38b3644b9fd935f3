package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request whose commentFrom is a nested STCommentFromDetail under tag 1, decoded against the
 * static cacheCommentFrom.
 */
public final class SGetCommentDanmuReq extends O0000Oo0 {
    public String postId;
    public STCommentFromDetail commentFrom;
    public int size;
    public String lastCommentId;
    private static final long serialVersionUID = 0L;
    static STCommentFromDetail cacheCommentFrom;

    static {
        // This single shared instance serves only as the decoding sample for tag 1. No instance
        // field points at it by default.
        cacheCommentFrom = new STCommentFromDetail();
    }

    /**
     * commentFrom starts null, so a request built without it leaves tag 1 out. size starts at 0
     * and is always sent.
     */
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (postId != null) {
            baseAdapterPlugin.O000000o(postId, 0);
        }
        if (commentFrom != null) {
            baseAdapterPlugin.O000000o(commentFrom, 1);
        }
        // size is a primitive, so tag 2 is written even when every string and commentFrom is null.
        baseAdapterPlugin.O000000o(size, 2);
        if (lastCommentId != null) {
            baseAdapterPlugin.O000000o(lastCommentId, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        postId = baseData.O000000o(0, false);
        // The cast relies on cacheCommentFrom being an STCommentFromDetail.
        commentFrom = (STCommentFromDetail) baseData.O000000o(cacheCommentFrom, 1, false);
        size = baseData.O000000o(size, 2, false);
        lastCommentId = baseData.O000000o(3, false);
    }
}
