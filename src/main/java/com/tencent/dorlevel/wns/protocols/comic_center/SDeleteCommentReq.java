/*
 * Request made of two strings (postId and commentId), an integer deleteType and an optional nested
 * STCommentFromDetail, encoded as JCE tags 0 to 3. writeTo and readFrom use the same tag order.
 * The nested struct is written through its own serialisation and decoded with the help of the
 * static prototype instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteCommentReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String postId;
    public String commentId;
    public int deleteType;
    public STCommentFromDetail commentFrom;
    
    /**
     * commentFrom defaults to null, so unless the four-argument constructor or a caller sets it,
     * writeTo leaves tag 3 out. The strings default to empty and deleteType to 0.
     */
    public SDeleteCommentReq()
    {
        this.postId = "";
        this.commentId = "";
        this.deleteType = 0;
        this.commentFrom = null;
    }
    public SDeleteCommentReq(String var_postId)
    {
        this.postId = "";
        this.commentId = "";
        this.deleteType = 0;
        this.commentFrom = null;
        this.postId = var_postId;
    }
    public SDeleteCommentReq(String var_postId, String var_commentId)
    {
        this.postId = "";
        this.commentId = "";
        this.deleteType = 0;
        this.commentFrom = null;
        this.postId = var_postId;
        this.commentId = var_commentId;
    }
    public SDeleteCommentReq(String var_postId, String var_commentId, int var_deleteType)
    {
        this.postId = "";
        this.commentId = "";
        this.deleteType = 0;
        this.commentFrom = null;
        this.postId = var_postId;
        this.commentId = var_commentId;
        this.deleteType = var_deleteType;
    }
    public SDeleteCommentReq(String var_postId, String var_commentId, int var_deleteType, STCommentFromDetail var_commentFrom)
    {
        this.postId = "";
        this.commentId = "";
        this.deleteType = 0;
        this.commentFrom = null;
        this.postId = var_postId;
        this.commentId = var_commentId;
        this.deleteType = var_deleteType;
        this.commentFrom = var_commentFrom;
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.postId)
        {
            _os.write(this.postId, 0);
        }
        if (null != this.commentId)
        {
            _os.write(this.commentId, 1);
        }
        // deleteType is primitive and is written on every call, even at 0.
        _os.write(this.deleteType, 2);
        if (null != this.commentFrom)
        {
            _os.write(this.commentFrom, 3);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.postId = _is.readString(0, false);
        this.commentId = _is.readString(1, false);
        this.deleteType = _is.read(this.deleteType, 2, false);
        // The static prototype tells the reader which struct type tag 3 holds, and the result is
        // cast to STCommentFromDetail.
        this.commentFrom = (STCommentFromDetail)_is.read(cache_commentFrom, 3, false);
    }
    
    /**
     * Created once at class initialisation and shared by all instances as the template for
     * decoding tag 3.
     */
    static STCommentFromDetail cache_commentFrom;
    static {
        cache_commentFrom = new STCommentFromDetail();
    }
}
