/*
 * Holds a reply to a second-level comment list request and converts it to and from the JCE tagged
 * binary format. writeTo emits tags 0 to 5 in field order, and readFrom reads the same tags back,
 * so both methods must keep identical tag numbers for each field. The two static cache fields are
 * shared by every instance. They serve only as type templates handed to the input stream when
 * decoding the nested comment object and the list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSecondLevelCommentListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances; readFrom passes it to the stream as the expected type for tag 2.
     */
    static STCommentInfo cache_commentInfo = new STCommentInfo();
    /**
     * The static block below gives it one element, because a JCE list read needs a sample entry to
     * know how to decode each element of tag 3.
     */
    static ArrayList<STSecondLevelComment> cache_list = new ArrayList<>();
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;
    public ArrayList<STSecondLevelComment> list;
    public int totalNum;
    public int isEnd;

    /**
     * Each constructor first sets every field to its default (0, empty string or null) and then
     * overwrites only the leading fields it receives. For example, new
     * SGetSecondLevelCommentListRsp(5, "x") leaves commentInfo and list null and totalNum and
     * isEnd at 0.
     */
    public SGetSecondLevelCommentListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
    }

    public SGetSecondLevelCommentListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
    }

    public SGetSecondLevelCommentListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetSecondLevelCommentListRsp(int ret, String errmsg, STCommentInfo commentInfo) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
    }

    public SGetSecondLevelCommentListRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STSecondLevelComment> list) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
        this.list = list;
    }

    public SGetSecondLevelCommentListRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STSecondLevelComment> list, int totalNum) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
        this.list = list;
        this.totalNum = totalNum;
    }

    public SGetSecondLevelCommentListRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STSecondLevelComment> list, int totalNum, int isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
        this.list = list;
        this.totalNum = totalNum;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Null objects are skipped rather than written, so their tag is simply absent from the
        // stream; the int fields are written every time, even when 0.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        if (this.commentInfo != null) {
            _os.write(this.commentInfo, 2);
        }

        if (this.list != null) {
            _os.write(this.list, 3);
        }

        _os.write(this.totalNum, 4);
        _os.write(this.isEnd, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field values serve as defaults, and because required is false, an absent int
        // tag leaves the field unchanged.
        this.ret = _is.read(this.ret, 0, false);
        // No fallback value is passed for strings, so the result for a missing tag 1 comes from
        // readString alone, not from the field's earlier value.
        this.errmsg = _is.readString(1, false);
        this.commentInfo = (STCommentInfo)_is.read(cache_commentInfo, 2, false);
        // The raw ArrayList cast is unchecked; the element type comes from the sample entry in
        // cache_list.
        this.list = (ArrayList)_is.read((Object)cache_list, 3, false);
        this.totalNum = _is.read(this.totalNum, 4, false);
        this.isEnd = _is.read(this.isEnd, 5, false);
    }

    static {
        // Runs once at class initialisation, so cache_list already holds its sample entry when
        // readFrom first uses it.
        cache_list.add(new STSecondLevelComment());
    }
}
