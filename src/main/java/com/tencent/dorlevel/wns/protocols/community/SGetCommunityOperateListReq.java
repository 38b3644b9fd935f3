/*
 * Encodes a request for an operate list, holding an optional session at tag 0 and an int dataFrom
 * at tag 1. writeTo leaves out a null session. readFrom reads both tags as optional, and dataFrom
 * keeps its current value when tag 1 is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityOperateListReq extends JceStruct {
    static SUinSession sessionDefault;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public int dataFrom;

    public SGetCommunityOperateListReq() {
        this.session = null;
        this.dataFrom = 0;
    }

    public SGetCommunityOperateListReq(SUinSession session) {
        this.session = null;
        this.dataFrom = 0;
        this.session = session;
    }

    /**
     * Both fields are reset first, so the one-argument overload sends dataFrom as 0.
     */
    public SGetCommunityOperateListReq(SUinSession session, int dataFrom) {
        this.session = null;
        this.dataFrom = 0;
        this.session = session;
        this.dataFrom = dataFrom;
    }

    static {
        // Shared template for the struct read at tag 0, made once at class load.
        sessionDefault = new SUinSession();
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.dataFrom, 1);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.session = (SUinSession)jceInputStream.read(SGetCommunityOperateListReq.sessionDefault, 0, false);
        this.dataFrom = jceInputStream.read(this.dataFrom, 1, false);
    }
}
