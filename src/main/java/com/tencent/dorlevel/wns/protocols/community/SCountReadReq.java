/*
 * Carries a request made of a session struct, targetid, sClientIp and sPvId, encoded in the JCE
 * tagged format under tags 0 to 3. Every field is a reference, so writeTo skips any null one and
 * the reader then finds that tag absent. readFrom decodes the session through the shared
 * cache_session instance, so both methods depend on tag 0 holding an SUinSession.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountReadReq extends JceStruct {
    /**
     * One instance is shared by all requests and is never filled here. It is handed to the stream
     * so the stream knows which struct type to decode at tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String sClientIp;
    public String sPvId;
    public SUinSession session;
    public String targetid;

    public SCountReadReq() {
        this.session = null;
        this.targetid = "";
        this.sClientIp = "";
        this.sPvId = "";
    }

    public SCountReadReq(SUinSession session) {
        this.session = null;
        this.targetid = "";
        this.sClientIp = "";
        this.sPvId = "";
        this.session = session;
    }

    public SCountReadReq(SUinSession session, String targetid) {
        this.session = null;
        this.targetid = "";
        this.sClientIp = "";
        this.sPvId = "";
        this.session = session;
        this.targetid = targetid;
    }

    public SCountReadReq(SUinSession session, String targetid, String sClientIp) {
        this.session = null;
        this.targetid = "";
        this.sClientIp = "";
        this.sPvId = "";
        this.session = session;
        this.targetid = targetid;
        this.sClientIp = sClientIp;
    }

    /**
     * Arguments follow tag order. SCountReadReq(s, "t") leaves sClientIp and sPvId as "", and
     * writeTo still writes those empty strings, unlike null ones.
     */
    public SCountReadReq(SUinSession session, String targetid, String sClientIp, String sPvId) {
        this.session = null;
        this.targetid = "";
        this.sClientIp = "";
        this.sPvId = "";
        this.session = session;
        this.targetid = targetid;
        this.sClientIp = sClientIp;
        this.sPvId = sPvId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.targetid != null) {
            out.write(this.targetid, 1);
        }
        if (this.sClientIp != null) {
            out.write(this.sClientIp, 2);
        }
        if (this.sPvId != null) {
            out.write(this.sPvId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.targetid = in.readString(1, false);
        this.sClientIp = in.readString(2, false);
        this.sPvId = in.readString(3, false);
    }
}
