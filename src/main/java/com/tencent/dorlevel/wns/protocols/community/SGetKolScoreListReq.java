/*
 * A request for a paged score list. It holds session, pushStatus, scoreDate, scoreUin, pageId and
 * pageSize at JCE tags 0 to 5. Paging starts at page 1 with 20 entries. Those defaults also
 * survive readFrom when tag 4 or 5 is absent, because each int read is given the current value as
 * its fallback. A null session or scoreDate is left out on write; the numbers are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetKolScoreListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    /**
     * These non-zero defaults are sent unless a constructor overrides them. For example, new
     * SGetKolScoreListReq(session, 0) writes pushStatus 0, pageId 1 and pageSize 20.
     */
    public int pageId = 1;
    public int pageSize = 20;
    public int pushStatus = 0;
    public String scoreDate = "";
    /**
     * Written as a long at tag 3.
     */
    public long scoreUin = 0;
    public SUinSession session = null;

    public SGetKolScoreListReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (session != null) {
            out.write(session, 0);
        }
        // The tags go up in step with the write order, and readFrom must keep the same numbers for
        // each field.
        out.write(pushStatus, 1);
        if (scoreDate != null) {
            out.write(scoreDate, 2);
        }
        out.write(scoreUin, 3);
        out.write(pageId, 4);
        out.write(pageSize, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
        pushStatus = in.read(pushStatus, 1, false);
        // scoreDate gets no fallback value, so the result of the read replaces the empty-string
        // default whether or not tag 2 is there.
        scoreDate = in.readString(2, false);
        scoreUin = in.read(scoreUin, 3, false);
        // If tag 4 is missing, pageId stays at its current value, which is 1 on a fresh instance.
        pageId = in.read(pageId, 4, false);
        pageSize = in.read(pageSize, 5, false);
    }

    public SGetKolScoreListReq(SUinSession session) {
        this.session = session;
    }

    public SGetKolScoreListReq(SUinSession session, int pushStatus) {
        this.session = session;
        this.pushStatus = pushStatus;
    }

    public SGetKolScoreListReq(SUinSession session, int pushStatus, String scoreDate) {
        this.session = session;
        this.pushStatus = pushStatus;
        this.scoreDate = scoreDate;
    }

    public SGetKolScoreListReq(SUinSession session, int pushStatus, String scoreDate, long scoreUin) {
        this.session = session;
        this.pushStatus = pushStatus;
        this.scoreDate = scoreDate;
        this.scoreUin = scoreUin;
    }

    public SGetKolScoreListReq(SUinSession session, int pushStatus, String scoreDate, long scoreUin, int pageId) {
        this.session = session;
        this.pushStatus = pushStatus;
        this.scoreDate = scoreDate;
        this.scoreUin = scoreUin;
        this.pageId = pageId;
    }

    /**
     * The arguments follow tags 0 to 5. Shorter constructors leave pageId at 1 and pageSize at 20.
     */
    public SGetKolScoreListReq(SUinSession session, int pushStatus, String scoreDate, long scoreUin, int pageId, int pageSize) {
        this.session = session;
        this.pushStatus = pushStatus;
        this.scoreDate = scoreDate;
        this.scoreUin = scoreUin;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }
}
