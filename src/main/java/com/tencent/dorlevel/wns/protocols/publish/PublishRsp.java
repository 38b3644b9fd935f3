/*
 * Outcome of a publish as a JCE struct: a status code and error message, the resulting postId,
 * then desc, avatar and nickname strings and an SFeeds body, on tags 2 to 6. writeTo skips any
 * null string or null body, and readFrom decodes tags 0 to 6 in order, using cache_postContent as
 * the template for the nested SFeeds.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

public final class PublishRsp extends JceStruct {
    static SFeeds cache_postContent = new SFeeds();
    public String avatar = "";
    public String desc = "";
    public String errMsg = "";
    public String nickname = "";
    public SFeeds postContent = null;
    public String postId = "";
    public int ret = 0;

    public PublishRsp() {
    }

    public PublishRsp(int ret, String errMsg, String postId, String desc, String avatar, String nickname, SFeeds postContent) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.postId = postId;
        this.desc = desc;
        this.avatar = avatar;
        this.nickname = nickname;
        this.postContent = postContent;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // ret is the only field written unconditionally; every other field is a reference and may
        // be absent from the encoding.
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 2);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 3);
        }
        if (this.avatar != null) {
            jceOutputStream.write(this.avatar, 4);
        }
        if (this.nickname != null) {
            jceOutputStream.write(this.nickname, 5);
        }
        if (this.postContent != null) {
            jceOutputStream.write(this.postContent, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // ret keeps its prior value when tag 0 is missing, because the current value is passed as
        // the default.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.postId = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.avatar = jceInputStream.readString(4, false);
        this.nickname = jceInputStream.readString(5, false);
        this.postContent = (SFeeds) jceInputStream.read(cache_postContent, 6, false);
    }
}
