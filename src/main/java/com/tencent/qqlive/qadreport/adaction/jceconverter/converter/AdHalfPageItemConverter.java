/*
 * Converts a protobuf AdHalfPageItem into the JCE type. The Long close delay becomes an int and
 * the display-type enum becomes an integer code; null input gives null.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.protocol.pb.AdHalfPageDisplayType;
import com.tencent.qqlive.protocol.pb.AdHalfPageItem;

class AdHalfPageItemConverter implements JCEConverter<AdHalfPageItem, com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem> {

    @Override
    public com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem convert(AdHalfPageItem pb) {
        com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem jce = null;
        if (pb != null) {
            jce = new com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem();
            jce.delayCloseTime = convertCloseTime(pb.delay_close_time);
            jce.displayType = convertDisplayType(pb.display_type);
        }
        return jce;
    }

    /**
     * Only RED_RAIN maps to 1; null and every other display type map to 0.
     */
    private int convertDisplayType(AdHalfPageDisplayType pb) {
        int display;
        if (pb == null) {
            return 0;
        }
        switch (pb) {
            case AD_HALF_PAGE_DISPLAY_TYPE_RED_RAIN: display = 1; break;
            default: display = 0; break;
        }
        return display;
    }

    /**
     * Null gives 0; otherwise the Long is narrowed with intValue, which keeps only its low 32
     * bits.
     */
    private int convertCloseTime(Long pb) {
        return pb != null ? pb.intValue() : 0;
    }
}
