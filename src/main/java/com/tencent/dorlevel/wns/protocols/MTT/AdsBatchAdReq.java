/*
 * Bundles one user-info struct (tag 0) with a list of ad-parameter structs (tag 1) into a JCE
 * struct. writeTo omits whichever of the two is null. readFrom rebuilds both, using static
 * prototypes to tell the decoder the struct type and the list element type.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsBatchAdReq extends JceStruct
{
    static AdsUserInfo cache_stAdsUserInfo;
    /**
     * Holds one default AdsAdParam, added in the static block, as the element sample used when
     * decoding tag 1.
     */
    static ArrayList<AdsAdParam> cache_vAdsAdParam;
    private static final long serialVersionUID = 0;
    public AdsUserInfo stAdsUserInfo;
    public ArrayList<AdsAdParam> vAdsAdParam;
    
    public AdsBatchAdReq() {
        this.stAdsUserInfo = null;
        this.vAdsAdParam = null;
    }
    
    public AdsBatchAdReq(final AdsUserInfo stAdsUserInfo) {
        this.stAdsUserInfo = null;
        this.vAdsAdParam = null;
        this.stAdsUserInfo = stAdsUserInfo;
    }
    
    /**
     * Stores both arguments by reference, so later changes the caller makes to the user info or
     * the list show up in what writeTo encodes.
     */
    public AdsBatchAdReq(final AdsUserInfo stAdsUserInfo, final ArrayList<AdsAdParam> vAdsAdParam) {
        this.stAdsUserInfo = null;
        this.vAdsAdParam = null;
        this.stAdsUserInfo = stAdsUserInfo;
        this.vAdsAdParam = vAdsAdParam;
    }
    
    @Override
    public void writeTo(final JceOutputStream out) {
        if (this.stAdsUserInfo != null) {
            out.write(this.stAdsUserInfo, 0);
        }
        // A null list omits tag 1, while an empty list is still written.
        if (this.vAdsAdParam != null) {
            out.write(this.vAdsAdParam, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream in) {
        this.stAdsUserInfo = (AdsUserInfo)in.read(AdsBatchAdReq.cache_stAdsUserInfo, 0, false);
        this.vAdsAdParam = (ArrayList<AdsAdParam>)in.read((Object)AdsBatchAdReq.cache_vAdsAdParam, 1, false);
    }
    
    static {
        AdsBatchAdReq.cache_stAdsUserInfo = new AdsUserInfo();
        AdsBatchAdReq.cache_vAdsAdParam = new ArrayList<AdsAdParam>();
        final AdsAdParam adsAdParam = new AdsAdParam();
        AdsBatchAdReq.cache_vAdsAdParam.add(adsAdParam);
    }
}
