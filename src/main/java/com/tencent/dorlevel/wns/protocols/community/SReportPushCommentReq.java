package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;

/**
 * Comment push report request, numbered dst 0, commentId 1, op 2, session 3, toUin 4 and type 5.
 * Here session is not first, as it is in the other requests.
 */
public final class SReportPushCommentReq extends O0000Oo0 {
    static STCommentFromDetail cache_dst = new STCommentFromDetail();
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String commentId;
    public STCommentFromDetail dst;
    public int op;
    public SUinSession session;
    public long toUin;
    public int type;

    public SReportPushCommentReq() {
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.session = null;
        this.toUin = 0;
        this.type = 0;
    }

    /**
     * Constructor parameters follow field numbering, so dst comes first and session fourth.
     * Anything not passed keeps the defaults assigned above it.
     */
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
    public void writeTo(O0000OOo bo) {
        // dst, commentId and session are skipped when null. op, toUin and type are always written,
        // so fields 2, 4 and 5 are present in every output.
        if (this.dst != null) {
            bo.O000000o(this.dst, 0);
        }
        if (this.commentId != null) {
            bo.O000000o(this.commentId, 1);
        }
        bo.O000000o(this.op, 2);
        if (this.session != null) {
            bo.O000000o(this.session, 3);
        }
        bo.O000000o(this.toUin, 4);
        bo.O000000o(this.type, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        // Reads use the same numbers as writeTo. cache_dst and cache_session are shared static
        // objects passed to the reader.
        this.dst = (STCommentFromDetail) bs.O000000o(cache_dst, 0, false);
        this.commentId = bs.O000000o(1, false);
        this.op = bs.O000000o(this.op, 2, false);
        this.session = (SUinSession) bs.O000000o(cache_session, 3, false);
        this.toUin = bs.O000000o(this.toUin, 4, false);
        this.type = bs.O000000o(this.type, 5, false);
    }
}
