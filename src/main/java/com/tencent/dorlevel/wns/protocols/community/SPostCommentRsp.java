/*
 * Encodes a result code, a message and a nested comment struct on JCE tags 0 to 2; writeTo omits
 * null references and readFrom reads all three as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

public final class SPostCommentRsp extends JceStruct
{
    public int ret = 0;
    public String errmsg = "";
    public STCommentInfo commentInfo = null;

    public SPostCommentRsp() {
    }

    public SPostCommentRsp(int ret, String errmsg, STCommentInfo commentInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
    }

    public void writeTo(JceOutputStream ostream) {
        ostream.write(this.ret, 0);
        if(this.errmsg != null) {
            ostream.write(this.errmsg, 1);
        }
        if(this.commentInfo != null) {
            ostream.write(this.commentInfo, 2);
        }
    }

    /**
     * Type template for tag 2 that readFrom hands to the decoder so it knows which struct type to
     * build.
     */
    static STCommentInfo cache_commentInfo = new STCommentInfo();;

    public void readFrom(JceInputStream istream) {
        this.ret = istream.read(this.ret, 0, false);
        this.errmsg = istream.readString(1, false);
        this.commentInfo = (STCommentInfo)istream.read(cache_commentInfo, 2, false);
    }
}
