package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret under number 0 is always written. errmsg under 1 and commentInfo under 2 are each written
 * only when non-null, and commentInfo starts as null.
 */
public final class SPostCommentRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    /**
     * A single static STCommentInfo that every instance hands to readFrom for number 2.
     */
    static STCommentInfo cache_commentInfo = new STCommentInfo();
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;

    public SPostCommentRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
    }

    public SPostCommentRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
    }

    public SPostCommentRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SPostCommentRsp(int ret, String errmsg, STCommentInfo commentInfo) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }

        if (this.commentInfo != null) {
            _os.O000000o(this.commentInfo, 2);
        }

    }

    /**
     * ret is read with its current value passed in, which is 0 on a freshly built instance. The
     * commentInfo result is cast to STCommentInfo.
     */
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
        this.commentInfo = (STCommentInfo) _is.O000000o(cache_commentInfo, 2, false);
    }
}
