/*
 * Bundles an ad order item, extra report data and a flag for hiding the whole super corner,
 * serialized as JCE tags 0 to 2. The struct fields decode through static prototypes, and the
 * boolean decodes with its current value as the fallback.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideVideoInsertReporterItem extends JceStruct {
    /**
     * Struct prototypes the decoder uses to construct the order item and the extra report item for
     * tags 0 and 1.
     */
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    static AdOrderItem cache_orderItem = new AdOrderItem();
    public AdInSideExtraReportItem extraReportItem = null;
    public AdOrderItem orderItem = null;
    /**
     * Defaults to true, and readFrom passes this value as the fallback, so a stream lacking tag 2
     * yields true on a fresh instance.
     */
    public boolean shouldHideWholeSuperCorner = true;

    public AdInsideVideoInsertReporterItem() {
    }

    public AdInsideVideoInsertReporterItem(AdOrderItem orderItem, AdInSideExtraReportItem extraReportItem, boolean shouldHideWholeSuperCorner) {
        this.orderItem = orderItem;
        this.extraReportItem = extraReportItem;
        this.shouldHideWholeSuperCorner = shouldHideWholeSuperCorner;
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.orderItem != null) {
            jceOutputStream.write(this.orderItem, 0);
        }
        if (this.extraReportItem != null) {
            jceOutputStream.write(this.extraReportItem, 1);
        }
        jceOutputStream.write(this.shouldHideWholeSuperCorner, 2);
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.orderItem = (AdOrderItem) jceInputStream.read(cache_orderItem, 0, false);
        this.extraReportItem = (AdInSideExtraReportItem) jceInputStream.read(cache_extraReportItem, 1, false);
        this.shouldHideWholeSuperCorner = jceInputStream.read(this.shouldHideWholeSuperCorner, 2, false);
    }
}
