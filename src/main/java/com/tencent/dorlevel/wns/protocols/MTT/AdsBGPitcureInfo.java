/*
 * Pairs two nested structs, a UI common info and a control common info, as tags 0 and 1 of a JCE
 * struct. writeTo writes each one only when it is non-null. readFrom decodes both, using static
 * prototype instances that tell the reader which struct type to build for each tag.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsBGPitcureInfo extends JceStruct
{
    /**
     * Shared prototype built once in the static block. readFrom passes it to in.read only as the
     * type sample for tag 0, and its sibling does the same for tag 1.
     */
    static AdsOperateUICommonInfo cache_stUICommonInfo;
    static AdsOperateControlCommonInfo cache_stControlCommonInfo;
    private static final long serialVersionUID = 0;
    public AdsOperateUICommonInfo stUICommonInfo;
    public AdsOperateControlCommonInfo stControlCommonInfo;
    
    public AdsBGPitcureInfo() {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
    }
    
    public AdsBGPitcureInfo(final AdsOperateUICommonInfo stUICommonInfo) {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.stUICommonInfo = stUICommonInfo;
    }
    
    public AdsBGPitcureInfo(final AdsOperateUICommonInfo stUICommonInfo, final AdsOperateControlCommonInfo stControlCommonInfo) {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
    }
    
    /**
     * Both fields default to null, so a default instance encodes no tags at all.
     */
    @Override
    public void writeTo(final JceOutputStream out) {
        if (this.stUICommonInfo != null) {
            out.write(this.stUICommonInfo, 0);
        }
        if (this.stControlCommonInfo != null) {
            out.write(this.stControlCommonInfo, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream in) {
        // Reads happen in the same tag order as writeTo. Each cast relies on the prototype passed
        // in having the matching type.
        this.stUICommonInfo = (AdsOperateUICommonInfo)in.read(AdsBGPitcureInfo.cache_stUICommonInfo, 0, false);
        this.stControlCommonInfo = (AdsOperateControlCommonInfo)in.read(AdsBGPitcureInfo.cache_stControlCommonInfo, 1, false);
    }
    
    static {
        AdsBGPitcureInfo.cache_stUICommonInfo = new AdsOperateUICommonInfo();
        AdsBGPitcureInfo.cache_stControlCommonInfo = new AdsOperateControlCommonInfo();
    }
}
