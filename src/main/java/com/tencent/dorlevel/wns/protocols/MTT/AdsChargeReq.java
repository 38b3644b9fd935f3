/*
 * Carries a time-interval struct (tag 0) and a list of realtime key structs (tag 1) as a JCE
 * struct. Both fields start as null, and writeTo leaves out whichever one is still null. readFrom
 * decodes both with required set to false, relying on the static prototypes for the types.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsChargeReq extends JceStruct
{
    static ChargeTimeInterval cache_stChargeTimeInterval;
    /**
     * Prototype list holding one default AdsRealtimeStaticKey, used as the element sample when
     * decoding tag 1.
     */
    static ArrayList<AdsRealtimeStaticKey> cache_vAdsRealtimeStaticKey;
    private static final long serialVersionUID = 0;
    public ChargeTimeInterval stChargeTimeInterval;
    public ArrayList<AdsRealtimeStaticKey> vAdsRealtimeStaticKey;
    
    public AdsChargeReq() {
        this.stChargeTimeInterval = null;
        this.vAdsRealtimeStaticKey = null;
    }
    
    public AdsChargeReq(final ChargeTimeInterval stChargeTimeInterval) {
        this.stChargeTimeInterval = null;
        this.vAdsRealtimeStaticKey = null;
        this.stChargeTimeInterval = stChargeTimeInterval;
    }
    
    /**
     * Keeps the caller's list reference rather than copying it, so edits to that list made before
     * writeTo change what is encoded.
     */
    public AdsChargeReq(final ChargeTimeInterval stChargeTimeInterval, final ArrayList<AdsRealtimeStaticKey> vAdsRealtimeStaticKey) {
        this.stChargeTimeInterval = null;
        this.vAdsRealtimeStaticKey = null;
        this.stChargeTimeInterval = stChargeTimeInterval;
        this.vAdsRealtimeStaticKey = vAdsRealtimeStaticKey;
    }
    
    @Override
    public void writeTo(final JceOutputStream out) {
        if (this.stChargeTimeInterval != null) {
            out.write(this.stChargeTimeInterval, 0);
        }
        if (this.vAdsRealtimeStaticKey != null) {
            out.write(this.vAdsRealtimeStaticKey, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream in) {
        this.stChargeTimeInterval = (ChargeTimeInterval)in.read(AdsChargeReq.cache_stChargeTimeInterval, 0, false);
        // The result is cast to a list of the element type given by the prototype list. Decoding
        // follows tag 0 and then tag 1, matching writeTo.
        this.vAdsRealtimeStaticKey = (ArrayList<AdsRealtimeStaticKey>)in.read((Object)AdsChargeReq.cache_vAdsRealtimeStaticKey, 1, false);
    }
    
    static {
        AdsChargeReq.cache_stChargeTimeInterval = new ChargeTimeInterval();
        AdsChargeReq.cache_vAdsRealtimeStaticKey = new ArrayList<AdsRealtimeStaticKey>();
        // Exactly one element is added: the decoder needs a sample to build elements from, not
        // real data.
        final AdsRealtimeStaticKey adsRealtimeStaticKey = new AdsRealtimeStaticKey();
        AdsChargeReq.cache_vAdsRealtimeStaticKey.add(adsRealtimeStaticKey);
    }
}
