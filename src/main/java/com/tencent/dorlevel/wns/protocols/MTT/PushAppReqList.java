/*
 * Carries one per-application entry of a push request and serialises it in JCE tag form. writeTo
 * always emits tags 0, 2 and 4, and emits the two byte arrays and the nested BrokerDisplayInfo
 * only when they are non-null. readFrom requires only tag 0 (wAppId) and passes each field's
 * current value as the fallback for the optional tags. The static cache_ fields are fixed
 * templates that tell the stream which type to decode for tags 1, 3 and 5.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAppReqList extends JceStruct {
    static byte[] cache_sFeatureString;
    static byte[] cache_vData;
    static BrokerDisplayInfo cache_stDisplayInfo;
    private static final long serialVersionUID = 0;
    public short wAppId = (short) 0;
    /**
     * Defaults to 1, not 0, and that value is the fallback readFrom passes when tag 2 is missing
     * on a fresh instance.
     */
    public byte bValidCookie = (byte) 1;
    public int iLastRecvTime = 0;
    public byte[] sFeatureString = null;
    public byte[] vData = null;
    public BrokerDisplayInfo stDisplayInfo = null;

    static {
        cache_vData = new byte[1];
        cache_vData[0] = (byte) 0;
        cache_stDisplayInfo = new BrokerDisplayInfo();
        cache_sFeatureString = new byte[1];
        cache_sFeatureString[0] = (byte) 0;
    }

    public PushAppReqList() {
    }

    public PushAppReqList(short wAppId) {
        this.wAppId = wAppId;
    }

    /**
     * Constructor arguments run wAppId, vData, bValidCookie, stDisplayInfo, iLastRecvTime,
     * sFeatureString, which matches tags 0 to 5 rather than the field declaration order. Each
     * longer constructor adds one trailing argument.
     */
    public PushAppReqList(short wAppId, byte[] vData) {
        this.wAppId = wAppId;
        this.vData = vData;
    }

    public PushAppReqList(short wAppId, byte[] vData, byte bValidCookie) {
        this.wAppId = wAppId;
        this.vData = vData;
        this.bValidCookie = bValidCookie;
    }

    public PushAppReqList(short wAppId, byte[] vData, byte bValidCookie, BrokerDisplayInfo stDisplayInfo) {
        this.wAppId = wAppId;
        this.vData = vData;
        this.bValidCookie = bValidCookie;
        this.stDisplayInfo = stDisplayInfo;
    }

    public PushAppReqList(short wAppId, byte[] vData, byte bValidCookie, BrokerDisplayInfo stDisplayInfo, int iLastRecvTime) {
        this.wAppId = wAppId;
        this.vData = vData;
        this.bValidCookie = bValidCookie;
        this.stDisplayInfo = stDisplayInfo;
        this.iLastRecvTime = iLastRecvTime;
    }

    public PushAppReqList(short wAppId, byte[] vData, byte bValidCookie, BrokerDisplayInfo stDisplayInfo, int iLastRecvTime, byte[] sFeatureString) {
        this.wAppId = wAppId;
        this.vData = vData;
        this.bValidCookie = bValidCookie;
        this.stDisplayInfo = stDisplayInfo;
        this.iLastRecvTime = iLastRecvTime;
        this.sFeatureString = sFeatureString;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.wAppId, 0);
        if (this.vData != null) {
            output.write(this.vData, 1);
        }
        output.write(this.bValidCookie, 2);
        // A null nested struct is left out rather than written as an empty struct, so tag 3 is
        // simply absent on the wire.
        if (this.stDisplayInfo != null) {
            output.write(this.stDisplayInfo, 3);
        }
        output.write(this.iLastRecvTime, 4);
        if (this.sFeatureString != null) {
            output.write(this.sFeatureString, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.wAppId = input.read(this.wAppId, 0, true);
        this.vData = (byte[]) input.read(cache_vData, 1, false);
        this.bValidCookie = input.read(this.bValidCookie, 2, false);
        // The shared cache_stDisplayInfo is passed only so the stream knows to decode a
        // BrokerDisplayInfo at tag 3. The result is cast back and stored in stDisplayInfo.
        this.stDisplayInfo = (BrokerDisplayInfo) input.read(cache_stDisplayInfo, 3, false);
        this.iLastRecvTime = input.read(this.iLastRecvTime, 4, false);
        this.sFeatureString = (byte[]) input.read(cache_sFeatureString, 5, false);
    }
}
