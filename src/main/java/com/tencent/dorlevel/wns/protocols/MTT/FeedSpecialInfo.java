/*
 * Carries a slot id, icon label text and colour, an icon id and a debug string as JCE tags 0 to 4,
 * in constructor parameter order. Each constructor resets every field to its default and then
 * assigns a leading run of its arguments, so omitted trailing fields keep those defaults. The two
 * int fields are always written and the strings only when non-null; readFrom treats all five tags
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedSpecialInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sSlotId;
    public String sIconLabelText;
    public int iIconLabelColor;
    /**
     * Defaults to 10, not 0, in every constructor. That value survives both construction without
     * this argument and decoding a message that lacks tag 3.
     */
    public int usIconId;
    public String sFeedsDebugInfo;
    
    public FeedSpecialInfo() {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
    }
    
    public FeedSpecialInfo(final String sSlotId) {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
        this.sSlotId = sSlotId;
    }
    
    public FeedSpecialInfo(final String sSlotId, final String sIconLabelText) {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
        this.sSlotId = sSlotId;
        this.sIconLabelText = sIconLabelText;
    }
    
    public FeedSpecialInfo(final String sSlotId, final String sIconLabelText, final int iIconLabelColor) {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
        this.sSlotId = sSlotId;
        this.sIconLabelText = sIconLabelText;
        this.iIconLabelColor = iIconLabelColor;
    }
    
    /**
     * usIconId is the fourth parameter and overrides the 10 default. For example, new
     * FeedSpecialInfo("s", "t", 5) keeps usIconId at 10 and sFeedsDebugInfo at "".
     */
    public FeedSpecialInfo(final String sSlotId, final String sIconLabelText, final int iIconLabelColor, final int usIconId) {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
        this.sSlotId = sSlotId;
        this.sIconLabelText = sIconLabelText;
        this.iIconLabelColor = iIconLabelColor;
        this.usIconId = usIconId;
    }
    
    public FeedSpecialInfo(final String sSlotId, final String sIconLabelText, final int iIconLabelColor, final int usIconId, final String sFeedsDebugInfo) {
        this.sSlotId = "";
        this.sIconLabelText = "";
        this.iIconLabelColor = 0;
        this.usIconId = 10;
        this.sFeedsDebugInfo = "";
        this.sSlotId = sSlotId;
        this.sIconLabelText = sIconLabelText;
        this.iIconLabelColor = iIconLabelColor;
        this.usIconId = usIconId;
        this.sFeedsDebugInfo = sFeedsDebugInfo;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // Strings are guarded here, so passing null to a constructor drops that tag from the
        // output instead of writing an empty string.
        if (this.sSlotId != null) {
            baseAdapterPlugin.write(this.sSlotId, 0);
        }
        if (this.sIconLabelText != null) {
            baseAdapterPlugin.write(this.sIconLabelText, 1);
        }
        baseAdapterPlugin.write(this.iIconLabelColor, 2);
        // Written without a guard, so a default object still sends 10 at tag 3.
        baseAdapterPlugin.write(this.usIconId, 3);
        if (this.sFeedsDebugInfo != null) {
            baseAdapterPlugin.write(this.sFeedsDebugInfo, 4);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        // A missing string tag raises no error here because isRequire is false.
        this.sSlotId = baseData.readString(0, false);
        this.sIconLabelText = baseData.readString(1, false);
        this.iIconLabelColor = baseData.read(this.iIconLabelColor, 2, false);
        // Because usIconId is passed as the default, a fresh object decoding a body without tag 3
        // ends with 10. A reused object keeps whatever value it already held.
        this.usIconId = baseData.read(this.usIconId, 3, false);
        this.sFeedsDebugInfo = baseData.readString(4, false);
    }
}
