/*
 * Holds one fragment request as a tagged JCE struct: writeTo emits six fields under tags 0 to 5,
 * and readFrom decodes them from the same tags, so the two methods must keep matching tag numbers
 * for the other side to read what this side wrote. Every tag is read as required, so a message
 * missing any one of them cannot be decoded into this type. The constructors fill fields from left
 * to right and leave the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BrokerFragRequest extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Tag 0 here, but the response struct has no user info, so each response tag sits one lower
     * than the matching request tag.
     */
    public BrokerUserInfo stUserInfo = null;
    public byte cReqType = 0;
    public String sUrl = "";
    public String sFragKey = "";
    public byte cSeqNum = 0;
    public int iExpectOffset = 0;

    public BrokerFragRequest() {

    }

    /**
     * Each wider constructor sets one more field in tag order, and fields not passed keep the
     * defaults above; for example, new BrokerFragRequest(info, (byte) 2) leaves sUrl and sFragKey
     * as empty strings and cSeqNum and iExpectOffset at 0.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUserInfo, 0);
        _os.write(this.cReqType, 1);
        _os.write(this.sUrl, 2);
        _os.write(this.sFragKey, 3);
        _os.write(this.cSeqNum, 4);
        _os.write(this.iExpectOffset, 5);
    }

    /**
     * One static template, shared by all instances, that readFrom hands to the reader so it knows
     * which struct type to decode at tag 0.
     */
    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (BrokerUserInfo) _is.read(cache_stUserInfo, 0, true);
        this.cReqType = _is.read(this.cReqType, 1, true);
        this.sUrl = _is.readString(2, true);
        this.sFragKey = _is.readString(3, true);
        this.cSeqNum = _is.read(this.cSeqNum, 4, true);
        this.iExpectOffset = _is.read(this.iExpectOffset, 5, true);
    }
}
