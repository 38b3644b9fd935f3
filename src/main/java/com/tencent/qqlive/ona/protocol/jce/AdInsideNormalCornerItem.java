/*
 * Describes a standard corner ad with order, share, resource, common and report records plus three
 * boolean switches, and serializes it with JCE. The nested records go under tags 0 to 4 and are
 * written only when non-null. The flags use tags 5 to 7 and are written every time. readFrom
 * mirrors those tags in the same order, treating each as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideNormalCornerItem extends JceStruct {
    /**
     * These are type prototypes, used only to tell the reader which class each struct tag decodes
     * to.
     */
    static AdAnchorCommonInfo cache_commonInfo = new AdAnchorCommonInfo();
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdCornerResourceInfo cache_resourceInfo = new AdCornerResourceInfo();
    static AdShareItem cache_shareItem = new AdShareItem();
    public AdAnchorCommonInfo commonInfo = null;
    public AdInSideExtraReportItem extraReportItem = null;
    public AdOrderItem orderItem = null;
    public AdCornerResourceInfo resourceInfo = null;
    public AdShareItem shareItem = null;
    /**
     * These three flags start true, so an object built with the no-argument constructor, or read
     * from input lacking tags 5 to 7, has them enabled.
     */
    public boolean showCloseAdBtn = true;
    public boolean showAdIcon = true;
    public boolean enableClick = true;

    public AdInsideNormalCornerItem() {
    }

    public AdInsideNormalCornerItem(AdOrderItem orderItem, AdShareItem shareItem, AdCornerResourceInfo resourceInfo, AdAnchorCommonInfo commonInfo, AdInSideExtraReportItem extraReportItem, boolean showCloseAdBtn, boolean showAdIcon, boolean enableClick) {
        this.orderItem = orderItem;
        this.shareItem = shareItem;
        this.resourceInfo = resourceInfo;
        this.commonInfo = commonInfo;
        this.extraReportItem = extraReportItem;
        this.showCloseAdBtn = showCloseAdBtn;
        this.showAdIcon = showAdIcon;
        this.enableClick = enableClick;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.orderItem != null) {
            _os.write(this.orderItem, 0);
        }
        if (this.shareItem != null) {
            _os.write(this.shareItem, 1);
        }
        if (this.resourceInfo != null) {
            _os.write(this.resourceInfo, 2);
        }
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 3);
        }
        if (this.extraReportItem != null) {
            _os.write(this.extraReportItem, 4);
        }
        // The flags are primitives and are always written, so the reader receives them even when
        // they still hold true.
        _os.write(this.showCloseAdBtn, 5);
        _os.write(this.showAdIcon, 6);
        _os.write(this.enableClick, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.orderItem = (AdOrderItem) _is.read(cache_orderItem, 0, false);
        this.shareItem = (AdShareItem) _is.read(cache_shareItem, 1, false);
        this.resourceInfo = (AdCornerResourceInfo) _is.read(cache_resourceInfo, 2, false);
        this.commonInfo = (AdAnchorCommonInfo) _is.read(cache_commonInfo, 3, false);
        this.extraReportItem = (AdInSideExtraReportItem) _is.read(cache_extraReportItem, 4, false);
        // The current field is the default, so a missing tag keeps the value it already held,
        // which is true on a freshly constructed object.
        this.showCloseAdBtn = _is.read(this.showCloseAdBtn, 5, false);
        this.showAdIcon = _is.read(this.showAdIcon, 6, false);
        this.enableClick = _is.read(this.enableClick, 7, false);
    }
}
