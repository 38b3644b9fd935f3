/*
 * Pairs an SUinSession and an STxVideoInnerToken as a JCE struct under tags 0 and 1. The static
 * cache instances tell readFrom which class to decode each nested struct into.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRefreshTxVideoTokenReq extends JceStruct {
    static SUinSession cache_session;
    static STxVideoInnerToken cache_token;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public STxVideoInnerToken token = null;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.session != null) {
            baseAdapterPlugin.write(this.session, 0);
        }
        if (this.token != null) {
            baseAdapterPlugin.write(this.token, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Both reads are optional, and each cast matches the class of the cache template passed
        // for that tag.
        this.session = (SUinSession) baseData.read(cache_session, 0, false);
        this.token = (STxVideoInnerToken) baseData.read(cache_token, 1, false);
    }

    static {
        cache_session = new SUinSession();
        cache_token = new STxVideoInnerToken();
    }

    public SRefreshTxVideoTokenReq() {
    }

    public SRefreshTxVideoTokenReq(SUinSession session) {
        this.session = session;
    }

    public SRefreshTxVideoTokenReq(SUinSession session, STxVideoInnerToken token) {
        this.session = session;
        this.token = token;
    }
}
