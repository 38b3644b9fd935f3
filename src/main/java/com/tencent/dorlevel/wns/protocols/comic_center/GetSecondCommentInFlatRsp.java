/*
 * Holds a reply made of a status code and message, one STCommentInfo, a list of STCommentInfo
 * entries, a total count and an end flag, encoded as a JCE tagged struct at tags 0 to 5. writeTo
 * emits the tags in ascending order and skips the three reference fields when they are null.
 * readFrom reads the same tags back, and every one of them is optional. The static templates are
 * shared by all instances and only tell the decoder which types to build.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSecondCommentInFlatRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These decoding templates are set once in the static block and passed to readFrom. They never
     * hold decoded data themselves.
     */
    static STCommentInfo cache_commentInfo;
    static ArrayList<STCommentInfo> cache_list;
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;
    public ArrayList<STCommentInfo> list;
    public int totalNum;
    public int isEnd;

    public GetSecondCommentInFlatRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
    }

    /**
     * Each constructor below starts from the same defaults as the no-argument one, then overwrites
     * a leading run of fields in tag order. A field can only be set here if every earlier one is
     * given too; the rest stay 0, empty or null.
     */
    public GetSecondCommentInFlatRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
    }

    public GetSecondCommentInFlatRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.list = null;
        this.totalNum = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetSecondCommentInFlatRsp(int ret, String errmsg, STCommentInfo commentInfo) {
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

    public GetSecondCommentInFlatRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STCommentInfo> list) {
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

    public GetSecondCommentInFlatRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STCommentInfo> list, int totalNum) {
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

    public GetSecondCommentInFlatRsp(int ret, String errmsg, STCommentInfo commentInfo, ArrayList<STCommentInfo> list, int totalNum, int isEnd) {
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
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        // errmsg, commentInfo and list are written only when non-null, so a null field produces no
        // tag at all rather than an empty value.
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        if (this.commentInfo != null) {
            outputStream.write(this.commentInfo, 2);
        }
        if (this.list != null) {
            outputStream.write(this.list, 3);
        }
        // totalNum and isEnd are always written, so even a default object carries tags 4 and 5
        // with value 0.
        outputStream.write(this.totalNum, 4);
        outputStream.write(this.isEnd, 5);
    }

    static {
        // The list template holds one element because the decoder takes the element type from it;
        // this list is never written.
        cache_commentInfo = new STCommentInfo();
        cache_list = new ArrayList();
        cache_list.add(new STCommentInfo());
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Passing the current field as the default keeps its value when tag 0 is absent; for
        // example, a fresh object keeps ret at 0.
        this.ret = inputStream.read(this.ret, 0, false);
        // Unlike the int reads, no current value is passed here or for tags 2 and 3. An absent tag
        // therefore does not preserve the old errmsg, commentInfo or list.
        this.errmsg = inputStream.readString(1, false);
        this.commentInfo = (STCommentInfo) inputStream.read(cache_commentInfo, 2, false);
        this.list = (ArrayList) inputStream.read((Object) cache_list, 3, false);
        this.totalNum = inputStream.read(this.totalNum, 4, false);
        this.isEnd = inputStream.read(this.isEnd, 5, false);
    }
}
