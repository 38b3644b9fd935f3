package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret, errmsg and a nested STCommentInfo under tags 0, 1 and 2.
 */
public final class SGetCommentInfoV2Rsp extends O0000Oo0 {
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;
    private static final long serialVersionUID = 0L;
    /**
     * This single shared instance is used only as the decoding sample for tag 2.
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

    /**
     * Defaults are set before the parameters, so the shorter constructors leave commentInfo null.
     */
    public SGetCommentInfoV2Rsp(int paramInt, String paramString, STCommentInfo paramSTCommentInfo) {
        ret = 0;
        errmsg = "";
        commentInfo = null;
        ret = paramInt;
        errmsg = paramString;
        commentInfo = paramSTCommentInfo;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(ret, 0);
        if (errmsg != null) {
            baseAdapterPlugin.O000000o(errmsg, 1);
        }
        // A null commentInfo skips tag 2, while ret is always written.
        if (commentInfo != null) {
            baseAdapterPlugin.O000000o(commentInfo, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        ret = baseData.O000000o(ret, 0, false);
        errmsg = baseData.O000000o(1, false);
        // The cast relies on cacheCommentInfo being an STCommentInfo.
        commentInfo = (STCommentInfo) baseData.O000000o(cacheCommentInfo, 2, false);
    }
}
