package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Each field has a fixed number from 0 to 5. writeTo and readFrom must use the same number for the
 * same field, in the same order, or encoded data will not read back into the right fields.
 */
public final class BrokerFragRequest extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public byte cReqType = 0;
    public String sUrl = "";
    public String sFragKey = "";
    public byte cSeqNum = 0;
    public int iExpectOffset = 0;

    public BrokerFragRequest() {

    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo, byte cReqType) {
        this.stUserInfo = stUserInfo;
        this.cReqType = cReqType;
    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo, byte cReqType, String sUrl) {
        this.stUserInfo = stUserInfo;
        this.cReqType = cReqType;
        this.sUrl = sUrl;
    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo, byte cReqType, String sUrl, String sFragKey) {
        this.stUserInfo = stUserInfo;
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo, byte cReqType, String sUrl, String sFragKey, byte cSeqNum) {
        this.stUserInfo = stUserInfo;
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
        this.cSeqNum = cSeqNum;
    }

    public BrokerFragRequest(BrokerUserInfo stUserInfo, byte cReqType, String sUrl, String sFragKey, byte cSeqNum, int iExpectOffset) {
        this.stUserInfo = stUserInfo;
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
        this.cSeqNum = cSeqNum;
        this.iExpectOffset = iExpectOffset;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.stUserInfo, 0);
        _os.O00000Oo(this.cReqType, 1);
        _os.O000000o(this.sUrl, 2);
        _os.O000000o(this.sFragKey, 3);
        _os.O00000Oo(this.cSeqNum, 4);
        _os.O000000o(this.iExpectOffset, 5);
    }

    /**
     * This single static object is shared by every instance and passed to the reader on each
     * readFrom, so changes to it would reach all reads.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Every field is read with the flag true, in the same order and with the same numbers as
        // writeTo.
        this.stUserInfo = (BrokerUserInfo) _is.O000000o(cache_stUserInfo, 0, true);
        this.cReqType = _is.O000000o(this.cReqType, 1, true);
        this.sUrl = _is.O000000o(2, true);
        this.sFragKey = _is.O000000o(3, true);
        this.cSeqNum = _is.O000000o(this.cSeqNum, 4, true);
        this.iExpectOffset = _is.O000000o(this.iExpectOffset, 5, true);
    }
}
