/*
 * Builds the request that reports a praise action on a comment: session, comment detail, comment
 * id, op, target uin and type. These map to JCE tags 0 through 5 in field order. The three
 * reference fields are optional on both write and read, and the three numbers are always written.
 * Each constructor first resets every field to its default and then assigns its own arguments in
 * that same order, so a shorter constructor leaves the trailing fields at null, "" or 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;

public final class SReportPraiseReq extends JceStruct {
    /**
     * The two cache objects are passed to readFrom as type templates for the nested structs at
     * tags 0 and 1.
     */
    static SUinSession cache_session = new SUinSession();
    static STCommentFromDetail cache_dst = new STCommentFromDetail();
    private static final long serialVersionUID = 0;
    public String commentId;
    public STCommentFromDetail dst;
    public int op;
    public SUinSession session;
    public long toUin;
    public int type;

    /**
     * Defaults: session and dst null, commentId empty, op, toUin and type 0; with these, writeTo
     * emits tags 2 through 5 only.
     */
    public SReportPraiseReq() {
        this.session = null;
        this.dst = null;
        this.commentId = "";
        this.op = 0;
        this.toUin = 0;
        this.type = 0;
    }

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

    /**
     * Leaves type at 0; the six-argument form below is the only constructor that sets it.
     */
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
    public void writeTo(JceOutputStream bo) {
        // Null checks apply only to the reference fields; a null session or dst removes that tag
        // entirely, so the receiver sees it as absent rather than empty.
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        if (this.dst != null) {
            bo.write(this.dst, 1);
        }
        if (this.commentId != null) {
            bo.write(this.commentId, 2);
        }
        // op, toUin and type are written even when 0, so tags 3 to 5 are always present in output
        // from this class.
        bo.write(this.op, 3);
        bo.write(this.toUin, 4);
        bo.write(this.type, 5);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // Nested structs are decoded against the cache templates; a missing tag 0 or 1 yields the
        // reader's result for an absent optional field. Primitives missing from the stream keep
        // their current values.
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.dst = (STCommentFromDetail) bs.read(cache_dst, 1, false);
        this.commentId = bs.readString(2, false);
        this.op = bs.read(this.op, 3, false);
        this.toUin = bs.read(this.toUin, 4, false);
        this.type = bs.read(this.type, 5, false);
    }
}
