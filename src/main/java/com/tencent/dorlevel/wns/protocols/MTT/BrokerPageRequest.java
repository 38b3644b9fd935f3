/*
 * Describes a page request as a JCE struct holding user info, request parameters and a raw post
 * body, written and read under tags 0, 1 and 2, all of them required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerPageRequest extends JceStruct {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    /**
     * Tag 2 is encoded as a byte array; readFrom requires it, so a sender must always include the
     * tag, even when there is no post body.
     */
    public byte[] vPostData = null;

    public BrokerPageRequest() {

    }

    public BrokerPageRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerPageRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
    }

    public BrokerPageRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, byte[] vPostData) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.vPostData = vPostData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUserInfo, 0);
        _os.write(this.stRequestParam, 1);
        _os.write(this.vPostData, 2);
    }

    /**
     * Type templates for the reader, shared by every instance; the one-byte array only marks tag 2
     * as bytes.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    static byte[] cache_vPostData = new byte[1];

    static {
        cache_vPostData[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (BrokerUserInfo) _is.read(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) _is.read(cache_stRequestParam, 1, true);
        this.vPostData = (byte[]) _is.read(cache_vPostData, 2, true);
    }
}
