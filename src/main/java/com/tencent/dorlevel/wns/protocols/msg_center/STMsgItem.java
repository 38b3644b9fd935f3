/*
 * Moves a message entry through the JCE tagged binary format: a sender, a time, comment ids and
 * text, extra text, a kind, the numbers of liking users with their count, and a sequence value.
 * writeTo emits tags 0 to 11 in order and readFrom reads the same tags, so a field's tag must
 * match in both methods. The liker list is decoded with a shared static template.
 */
package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STMsgItem extends JceStruct {
    /**
     * Static template whose single 0L element only tells the stream that tag 9 holds a list of
     * longs; all instances share it.
     */
    static ArrayList<Long> cache_vecLikeUinList = new ArrayList();

    static {
        cache_vecLikeUinList.add(Long.valueOf(0));
    }

    public long fromUin = 0;
    public long ctime = 0;
    public String commentId = "";
    public int isDeleted = 0;
    public String commentContent = "";
    public String parentId = "";
    public String targetId = "";
    public String extendInfo = "";
    public int type = 0;
    /**
     * Null by default, so tag 9 is left out of the output until a list is assigned.
     */
    public ArrayList<Long> vecLikeUinList = null;
    public long likeUinCount = 0;
    public long sequence = 0;

    public STMsgItem() {
    }

    public STMsgItem(long fromUin, long ctime, String commentId, int isDeleted, String commentContent, String parentId,
            String targetId, String extendInfo, int type, ArrayList<Long> vecLikeUinList, long likeUinCount,
            long sequence) {
        this.fromUin = fromUin;
        this.ctime = ctime;
        this.commentId = commentId;
        this.isDeleted = isDeleted;
        this.commentContent = commentContent;
        this.parentId = parentId;
        this.targetId = targetId;
        this.extendInfo = extendInfo;
        this.type = type;
        this.vecLikeUinList = vecLikeUinList;
        this.likeUinCount = likeUinCount;
        this.sequence = sequence;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // fromUin and ctime, and later isDeleted, type, likeUinCount and sequence, are primitives
        // and so are always written; a zero sender still appears as tag 0.
        jceOutputStream.write(this.fromUin, 0);
        jceOutputStream.write(this.ctime, 1);
        if (this.commentId != null) {
            jceOutputStream.write(this.commentId, 2);
        }
        jceOutputStream.write(this.isDeleted, 3);
        if (this.commentContent != null) {
            jceOutputStream.write(this.commentContent, 4);
        }
        if (this.parentId != null) {
            jceOutputStream.write(this.parentId, 5);
        }
        if (this.targetId != null) {
            jceOutputStream.write(this.targetId, 6);
        }
        if (this.extendInfo != null) {
            jceOutputStream.write(this.extendInfo, 7);
        }
        jceOutputStream.write(this.type, 8);
        if (this.vecLikeUinList != null) {
            jceOutputStream.write(this.vecLikeUinList, 9);
        }
        // likeUinCount is written as its own field, separate from the list at tag 9, and nothing
        // here keeps it equal to the list size.
        jceOutputStream.write(this.likeUinCount, 10);
        jceOutputStream.write(this.sequence, 11);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.fromUin = jceInputStream.read(this.fromUin, 0, false);
        this.ctime = jceInputStream.read(this.ctime, 1, false);
        this.commentId = jceInputStream.readString(2, false);
        this.isDeleted = jceInputStream.read(this.isDeleted, 3, false);
        this.commentContent = jceInputStream.readString(4, false);
        this.parentId = jceInputStream.readString(5, false);
        this.targetId = jceInputStream.readString(6, false);
        this.extendInfo = jceInputStream.readString(7, false);
        this.type = jceInputStream.read(this.type, 8, false);
        // The result is cast to a raw ArrayList and stored, so the element type rests on the
        // template's Long element.
        this.vecLikeUinList = (ArrayList) jceInputStream.read(cache_vecLikeUinList, 9, false);
        this.likeUinCount = jceInputStream.read(this.likeUinCount, 10, false);
        this.sequence = jceInputStream.read(this.sequence, 11, false);
    }
}
