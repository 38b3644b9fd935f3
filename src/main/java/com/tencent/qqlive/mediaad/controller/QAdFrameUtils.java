/*
 * Turns ad anchor lists into log text: one summary line per anchor item, covering type, point-item
 * timing and templet view types, with times shown as minutes:seconds.
 */
package com.tencent.qqlive.mediaad.controller;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.EAdInsideViewType;
import com.tencent.qqlive.ona.protocol.jce.EAdType;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.Utils;

import java.util.List;

public class QAdFrameUtils {
    /**
     * Nothing is logged, not even the header, when Utils.isEmpty reports the list empty.
     */
    public static void printAdAnchorList(String tag, List<AdAnchorItem> adAnchorItems) {
        if(!Utils.isEmpty(adAnchorItems)) {
            QAdLog.i(tag, "printAdAnchorList");

            for(AdAnchorItem adAnchorItem : adAnchorItems) {
                QAdLog.i(tag, anchorItemToString(adAnchorItem));
            }
        }

    }

    /**
     * A null item gives an empty string; otherwise the fields are joined as "name = value" pairs
     * separated by commas.
     */
    public static String anchorItemToString(AdAnchorItem adAnchorItem) {
        if(adAnchorItem == null) {
            return "";
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("anchorItem:adType = ").append(adAnchorItem.adType);
            StringOptimizer.recycleStringBuilder(builder);
            // The pooled builder is handed back first, and its text is copied into a new builder,
            // so the later appends never write into the pooled instance.
            builder = new StringBuilder(builder.toString());
            // The type name is appended only when convert maps the numeric type; otherwise only
            // the number appears.
            EAdType eAdType = EAdType.convert(adAnchorItem.adType);
            if(eAdType != null) {
                builder.append(", adTypeName = ").append(eAdType.toString());
            }

            if(adAnchorItem.pointItem!= null) {
                builder.append(", rangeBegin = ").append(printTime(adAnchorItem.pointItem.rangeBegin));
                builder.append(", rangeEnd = ").append(printTime(adAnchorItem.pointItem.rangeEnd));
                builder.append(", needReplace = ").append(adAnchorItem.pointItem.needReplace);
                builder.append(", anchorTime = ").append(printTime(adAnchorItem.pointItem.anchorTime));
                builder.append(", anchorId = ").append(adAnchorItem.pointItem.anchorId);
            }

            // Each templet with a convertible view type adds its own "eAdInsideViewType" entry, so
            // repeated entries are possible.
            if(adAnchorItem.templetItemList != null && adAnchorItem.templetItemList.size()> 0) {
                for(AdTempletItem templetItem : adAnchorItem.templetItemList) {
                    EAdInsideViewType eAdInsideViewType = EAdInsideViewType.convert(templetItem.viewType);
                    if(eAdInsideViewType != null) {
                        builder.append(", eAdInsideViewType = ").append(eAdInsideViewType.toString());
                    }
                }
            }

            return builder.toString();
        }
    }

    /**
     * Values of 0 or less give an empty string. Seconds are not zero-padded, so 125000 ms gives
     * totalSec 125, minute 2 and second 5, printed "2:5"; sub-second remainders are dropped.
     */
    public static String printTime(int msEscape) {
        if(msEscape <= 0) {
            return "";
        } else {
            int totalSec = msEscape/1000;
            int mimute = totalSec/ 60;
            int second = totalSec% 60;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(mimute).append(":").append(second);
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }
    }
}
