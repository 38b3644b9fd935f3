/*
 * Holds one STCommentInfo under tag 0 and a list of STCommentInfo under tag 1 for JCE encoding.
 * writeTo skips either one when it is null. readFrom decodes both as optional through static
 * prototypes, and the list prototype gets its single element in the static block at the end.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STSecondLevelComment extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype values used by the stream to decode nested fields.
    static STCommentInfo cache_secondLevelComment = new STCommentInfo();
    static ArrayList<STCommentInfo> cache_list = new ArrayList();
    public STCommentInfo secondLevelComment = null;
    public ArrayList<STCommentInfo> list = null;

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.secondLevelComment != null) {
            out.write(this.secondLevelComment, 0);
        }

        if (this.list != null) {
            out.write(this.list, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.secondLevelComment = (STCommentInfo) in.read(cache_secondLevelComment, 0, false);
        // Both reads pass prototypes rather than the current fields. As a result, a list set
        // earlier by a constructor is replaced by whatever the stream returns for tag 1.
        this.list = (ArrayList) in.read((Object) cache_list, 1, false);
    }

    public STSecondLevelComment(STCommentInfo secondLevelComment, ArrayList<STCommentInfo> list) {
        this.secondLevelComment = secondLevelComment;
        this.list = list;
    }

    public STSecondLevelComment(STCommentInfo secondLevelComment) {
        this.secondLevelComment = secondLevelComment;
    }

    public STSecondLevelComment() {
    }

    static {
        STCommentInfo info = new STCommentInfo();
        cache_list.add(info);
    }
}
