package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;

/**
 * Praise report request, numbered session 0, dst 1, commentId 2, op 3, toUin 4 and type 5.
 * SReportPushCommentReq has the same fields under different numbers, so the two cannot be mapped
 * onto each other by field number.
 */
public final class SReportPraiseReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    static STCommentFromDetail cache_dst = new STCommentFromDetail();
    private static final long serialVersionUID = 0;
    public String commentId;
    public STCommentFromDetail dst;
    public int op;
    public SUinSession session;
    public long toUin;
    public int type;

    public SReportPraiseReq() {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
    }

    /**
     * Each longer constructor adds one field in numbering order. Fields not passed keep the
     * defaults set first: null for objects, "" for commentId and 0 for the numbers.
     */
    public SReportPraiseReq(SUinSession session) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
    }

    public SReportPraiseReq(SUinSession session, STCommentFromDetail dst) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
        this.dst = dst;
    }

    public SReportPraiseReq(SUinSession session, STCommentFromDetail dst, String commentId) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
        this.dst = dst;
        this.commentId = commentId;
    }

    public SReportPraiseReq(SUinSession session, STCommentFromDetail dst, String commentId, int op) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
    }

    public SReportPraiseReq(SUinSession session, STCommentFromDetail dst, String commentId, int op, long toUin) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
        this.toUin = toUin;
    }

    public SReportPraiseReq(SUinSession session, STCommentFromDetail dst, String commentId, int op, long toUin, int type) {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
        this.session = session;
        this.dst = dst;
        this.commentId = commentId;
        this.op = op;
        this.toUin = toUin;
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        // The three reference fields are written only when non-null, so a request with a null dst
        // has no field 1. op, toUin and type are written every time.
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        if (this.dst != null) {
            bo.O000000o(this.dst, 1);
        }
        if (this.commentId != null) {
            bo.O000000o(this.commentId, 2);
        }
        bo.O000000o(this.op, 3);
        bo.O000000o(this.toUin, 4);
        bo.O000000o(this.type, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        // cache_session and cache_dst are static and shared by every instance. They are passed to
        // the reader in place of the current field values.
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.dst = (STCommentFromDetail) bs.O000000o(cache_dst, 1, false);
        this.commentId = bs.O000000o(2, false);
        this.op = bs.O000000o(this.op, 3, false);
        this.toUin = bs.O000000o(this.toUin, 4, false);
        this.type = bs.O000000o(this.type, 5, false);
    }
}
