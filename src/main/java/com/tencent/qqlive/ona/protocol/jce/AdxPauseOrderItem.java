/*
 * Bundles a pause order with optional rich media, share and extra report parts, and serializes
 * them to and from a JCE stream under tags 0 to 3. writeTo and readFrom use the same tag for each
 * field, so their tag numbers must stay aligned. Tag 0 is the only part read as required, and the
 * other three are written only when set.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdxPauseOrderItem extends JceStruct {
    /**
     * These static instances are shared by every object and handed to each read call as the
     * template for the struct under that tag; the result is cast back to the same type.
     */
    static AdPauseOrderItem cache_pauseOrderItem = new AdPauseOrderItem();
    static AdRichMediaItem cache_richMediaItem = new AdRichMediaItem();
    static AdShareItem cache_shareItem = new AdShareItem();
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    public AdPauseOrderItem pauseOrderItem = null;
    public AdRichMediaItem richMediaItem = null;
    public AdShareItem shareItem = null;
    public AdInSideExtraReportItem extraReportItem = null;

    public AdxPauseOrderItem() {
    }

    public AdxPauseOrderItem(AdPauseOrderItem pauseOrderItem, AdRichMediaItem richMediaItem, AdShareItem shareItem, AdInSideExtraReportItem extraReportItem) {
        this.pauseOrderItem = pauseOrderItem;
        this.richMediaItem = richMediaItem;
        this.shareItem = shareItem;
        this.extraReportItem = extraReportItem;
    }

    @Override
    public void writeTo(JceOutputStream _ios) {
        _ios.write(this.pauseOrderItem, 0);
        if (this.richMediaItem != null) {
            _ios.write(this.richMediaItem, 1);
        }
        if (this.shareItem != null) {
            _ios.write(this.shareItem, 2);
        }
        if (this.extraReportItem != null) {
            _ios.write(this.extraReportItem, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.pauseOrderItem = (AdPauseOrderItem) _ios.read(cache_pauseOrderItem, 0, true);
        this.richMediaItem = (AdRichMediaItem) _ios.read(cache_richMediaItem, 1, false);
        this.shareItem = (AdShareItem) _ios.read(cache_shareItem, 2, false);
        this.extraReportItem = (AdInSideExtraReportItem) _ios.read(cache_extraReportItem, 3, false);
    }
}
