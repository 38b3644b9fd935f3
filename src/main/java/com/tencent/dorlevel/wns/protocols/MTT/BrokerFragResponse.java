package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * This mirrors BrokerFragRequest without stUserInfo, so each shared field sits one number lower.
 * For example, cReqType is 0 here but 1 in the request, and iExpectOffset is 4 here instead of 5.
 * iRspContentLen takes number 5.
 */
public final class BrokerFragResponse extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public byte cReqType = 0;
    public String sUrl = "";
    public String sFragKey = "";
    public byte cSeqNum = 0;
    public int iExpectOffset = 0;
    public int iRspContentLen = 0;

    public BrokerFragResponse() {

    }

    public BrokerFragResponse(byte cReqType) {
        this.cReqType = cReqType;
    }

    public BrokerFragResponse(byte cReqType, String sUrl) {
        this.cReqType = cReqType;
        this.sUrl = sUrl;
    }

    public BrokerFragResponse(byte cReqType, String sUrl, String sFragKey) {
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
    }

    public BrokerFragResponse(byte cReqType, String sUrl, String sFragKey, byte cSeqNum) {
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
        this.cSeqNum = cSeqNum;
    }

    public BrokerFragResponse(byte cReqType, String sUrl, String sFragKey, byte cSeqNum, int iExpectOffset) {
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
        this.cSeqNum = cSeqNum;
        this.iExpectOffset = iExpectOffset;
    }

    public BrokerFragResponse(byte cReqType, String sUrl, String sFragKey, byte cSeqNum, int iExpectOffset, int iRspContentLen) {
        this.cReqType = cReqType;
        this.sUrl = sUrl;
        this.sFragKey = sFragKey;
        this.cSeqNum = cSeqNum;
        this.iExpectOffset = iExpectOffset;
        this.iRspContentLen = iRspContentLen;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O00000Oo(this.cReqType, 0);
        _os.O000000o(this.sUrl, 1);
        _os.O000000o(this.sFragKey, 2);
        _os.O00000Oo(this.cSeqNum, 3);
        _os.O000000o(this.iExpectOffset, 4);
        _os.O000000o(this.iRspContentLen, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.cReqType = _is.O000000o(this.cReqType, 0, true);
        this.sUrl = _is.O000000o(1, true);
        this.sFragKey = _is.O000000o(2, true);
        this.cSeqNum = _is.O000000o(this.cSeqNum, 3, true);
        this.iExpectOffset = _is.O000000o(this.iExpectOffset, 4, true);
        this.iRspContentLen = _is.O000000o(this.iRspContentLen, 5, true);
    }
}
