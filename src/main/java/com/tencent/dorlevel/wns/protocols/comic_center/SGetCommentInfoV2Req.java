/*
 * Request carrying two strings, a post id at JCE tag 0 and a comment id at tag 1, each written
 * only when non-null and read back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommentInfoV2Req extends JceStruct {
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

    /**
     * Arguments map by position, with paramString1 going to postId and paramString2 to commentId.
     * The one-argument form leaves commentId empty.
     */
    public SGetCommentInfoV2Req(String paramString1, String paramString2) {
        postId = "";
        commentId = "";
        postId = paramString1;
        commentId = paramString2;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (postId != null) {
            baseAdapterPlugin.write(postId, 0);
        }
        // Leaving out one string does not shift the other, since each field is identified by its
        // tag rather than by its position.
        if (commentId != null) {
            baseAdapterPlugin.write(commentId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        postId = baseData.readString(0, false);
        commentId = baseData.readString(1, false);
    }
}
