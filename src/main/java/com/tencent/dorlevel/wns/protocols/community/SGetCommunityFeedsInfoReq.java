/*
 * Request for one community feed. It carries a session, a feedsId string and three int options as
 * JCE tags 0 through 4. writeTo skips null references but always writes the three ints. readFrom
 * reads every tag as optional and passes each int's current value as its fallback. The session
 * decodes through the shared cache_session template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityFeedsInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    /**
     * feedsId is a string here, unlike the Long ids in SGetCommunityFeedsListReq.
     */
    public SUinSession session = null;
    public String feedsId = "";
    /**
     * These three options are declared as int, not boolean, so they go on the wire as integers.
     * The code puts no range on them.
     */
    public int isSimpleMode = 0;
    public int isNeedSerial = 0;
    public int isSaveHistory = 0;

    public SGetCommunityFeedsInfoReq() {
    }

    public SGetCommunityFeedsInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId) {
        this.session = session;
        this.feedsId = feedsId;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode, int isNeedSerial) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
        this.isNeedSerial = isNeedSerial;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode, int isNeedSerial, int isSaveHistory) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
        this.isNeedSerial = isNeedSerial;
        this.isSaveHistory = isSaveHistory;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 1 are omitted when null. Tags 2, 3 and 4 are always sent.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.feedsId != null) {
            out.write(this.feedsId, 1);
        }
        // Because the ints are unconditional, a request built with only a session and id still
        // sends 0 for isSimpleMode, isNeedSerial and isSaveHistory.
        out.write(this.isSimpleMode, 2);
        out.write(this.isNeedSerial, 3);
        out.write(this.isSaveHistory, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.feedsId = in.readString(1, false);
        // Each option keeps its current value when its tag is missing. On a fresh instance that
        // value is 0.
        this.isSimpleMode = in.read(this.isSimpleMode, 2, false);
        this.isNeedSerial = in.read(this.isNeedSerial, 3, false);
        this.isSaveHistory = in.read(this.isSaveHistory, 4, false);
    }
}
