/*
 * Holds the content of one push response and maps it to JCE tags 0 to 8 in field declaration
 * order. writeTo writes all nine fields unconditionally. readFrom requires tags 0 to 4 (the two
 * ids, the short wait time, the type byte and the content bytes), while tags 5 to 8 are optional
 * and fall back to the fields' current values. Each constructor fills a prefix of the fields in
 * tag order, from wAppId alone up to all nine.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushRespnoseContent extends JceStruct {
    /**
     * Type template for tag 4: it makes the stream decode a byte array, and vContent receives
     * whatever that read returns.
     */
    static byte[] cache_vContent;
    static int cache_eWaitPushType;
    private static final long serialVersionUID = 0;
    public short wAppId = (short) 0;
    public short wTabId = (short) 0;
    /**
     * wWaitPushTime (short, tag 2) and iWaitPushTime (int, tag 8) are separate fields on the wire,
     * and setting one does not change the other.
     */
    public short wWaitPushTime = (short) 0;
    public byte cType = (byte) 0;
    public byte[] vContent = null;
    public short wStatusCode = (short) 0;
    public int iLastRecvTime = 0;
    public int eWaitPushType = 0;
    public int iWaitPushTime = 0;

    static {
        cache_vContent = new byte[1];
        cache_vContent[0] = (byte) 0;
        cache_eWaitPushType = 0;
    }

    public PushRespnoseContent() {
    }

    public PushRespnoseContent(short wAppId) {
        this.wAppId = wAppId;
    }

    public PushRespnoseContent(short wAppId, short wTabId) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType, byte[] vContent) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
    }

    /**
     * This is the first constructor to fill an optional tag (5, wStatusCode). The shorter
     * constructors leave every optional field at 0.
     */
    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType, byte[] vContent, short wStatusCode) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType, byte[] vContent, short wStatusCode, int iLastRecvTime) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
        this.iLastRecvTime = iLastRecvTime;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType, byte[] vContent, short wStatusCode, int iLastRecvTime, int eWaitPushType) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
        this.iLastRecvTime = iLastRecvTime;
        this.eWaitPushType = eWaitPushType;
    }

    public PushRespnoseContent(short wAppId, short wTabId, short wWaitPushTime, byte cType, byte[] vContent, short wStatusCode, int iLastRecvTime, int eWaitPushType, int iWaitPushTime) {
        this.wAppId = wAppId;
        this.wTabId = wTabId;
        this.wWaitPushTime = wWaitPushTime;
        this.cType = cType;
        this.vContent = vContent;
        this.wStatusCode = wStatusCode;
        this.iLastRecvTime = iLastRecvTime;
        this.eWaitPushType = eWaitPushType;
        this.iWaitPushTime = iWaitPushTime;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.wAppId, 0);
        output.write(this.wTabId, 1);
        output.write(this.wWaitPushTime, 2);
        output.write(this.cType, 3);
        // Tag 4 is written unconditionally, matching readFrom's requirement for it.
        output.write(this.vContent, 4);
        output.write(this.wStatusCode, 5);
        output.write(this.iLastRecvTime, 6);
        output.write(this.eWaitPushType, 7);
        output.write(this.iWaitPushTime, 8);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.wAppId = input.read(this.wAppId, 0, true);
        this.wTabId = input.read(this.wTabId, 1, true);
        this.wWaitPushTime = input.read(this.wWaitPushTime, 2, true);
        this.cType = input.read(this.cType, 3, true);
        // Tags 0 to 4 are required, so an input lacking any of them fails to decode instead of
        // leaving defaults in place. The reads run in ascending tag order, the same order writeTo
        // uses.
        this.vContent = (byte[]) input.read(cache_vContent, 4, true);
        // From here on every tag is optional. A message without tags 5 to 8 still decodes, and
        // those fields keep the value they had before readFrom.
        this.wStatusCode = input.read(this.wStatusCode, 5, false);
        this.iLastRecvTime = input.read(this.iLastRecvTime, 6, false);
        this.eWaitPushType = input.read(this.eWaitPushType, 7, false);
        this.iWaitPushTime = input.read(this.iWaitPushTime, 8, false);
    }
}
