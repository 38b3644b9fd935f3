/*
 * Builds the request that reports a pushed comment. It carries the same six kinds of fields as the
 * praise request, but with a different tag layout: comment detail at tag 0, comment id at 1, op at
 * 2, session at 3, target uin at 4 and type at 5. Constructors take their arguments in that tag
 * order, so the session comes fourth here rather than first. writeTo and readFrom must keep these
 * numbers in step with the peer.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;

public final class SReportPushCommentReq extends JceStruct {
    /**
     * Templates used by readFrom to decode the nested structs at tags 0 and 3.
     */
    static STCommentFromDetail cache_dst = new STCommentFromDetail();
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String commentId;
    public STCommentFromDetail dst;
    public int op;
    public SUinSession session;
    public long toUin;
    public int type;

    /**
     * With these defaults, writeTo emits commentId at tag 1 as an empty string and skips tags 0
     * and 3, because dst and session start as null.
     */
    public SReportPushCommentReq() {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
    }

    public SReportPushCommentReq(STCommentFromDetail dst) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
    }

    public SReportPushCommentReq(STCommentFromDetail dst, String commentId) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
        this.commentId = commentId;
    }

    public SReportPushCommentReq(STCommentFromDetail dst, String commentId, int op) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
    }

    /**
     * Every constructor resets all six fields before assigning, so this one leaves toUin and type
     * at 0 and sets session last.
     */
    public SReportPushCommentReq(STCommentFromDetail dst, String commentId, int op, SUinSession session) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
        this.session = session;
    }

    public SReportPushCommentReq(STCommentFromDetail dst, String commentId, int op, SUinSession session, long toUin) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
        this.session = session;
        this.toUin = toUin;
    }

    public SReportPushCommentReq(STCommentFromDetail dst, String commentId, int op, SUinSession session, long toUin, int type) {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
        this.session = session;
        this.toUin = toUin;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        // dst, commentId and session are each written only when non-null, while op, toUin and type
        // always are; a fully default request therefore carries tags 1, 2, 4 and 5.
        if (this.dst != null) {
            bo.write(this.dst, 0);
        }
        if (this.commentId != null) {
            bo.write(this.commentId, 1);
        }
        bo.write(this.op, 2);
        if (this.session != null) {
            bo.write(this.session, 3);
        }
        bo.write(this.toUin, 4);
        bo.write(this.type, 5);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // Reads follow the tag order of writeTo: dst uses cache_dst, commentId is replaced by
        // readString's result, and op keeps its current value if tag 2 is missing.
        this.dst = (STCommentFromDetail) bs.read(cache_dst, 0, false);
        this.commentId = bs.readString(1, false);
        this.op = bs.read(this.op, 2, false);
        // The session sits at tag 3 here, not 0 as in the other requests, so it is read with that
        // number against cache_session.
        this.session = (SUinSession) bs.read(cache_session, 3, false);
        this.toUin = bs.read(this.toUin, 4, false);
        this.type = bs.read(this.type, 5, false);
    }
}
