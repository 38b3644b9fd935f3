/*
 * Mirrors the fragment request as its answer struct, carrying the same request type, URL, fragment
 * key, sequence number and expected offset plus a content length, but no user info. writeTo and
 * readFrom use tags 0 to 5 in the same order, and every tag is required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerFragResponse extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This is tag 0 here and tag 1 in BrokerFragRequest, so any code that copies values between
     * the two types must match fields by name, not by tag number.
     */
    public byte cReqType = 0;
    public String sUrl = "";
    public String sFragKey = "";
    public byte cSeqNum = 0;
    public int iExpectOffset = 0;
    /**
     * Tag 5 is the only field with no counterpart in the request, and because it is required, a
     * response without it fails to decode.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.cReqType, 0);
        _os.write(this.sUrl, 1);
        _os.write(this.sFragKey, 2);
        _os.write(this.cSeqNum, 3);
        _os.write(this.iExpectOffset, 4);
        _os.write(this.iRspContentLen, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // For primitive fields the first argument is only a default value, not a template; because
        // the tag is required, the value stored on success is always the one read from the stream.
        this.cReqType = _is.read(this.cReqType, 0, true);
        this.sUrl = _is.readString(1, true);
        this.sFragKey = _is.readString(2, true);
        this.cSeqNum = _is.read(this.cSeqNum, 3, true);
        this.iExpectOffset = _is.read(this.iExpectOffset, 4, true);
        this.iRspContentLen = _is.read(this.iRspContentLen, 5, true);
    }
}
