/*
 * Reply carrying a status code, a message and one STCommentInfo struct at JCE tags 0 to 2. writeTo
 * always writes ret and skips a null message or struct, and readFrom reads all three tags as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommentInfoV2Rsp extends JceStruct {
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;
    private static final long serialVersionUID = 0L;
    /**
     * Shared static sample, built once. readFrom passes it so the decoder knows to build an
     * STCommentInfo for tag 2.
     */
    static STCommentInfo cacheCommentInfo;

    static {
        cacheCommentInfo = new STCommentInfo();
    }

    public SGetCommentInfoV2Rsp() {
        ret = 0;
        errmsg = "";
        commentInfo = null;
    }

    public SGetCommentInfoV2Rsp(int paramInt) {
        ret = 0;
        errmsg = "";
        commentInfo = null;
        ret = paramInt;
    }

    public SGetCommentInfoV2Rsp(int paramInt, String paramString) {
        ret = 0;
        errmsg = "";
        commentInfo = null;
        ret = paramInt;
        errmsg = paramString;
    }

    public SGetCommentInfoV2Rsp(int paramInt, String paramString, STCommentInfo paramSTCommentInfo) {
        ret = 0;
        errmsg = "";
        commentInfo = null;
        ret = paramInt;
        errmsg = paramString;
        commentInfo = paramSTCommentInfo;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.write(errmsg, 1);
        }
        if (commentInfo != null) {
            baseAdapterPlugin.write(commentInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // A missing tag 0 keeps ret's current value, 0 on a fresh instance, so a zero here can
        // also mean the tag was absent.
        ret = baseData.read(ret, 0, false);
        errmsg = baseData.readString(1, false);
        commentInfo = (STCommentInfo) baseData.read(cacheCommentInfo, 2, false);
    }
}
