/*
 * Carries a UI common info and a control common info at tags 0 and 1, the same as
 * AdsBGPitcureInfo, plus an int at tag 2. writeTo skips null structs but always writes the int.
 * readFrom decodes all three, using static prototypes for the two nested struct types.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsBigBubbleInfo extends JceStruct
{
    static AdsOperateUICommonInfo cache_stUICommonInfo;
    static AdsOperateControlCommonInfo cache_stControlCommonInfo;
    private static final long serialVersionUID = 0;
    public AdsOperateUICommonInfo stUICommonInfo;
    public AdsOperateControlCommonInfo stControlCommonInfo;
    /**
     * Tag 2. It defaults to 0 and, being primitive, is encoded even when nothing sets it.
     */
    public int iFastLinkAppId;
    
    public AdsBigBubbleInfo() {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.iFastLinkAppId = 0;
    }
    
    public AdsBigBubbleInfo(final AdsOperateUICommonInfo stUICommonInfo) {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.iFastLinkAppId = 0;
        this.stUICommonInfo = stUICommonInfo;
    }
    
    public AdsBigBubbleInfo(final AdsOperateUICommonInfo stUICommonInfo, final AdsOperateControlCommonInfo stControlCommonInfo) {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.iFastLinkAppId = 0;
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
    }
    
    /**
     * The only constructor that sets iFastLinkAppId; the shorter ones leave it at 0.
     */
    public AdsBigBubbleInfo(final AdsOperateUICommonInfo stUICommonInfo, final AdsOperateControlCommonInfo stControlCommonInfo, final int iFastLinkAppId) {
        this.stUICommonInfo = null;
        this.stControlCommonInfo = null;
        this.iFastLinkAppId = 0;
        this.stUICommonInfo = stUICommonInfo;
        this.stControlCommonInfo = stControlCommonInfo;
        this.iFastLinkAppId = iFastLinkAppId;
    }
    
    @Override
    public void writeTo(final JceOutputStream out) {
        if (this.stUICommonInfo != null) {
            out.write(this.stUICommonInfo, 0);
        }
        if (this.stControlCommonInfo != null) {
            out.write(this.stControlCommonInfo, 1);
        }
        // Written without a null check, after the two optional structs, which keeps the tags in
        // ascending order.
        out.write(this.iFastLinkAppId, 2);
    }
    
    @Override
    public void readFrom(final JceInputStream in) {
        this.stUICommonInfo = (AdsOperateUICommonInfo)in.read(AdsBigBubbleInfo.cache_stUICommonInfo, 0, false);
        this.stControlCommonInfo = (AdsOperateControlCommonInfo)in.read(AdsBigBubbleInfo.cache_stControlCommonInfo, 1, false);
        // The current value is the fallback when tag 2 is missing, so a freshly constructed
        // instance keeps 0.
        this.iFastLinkAppId = in.read(this.iFastLinkAppId, 2, false);
    }
    
    static {
        // The prototypes are created once at class load and shared by every readFrom call on this
        // class.
        AdsBigBubbleInfo.cache_stUICommonInfo = new AdsOperateUICommonInfo();
        AdsBigBubbleInfo.cache_stControlCommonInfo = new AdsOperateControlCommonInfo();
    }
}
