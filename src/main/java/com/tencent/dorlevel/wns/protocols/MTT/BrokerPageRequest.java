package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * The three fields are numbered 0 to 2. vPostData is a raw byte array and goes last at number 2.
 */
public final class BrokerPageRequest extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.stUserInfo, 0);
        _os.O000000o(this.stRequestParam, 1);
        _os.O000000o(this.vPostData, 2);
    }

    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    /**
     * This is the one-byte sample for vPostData. The static block sets it to zero, and all
     * instances share it.
     */
    static byte[] cache_vPostData = new byte[1];

    static {
        cache_vPostData[0] = 0;
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.stUserInfo = (BrokerUserInfo) _is.O000000o(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) _is.O000000o(cache_stRequestParam, 1, true);
        this.vPostData = (byte[]) _is.O000000o(cache_vPostData, 2, true);
    }
}
