/*
 * Carries a first-level comment list response as a JCE struct: a result code and message, the
 * comments, the post id, a total count and an end flag under tags 0 to 5. writeTo and readFrom use
 * the same tag for each field, and the static one-element list lets readFrom decode tag 2 into
 * comment objects.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * *漫画评论列表回包*
 */
public final class SGetFirstLevelCommentListRsp extends JceStruct {

    public int ret = 0;
    public String errmsg = "";
    public ArrayList<STCommentInfo> list = null;
    public String postId = "";
    public int totalNum = 0;
    /**
     * Stored as an int and defaulting to 0, so a decoded message without tag 5 leaves it at
     * whatever value the object held before readFrom.
     */
    public int isEnd = 0;

    public SGetFirstLevelCommentListRsp() {
    }

    public SGetFirstLevelCommentListRsp(int ret) {
        this.ret = ret;
    }

    public SGetFirstLevelCommentListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetFirstLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetFirstLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list, String postId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.postId = postId;
    }

    public SGetFirstLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list, String postId, int totalNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.postId = postId;
        this.totalNum = totalNum;
    }

    public SGetFirstLevelCommentListRsp(int ret, String errmsg, ArrayList<STCommentInfo> list, String postId, int totalNum, int isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.postId = postId;
        this.totalNum = totalNum;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        // A null list is skipped, while an empty list is still written under tag 2.
        if (null != this.list) {
            _os.write(this.list, 2);
        }
        if (null != this.postId) {
            _os.write(this.postId, 3);
        }
        _os.write(this.totalNum, 4);
        _os.write(this.isEnd, 5);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // Can leave list null when tag 2 is absent, so check it before iterating.
        this.list = (ArrayList<STCommentInfo>) _is.read((Object) cache_list, 2, false);
        this.postId = _is.readString(3, false);
        this.totalNum = _is.read(this.totalNum, 4, false);
        this.isEnd = _is.read(this.isEnd, 5, false);

    }

    static ArrayList<STCommentInfo> cache_list;

    static {
        // The single placeholder element gives readFrom the element type for the list.
        cache_list = new ArrayList<>();
        STCommentInfo tt0 = new STCommentInfo();
        cache_list.add(tt0);
    }

    private static final long serialVersionUID = 0L;
}
