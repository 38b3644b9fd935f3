package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with postId under tag 0 and commentId under tag 1.
 */
public final class SGetCommentInfoV2Req extends O0000Oo0 {
    public String postId;
    public String commentId;
    private static final long serialVersionUID = 0L;

    public SGetCommentInfoV2Req() {
        postId = "";
        commentId = "";
    }

    public SGetCommentInfoV2Req(String paramString) {
        postId = "";
        commentId = "";
        postId = paramString;
    }

    public SGetCommentInfoV2Req(String paramString1, String paramString2) {
        postId = "";
        commentId = "";
        postId = paramString1;
        commentId = paramString2;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Each null id leaves its tag out. The "" set by the constructors is not null and is
        // written.
        if (postId != null) {
            baseAdapterPlugin.O000000o(postId, 0);
        }
        if (commentId != null) {
            baseAdapterPlugin.O000000o(commentId, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        postId = baseData.O000000o(0, false);
        commentId = baseData.O000000o(1, false);
    }
}
