/*
 * Carries the reply to a publish call: an int result on tag 0, five strings on tags 1 to 5 and an
 * optional SFeeds payload on tag 6. writeTo and readFrom must agree on every tag number, so a
 * change on one side alone breaks decoding on the other. Constructors fill any field they are not
 * given with an empty string or a null payload, and readFrom overwrites all seven fields from the
 * stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishRsp extends JceStruct {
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
     * Assigns all seven fields after the defaults. A null argument is kept as null, so writeTo
     * then leaves that tag out, while an empty string is still written.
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
    public void writeTo(JceOutputStream output) {
        // ret is a primitive and always goes out. Each reference field is written only when
        // non-null, so the receiver sees a null field as an absent tag rather than an empty one.
        output.write(this.ret, 0);
        if (this.errMsg != null) {
            output.write(this.errMsg, 1);
        }
        if (this.postId != null) {
            output.write(this.postId, 2);
        }
        if (this.desc != null) {
            output.write(this.desc, 3);
        }
        if (this.avatar != null) {
            output.write(this.avatar, 4);
        }
        if (this.nickname != null) {
            output.write(this.nickname, 5);
        }
        if (this.postContent != null) {
            output.write(this.postContent, 6);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is read as optional. For ret, the current value is passed as the fallback, so
        // an absent tag 0 leaves whatever ret held before the call.
        this.ret = input.read(this.ret, 0, false);
        this.errMsg = input.readString(1, false);
        this.postId = input.readString(2, false);
        this.desc = input.readString(3, false);
        this.avatar = input.readString(4, false);
        this.nickname = input.readString(5, false);
        // The cached SFeeds only tells the decoder which struct type tag 6 holds, and the cast
        // matches that template.
        this.postContent = (SFeeds) input.read(PublishRsp.cache_postContent, 6, false);
    }
    
    /**
     * ret is assigned directly without a reset first. For example, new PublishRsp(3) yields ret 3,
     * five empty strings and no payload, so writeTo emits tags 0 to 5 and omits tag 6.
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
        // Built at class load, before any readFrom call can run, so the tag 6 template is already
        // set when decoding starts.
        PublishRsp.cache_postContent = new SFeeds();
    }
}
