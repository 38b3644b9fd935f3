/*
 * Converts a parsed anchor response into report wrappers and sends them as one batch through
 * QAdAnchorDp3Helper.reportAllDp3ReceiveAD. doReport walks every anchor item and each of its
 * template items, picking a builder by the anchor's adType. Each builder decodes the template's
 * byte data into the JCE type that matches its viewType and wraps the decoded order and
 * extra-report items. Templates with viewType 3 in any handled adType go through the shared
 * empty-slot builder. Anything not matched or not decodable is dropped rather than reported.
 */
package com.tencent.qqlive.report.anchor_ad.dp3;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideNormalCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoInsertReporterItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class QAdAnchorDp3ReceiveAd {

    /**
     * A null response or an empty anchorItemList sends nothing. The switch depends only on the
     * anchor's adType yet runs once per template, so all templates of one anchor use the same
     * builder. Null templates reach the builders and come back null. adType values other than 3,
     * 7, 11, 13, 14 and 16 add nothing. For example, an anchor with adType 16 and templates of
     * viewType 8 and 3 adds one decoded wrapper and one empty-slot wrapper.
     */
    public static void doReport(AdInsideAnchorResponse anchorResponse, QAdRequestInfo adRequestInfo) {
        if (anchorResponse != null && !QADUtil.isEmpty(anchorResponse.anchorItemList)) {
            List<QAdAnchorReportDataWrapper> reportDataWrappers = new ArrayList<>();
            for (AdAnchorItem adAnchorItem : anchorResponse.anchorItemList) {
                // Anchors without a template list are skipped, not treated as failures.
                if (adAnchorItem == null || adAnchorItem.templetItemList == null) {
                    continue;
                }
                for (AdTempletItem adTempletItem : adAnchorItem.templetItemList) {
                    switch (adAnchorItem.adType) {
                        case 7: {
                            QAdAnchorReportDataWrapper wrapper = getCornerReceiveAdDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
                            if (wrapper != null) {
                                reportDataWrappers.add(wrapper);
                            }
                            break;
                        }
                        case 3: {
                            QAdAnchorReportDataWrapper wrapper = getMidAdReceiveAdDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
                            if (wrapper != null) {
                                reportDataWrappers.add(wrapper);
                            }
                            break;
                        }
                        case 14:
                        case 16: {
                            QAdAnchorReportDataWrapper wrapper = getInsertionReceiveAdDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
                            if (wrapper != null) {
                                reportDataWrappers.add(wrapper);
                            }
                            break;
                        }
                        case 11: {
                            QAdAnchorReportDataWrapper wrapper = getSuperCornerReceiveAdDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
                            if (wrapper != null) {
                                reportDataWrappers.add(wrapper);
                            }
                            break;
                        }
                        case 13: {
                            QAdAnchorReportDataWrapper wrapper = getBuyWhileWatchReceiveAdDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
                            if (wrapper != null) {
                                reportDataWrappers.add(wrapper);
                            }
                            break;
                        }
                    }
                }
            }
            // The list is passed even when nothing qualified. For an empty list,
            // reportAllDp3ReceiveAD's task checks it and sends nothing.
            QAdAnchorDp3Helper.reportAllDp3ReceiveAD(reportDataWrappers, adRequestInfo);
        }
    }

    /**
     * Only viewType 4 is decoded as AdInsideVideoItem, and viewType 3 is handled as an empty slot.
     * Any other viewType returns null. The trailing 0 given to getDp3ReportWrapper differs from
     * the 1 used for empty slots.
     */
    private static QAdAnchorReportDataWrapper getMidAdReceiveAdDp3ReportWrapper(AdAnchorItem adAnchorItem,
            AdTempletItem adTempletItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adTempletItem != null) {
            if (adTempletItem.viewType == 4) {
                // A null decode result leaves wrapper null, so this template adds no event.
                AdInsideVideoItem adInsideVideoItem = Utils.bytesToJce(adTempletItem.data, new AdInsideVideoItem());
                if (adInsideVideoItem != null) {
                    wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(adInsideVideoItem.extraReportItem,
                            adInsideVideoItem.orderItem, adAnchorItem, adRequestInfo, 0);
                }
            } else if (adTempletItem.viewType == 3) {
                wrapper = getEmptyDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
            }
        }
        return wrapper;
    }

    /**
     * Shared by adType 14 and 16. viewType 8 is decoded as AdInsideVideoInsertReporterItem,
     * viewType 3 is an empty slot, and anything else returns null.
     */
    private static QAdAnchorReportDataWrapper getInsertionReceiveAdDp3ReportWrapper(AdAnchorItem adAnchorItem,
            AdTempletItem adTempletItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adTempletItem != null) {
            if (adTempletItem.viewType == 8) {
                AdInsideVideoInsertReporterItem adInsideVideoInsertReporterItem = Utils
                        .bytesToJce(adTempletItem.data, new AdInsideVideoInsertReporterItem());
                if (adInsideVideoInsertReporterItem != null) {
                    wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(adInsideVideoInsertReporterItem.extraReportItem,
                            adInsideVideoInsertReporterItem.orderItem, adAnchorItem, adRequestInfo, 0);
                }
            } else if (adTempletItem.viewType == 3) {
                wrapper = getEmptyDp3ReportWrapper(adAnchorItem, adTempletItem, adRequestInfo);
            }
        }
        return wrapper;
    }

    /**
     * viewType 7 is decoded as AdInsideAnchorRichMediaItem. Other view types apart from 3 yield
     * null.
     */
    private static QAdAnchorReportDataWrapper getBuyWhileWatchReceiveAdDp3ReportWrapper(AdAnchorItem anchorItem,
            AdTempletItem adTempletItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adTempletItem != null) {
            if (adTempletItem.viewType == 7) {
                AdInsideAnchorRichMediaItem richMediaItem = Utils.bytesToJce(adTempletItem.data, new AdInsideAnchorRichMediaItem());
                if (richMediaItem != null) {
                    wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(richMediaItem.extraReportItem,
                            richMediaItem.orderItem, anchorItem, adRequestInfo, 0);
                }
            } else if (adTempletItem.viewType == 3) {
                wrapper = getEmptyDp3ReportWrapper(anchorItem, adTempletItem, adRequestInfo);
            }
        }
        return wrapper;
    }

    /**
     * viewType 6 is decoded as AdInsideNormalCornerItem; a null decode or an unmatched viewType
     * yields null.
     */
    private static QAdAnchorReportDataWrapper getCornerReceiveAdDp3ReportWrapper(AdAnchorItem anchorItem,
            AdTempletItem adTempletItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adTempletItem != null) {
            if (adTempletItem.viewType == 6) {
                AdInsideNormalCornerItem normalCornerItem = Utils.bytesToJce(adTempletItem.data, new AdInsideNormalCornerItem());
                if (normalCornerItem != null) {
                    wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(normalCornerItem.extraReportItem,
                            normalCornerItem.orderItem, anchorItem, adRequestInfo, 0);
                }
            } else if (adTempletItem.viewType == 3) {
                wrapper = getEmptyDp3ReportWrapper(anchorItem, adTempletItem, adRequestInfo);
            }
        }
        return wrapper;
    }

    /**
     * viewType 5 is decoded as AdInsideCornerItem; a null decode or an unmatched viewType yields
     * null.
     */
    private static QAdAnchorReportDataWrapper getSuperCornerReceiveAdDp3ReportWrapper(AdAnchorItem anchorItem,
            AdTempletItem adTempletItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adTempletItem != null) {
            if (adTempletItem.viewType == 5) {
                AdInsideCornerItem adInsideCornerItem = Utils.bytesToJce(adTempletItem.data, new AdInsideCornerItem());
                if (adInsideCornerItem != null) {
                    wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(adInsideCornerItem.extraReportItem,
                            adInsideCornerItem.orderItem, anchorItem, adRequestInfo, 0);
                }
            } else if (adTempletItem.viewType == 3) {
                wrapper = getEmptyDp3ReportWrapper(anchorItem, adTempletItem, adRequestInfo);
            }
        }
        return wrapper;
    }

    /**
     * Unlike the typed builders, this one also needs a non-null request info and returns null
     * otherwise. The extra-report item is not taken from the decoded data. A fresh
     * AdInSideExtraReportItem is made with needOperationReport set to true, and only the order
     * item comes from the decoded AdInsideEmptyItem. The trailing 1 passed to getDp3ReportWrapper
     * separates these wrappers from the typed ones, which pass 0.
     */
    private static QAdAnchorReportDataWrapper getEmptyDp3ReportWrapper(AdAnchorItem adAnchorItem, AdTempletItem adTempletItem,
            QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = null;
        if (adAnchorItem != null && adTempletItem != null && adRequestInfo != null) {
            AdInsideEmptyItem adInsideEmptyItem = Utils.bytesToJce(adTempletItem.data, new AdInsideEmptyItem());
            AdInSideExtraReportItem adInSideExtraReportItem = new AdInSideExtraReportItem();
            adInSideExtraReportItem.needOperationReport = true;
            // If decoding gives null, no wrapper is built, even though the extra-report item was
            // already prepared.
            if (adInsideEmptyItem != null) {
                wrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(adInSideExtraReportItem, adInsideEmptyItem.orderItem, adAnchorItem,
                        adRequestInfo, 1);
            }
        }
        return wrapper;
    }
}
