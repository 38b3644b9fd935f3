/*
 * Groups an order record, a rich media description and an extra reporting record and serializes
 * them through JCE. Each member is optional on both sides: writeTo drops null ones, and readFrom
 * looks up tags 0, 1 and 2, with the static prototypes giving the class to decode.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideInteractVideoItem extends JceStruct {
    /**
     * These static prototypes are shared by all instances; readFrom passes them so the stream
     * knows which struct type each tag holds.
     */
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdRichMediaItem cache_richMediaItem = new AdRichMediaItem();
    public AdInSideExtraReportItem extraReportItem = null;
    public AdOrderItem orderItem = null;
    public AdRichMediaItem richMediaItem = null;

    public AdInsideInteractVideoItem() {
    }

    public AdInsideInteractVideoItem(AdOrderItem orderItem, AdRichMediaItem richMediaItem, AdInSideExtraReportItem extraReportItem) {
        this.orderItem = orderItem;
        this.richMediaItem = richMediaItem;
        this.extraReportItem = extraReportItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.orderItem != null) {
            _os.write(this.orderItem, 0);
        }
        if (this.richMediaItem != null) {
            _os.write(this.richMediaItem, 1);
        }
        if (this.extraReportItem != null) {
            _os.write(this.extraReportItem, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.orderItem = (AdOrderItem) _is.read(cache_orderItem, 0, false);
        this.richMediaItem = (AdRichMediaItem) _is.read(cache_richMediaItem, 1, false);
        this.extraReportItem = (AdInSideExtraReportItem) _is.read(cache_extraReportItem, 2, false);
    }
}
