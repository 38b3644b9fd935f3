/*
 * Encodes a request holding an optional session at tag 0 and an int seqId at tag 1. writeTo omits
 * a null session, and readFrom reads both tags as optional, with seqId falling back to its current
 * value when tag 1 is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityIconOperateInfoReq extends JceStruct {
    static SUinSession sessionDefault;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public int seqId;

    public SGetCommunityIconOperateInfoReq() {
        this.session = null;
        this.seqId = 0;
    }

    public SGetCommunityIconOperateInfoReq(SUinSession session) {
        this.session = null;
        this.seqId = 0;
        this.session = session;
    }

    public SGetCommunityIconOperateInfoReq(SUinSession session, int seqId) {
        this.session = null;
        this.seqId = 0;
        this.session = session;
        this.seqId = seqId;
    }

    static {
        // Created once at class load and shared; readFrom only passes it as the struct template
        // for tag 0.
        sessionDefault = new SUinSession();
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // seqId is written even at its default of 0.
        jceOutputStream.write(this.seqId, 1);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.session = (SUinSession)jceInputStream.read(SGetCommunityIconOperateInfoReq.sessionDefault, 0, false);
        this.seqId = jceInputStream.read(this.seqId, 1, false);
    }
}
