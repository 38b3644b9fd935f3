package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with seven tagged fields, 0 to 6, in declaration order. writeTo and readFrom must keep
 * the same tag for each field, or encoded data no longer lines up.
 */
public final class PublishRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 6
    static SFeeds cache_postContent;

    public int ret;
    
    public String errMsg;
    
    public String postId;
    
    public String desc;
    
    public String avatar;
    
    public String nickname;
    
    public SFeeds postContent;
    
    /**
     * Strings start empty and postContent starts null, so a default instance writes tags 0 to 5
     * and skips tag 6.
     */
    public PublishRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
    }
    
    /**
     * Each field gets its default first and is then overwritten, so a null argument is stored as
     * null and writeTo leaves its tag out.
     */
    public PublishRsp(int ret, String errMsg, String postId, String desc, String avatar, String nickname, SFeeds postContent) {
        this.ret = 0;
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
        this.desc = desc;
        this.avatar = avatar;
        this.nickname = nickname;
        this.postContent = postContent;
    }
    
    @Override
    public void writeTo(O0000OOo output) {
        // ret is always written; every other field is written only when non-null.
        output.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            output.O000000o(this.errMsg, 1);
        }
        if (this.postId != null) {
            output.O000000o(this.postId, 2);
        }
        if (this.desc != null) {
            output.O000000o(this.desc, 3);
        }
        if (this.avatar != null) {
            output.O000000o(this.avatar, 4);
        }
        if (this.nickname != null) {
            output.O000000o(this.nickname, 5);
        }
        if (this.postContent != null) {
            output.O000000o(this.postContent, 6);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        // Every tag here is read with the flag false, ret included, whereas PublishTopImgRsp and
        // the Query rsp classes pass true for their tag 0 code.
        this.ret = input.O000000o(this.ret, 0, false);
        this.errMsg = input.O000000o(1, false);
        this.postId = input.O000000o(2, false);
        this.desc = input.O000000o(3, false);
        this.avatar = input.O000000o(4, false);
        this.nickname = input.O000000o(5, false);
        this.postContent = (SFeeds) input.O000000o(PublishRsp.cache_postContent, 6, false);
    }
    
    /**
     * ret is not preset here, unlike in the other constructors, but it is assigned from the
     * argument, so the result is the same.
     */
    public PublishRsp(int ret) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
    }
    
    public PublishRsp(int ret, String errMsg) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }
    
    public PublishRsp(int ret, String errMsg, String postId) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
    }
    
    public PublishRsp(int ret, String errMsg, String postId, String desc) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
        this.desc = desc;
    }
    
    public PublishRsp(int ret, String errMsg, String postId, String desc, String avatar) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
        this.desc = desc;
        this.avatar = avatar;
    }
    
    public PublishRsp(int ret, String errMsg, String postId, String desc, String avatar, String nickname) {
        this.errMsg = "";
        this.postId = "";
        this.desc = "";
        this.avatar = "";
        this.nickname = "";
        this.postContent = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
        this.desc = desc;
        this.avatar = avatar;
        this.nickname = nickname;
    }
    
    static {
        // The template is created once per class load and shared by every readFrom call.
        PublishRsp.cache_postContent = new SFeeds();
    }
}
