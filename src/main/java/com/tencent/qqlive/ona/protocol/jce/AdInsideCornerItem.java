/*
 * Describes one corner ad as eight tagged fields and moves it through the JCE binary stream.
 * Object members reach the output only when non-null, while the isWhole flag and the expiredTime
 * number are always written. readFrom reads tags 0 to 7 back in the same order, each one optional.
 * The tag passed with each field is what links a writer to a reader, so renumbering any of them
 * breaks data exchanged with the other side.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideCornerItem extends JceStruct {
    /**
     * These are type prototypes for the reader; they exist only so each nested struct tag is
     * decoded as the right class.
     */
    static AdActionBtnControlInfo cache_actionBtnInfo = new AdActionBtnControlInfo();
    static AdCornerControlInfo cache_controlInfo = new AdCornerControlInfo();
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdCornerResourceInfo cache_resourceInfo = new AdCornerResourceInfo();
    static AdShareItem cache_shareItem = new AdShareItem();
    public AdActionBtnControlInfo actionBtnInfo = null;
    public AdCornerControlInfo controlInfo = null;
    public long expiredTime = 0;
    public AdInSideExtraReportItem extraReportItem = null;
    public boolean isWhole = false;
    public AdOrderItem orderItem = null;
    public AdCornerResourceInfo resourceInfo = null;
    public AdShareItem shareItem = null;

    public AdInsideCornerItem() {
    }

    public AdInsideCornerItem(AdOrderItem orderItem, AdCornerResourceInfo resourceInfo, AdCornerControlInfo controlInfo, AdShareItem shareItem, AdInSideExtraReportItem extraReportItem, boolean isWhole, long expiredTime, AdActionBtnControlInfo actionBtnInfo) {
        this.orderItem = orderItem;
        this.resourceInfo = resourceInfo;
        this.controlInfo = controlInfo;
        this.shareItem = shareItem;
        this.extraReportItem = extraReportItem;
        this.isWhole = isWhole;
        this.expiredTime = expiredTime;
        this.actionBtnInfo = actionBtnInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null member is left out of the output entirely, so the reader finds no tag 0 and
        // treats the field as absent.
        if (this.orderItem != null) {
            _os.write(this.orderItem, 0);
        }
        if (this.resourceInfo != null) {
            _os.write(this.resourceInfo, 1);
        }
        if (this.controlInfo != null) {
            _os.write(this.controlInfo, 2);
        }
        if (this.shareItem != null) {
            _os.write(this.shareItem, 3);
        }
        if (this.extraReportItem != null) {
            _os.write(this.extraReportItem, 4);
        }
        // Primitives cannot be null, so tags 5 and 6 appear in every encoding, even when they hold
        // false and 0.
        _os.write(this.isWhole, 5);
        _os.write(this.expiredTime, 6);
        if (this.actionBtnInfo != null) {
            _os.write(this.actionBtnInfo, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.orderItem = (AdOrderItem) _is.read(cache_orderItem, 0, false);
        this.resourceInfo = (AdCornerResourceInfo) _is.read(cache_resourceInfo, 1, false);
        this.controlInfo = (AdCornerControlInfo) _is.read(cache_controlInfo, 2, false);
        this.shareItem = (AdShareItem) _is.read(cache_shareItem, 3, false);
        this.extraReportItem = (AdInSideExtraReportItem) _is.read(cache_extraReportItem, 4, false);
        // The current value serves as the default, so when tag 5 or 6 is missing the field keeps
        // what it held before the call (false or 0 on a fresh object).
        this.isWhole = _is.read(this.isWhole, 5, false);
        this.expiredTime = _is.read(this.expiredTime, 6, false);
        this.actionBtnInfo = (AdActionBtnControlInfo) _is.read(cache_actionBtnInfo, 7, false);
    }
}
