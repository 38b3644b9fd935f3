/*
 * Static helpers that read ad data out of Wire protobuf order and action messages. The report
 * getters look up AdOrderItem.report_dict by the report type and return the first entry, the whole
 * list or the entry's reporter_dict, converting to JCE through JCEConvertManager where asked. The
 * action getters check AdAction.action_type, decode its Any payload with PBParseUtils.parseAnyData
 * and copy selected fields into bean objects. A missing input or lookup result gives null, not an
 * exception.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter;

import com.tencent.qqlive.ona.protocol.jce.AdProfileExtraInfo;
import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.protocol.pb.AdActionType;
import com.tencent.qqlive.protocol.pb.AdExternalComponentItem;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportList;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.protocol.pb.AdVnAction;
import com.tencent.qqlive.protocol.pb.AdWebAction;
import com.tencent.qqlive.protocol.pb.AdWebPreloadItem;
import com.tencent.qqlive.protocol.pb.VideoCastPolicy;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBAdVnAction;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBExternalFormAction;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBIntelligentJumpAction;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PBConvertUtils {
    /**
     * 取指定上报类型的第一条PB上报并转为jce
     */
    public static com.tencent.qqlive.ona.protocol.jce.AdReport getJCEAdReport(AdOrderItem adOrderItem, AdReportType reportType) {
        // A missing order, type, dict entry or empty list all give null, as does a null first
        // entry; entries after the first are ignored.
        com.tencent.qqlive.ona.protocol.jce.AdReport jceReport = null;
        if (adOrderItem != null && reportType != null && !QADUtil.isEmpty(adOrderItem.report_dict)) {
            // report_dict is keyed by the report type's int value, not by the enum itself.
            AdReportList pbReportList = adOrderItem.report_dict.get(reportType.getValue());
            if (pbReportList != null && !QADUtil.isEmpty(pbReportList.report_list)) {
                com.tencent.qqlive.protocol.pb.AdReport pbReport = pbReportList.report_list.get(0);
                if (pbReport != null) {
                    // The conversion may itself return null, which is then returned.
                    jceReport = JCEConvertManager.get().convert(pbReport);
                }
            }
        }
        return jceReport;
    }

    /**
     * 取指定上报类型的第一条PB上报
     */
    public static com.tencent.qqlive.protocol.pb.AdReport getPBAdReport(AdOrderItem adOrderItem, AdReportType reportType) {
        com.tencent.qqlive.protocol.pb.AdReport pbReport = null;
        // Same lookup as getJCEAdReport, but the first PB report is returned unconverted.
        if (adOrderItem != null && reportType != null && !QADUtil.isEmpty(adOrderItem.report_dict)) {
            AdReportList pbReportList = adOrderItem.report_dict.get(reportType.getValue());
            if (pbReportList != null && !QADUtil.isEmpty(pbReportList.report_list)) {
                pbReport = pbReportList.report_list.get(0);
            }
        }
        return pbReport;
    }

    /**
     * 将指定上报类型的PB上报列表转为jce列表
     */
    public static List<com.tencent.qqlive.ona.protocol.jce.AdReport> getJCEAdReportList(AdOrderItem adOrderItem, AdReportType reportType) {
        // Gives null when the type has no non-empty list, but an empty list when every conversion
        // returns null. Failed conversions are dropped: three PB reports with one conversion
        // returning null give a list of two.
        List<com.tencent.qqlive.ona.protocol.jce.AdReport> jceReportList = null;
        if (adOrderItem != null && reportType != null && !QADUtil.isEmpty(adOrderItem.report_dict)) {
            AdReportList pbReportList = adOrderItem.report_dict.get(reportType.getValue());
            if (pbReportList != null && !QADUtil.isEmpty(pbReportList.report_list)) {
                List<com.tencent.qqlive.protocol.pb.AdReport> pbReportList1 = pbReportList.report_list;
                if (!QADUtil.isEmpty(pbReportList1)) {
                    jceReportList = new ArrayList<>();
                    for (com.tencent.qqlive.protocol.pb.AdReport pbReport : pbReportList1) {
                        com.tencent.qqlive.ona.protocol.jce.AdReport jceReport = JCEConvertManager.get().convert(pbReport);
                        if (jceReport != null) {
                            jceReportList.add(jceReport);
                        }
                    }

                }
            }

        }
        return jceReportList;
    }

    /**
     * 取指定上报类型的PB上报列表
     */
    public static List<com.tencent.qqlive.protocol.pb.AdReport> getPBAdReportList(AdOrderItem adOrderItem, AdReportType reportType) {
        // Hands back the same list instance the message holds.
        List<com.tencent.qqlive.protocol.pb.AdReport> pbReports = null;
        if (adOrderItem != null && reportType != null && !QADUtil.isEmpty(adOrderItem.report_dict)) {
            AdReportList pbReportList = adOrderItem.report_dict.get(reportType.getValue());
            if (pbReportList != null && !QADUtil.isEmpty(pbReportList.report_list)) {
                pbReports = pbReportList.report_list;
            }

        }
        return pbReports;
    }

    /**
     * 获取pb中的reporter_dict
     */
    public static Map<String, String> getSpaReportMap(AdOrderItem adOrderItem, AdReportType reportType) {
        // Unlike the other report getters, this returns the entry's reporter_dict even when its
        // report_list is empty; only a missing order, type, dict or entry gives null.
        Map<String, String> pbReporterDict = null;
        if (adOrderItem != null && reportType != null && !QADUtil.isEmpty(adOrderItem.report_dict)) {
            AdReportList pbReportList = adOrderItem.report_dict.get(reportType.getValue());
            if (pbReportList != null) {
                pbReporterDict = pbReportList.reporter_dict;
            }
        }
        return pbReporterDict;
    }

    /**
     * 从adAction中解析VN action，并带上订单中的预加载信息
     */
    public static PBAdVnAction getPBAdVnAction(AdOrderItem adOrderItem, AdAction topPriorityBucketAction) {
        // Gives null for any missing piece, for an action type other than VN, or when the payload
        // does not decode.
        if (adOrderItem == null || topPriorityBucketAction == null
            || topPriorityBucketAction.data == null || topPriorityBucketAction.action_type == null) {
            return null;
        }
        //解析VN action数据
        if (topPriorityBucketAction.action_type == AdActionType.AD_ACTION_TYPE_VN) {
            AdVnAction vnAction = PBParseUtils.parseAnyData(AdVnAction.class, topPriorityBucketAction.data);
            if (vnAction == null) {
                return null;
            }

            PBAdVnAction adVnAction = new PBAdVnAction();
            adVnAction.advertiserId = vnAction.advertiser_id;
            adVnAction.vnCanvasContent = vnAction.vn_canvas_content;
            // Preload fields are copied only when both preload_item and its webview_preload_item
            // exist; otherwise they keep the bean's defaults.
            if (adOrderItem.preload_item != null && adOrderItem.preload_item.webview_preload_item != null) {
                adVnAction.enablePreload = QAdPBParseUtils.toBoolean(adOrderItem.preload_item.webview_preload_item.enable_preload);
                adVnAction.destUrlList = adOrderItem.preload_item.webview_preload_item.dest_url_list;
                adVnAction.creativeId = adOrderItem.preload_item.webview_preload_item.creative_id;
            }
            return adVnAction;
        }
        return null;
    }

    /**
     * 从adOrderItem的预加载信息中获取AdProfileExtraInfo
     */
    public static AdProfileExtraInfo getAdProfileExtraInfo(AdOrderItem adOrderItem) {
        // Gives null only without an order or preload_item; with a preload_item but no
        // webview_preload_item the result is a new, unfilled AdProfileExtraInfo.
        if (adOrderItem == null || adOrderItem.preload_item == null) {
            return null;
        }
        AdWebPreloadItem webview_preload_item = adOrderItem.preload_item.webview_preload_item;

        AdProfileExtraInfo adProfileExtraInfo = new AdProfileExtraInfo();
        if (webview_preload_item != null) {
            adProfileExtraInfo.creativeId = webview_preload_item.creative_id;
            adProfileExtraInfo.enablePreload = QAdPBParseUtils.toBoolean(webview_preload_item.enable_preload);
            adProfileExtraInfo.destUrlList = QADUtil.toArrayList(webview_preload_item.dest_url_list);
        }
        return adProfileExtraInfo;
    }

    /**
     * 从adAction中解析获取 PB格式的组件跳转action
     */
    public static PBExternalFormAction getPBExternalFormAction(AdAction adAction) {
        // Gives null unless the action is an external-component action with a decodable payload.
        if (adAction == null || adAction.data == null || adAction.action_type == null) {
            return null;
        }

        //解析组件跳转相关action
        if (adAction.action_type == AdActionType.AD_ACTION_TYPE_EXTERNAL_CMP) {
            AdExternalComponentItem adExternalComponentItem = PBParseUtils.parseAnyData(AdExternalComponentItem.class, adAction.data);
            if (adExternalComponentItem == null) {
                return null;
            }

            PBExternalFormAction pbExternalFormAction = new PBExternalFormAction();
            // A missing component_type becomes 0, which matches none of the phone, form or comment
            // types (1, 2, 3) that QADExternalFormActionHandler checks.
            pbExternalFormAction.type = adExternalComponentItem.component_type != null ? adExternalComponentItem.component_type.getValue() : 0;
            pbExternalFormAction.h5Url = adExternalComponentItem.url;
            pbExternalFormAction.tel = adExternalComponentItem.tel;
            return pbExternalFormAction;
        }
        return null;
    }

    /**
     * 获取pb类型的intelligentJump对象
     */
    public static PBIntelligentJumpAction getPBIntelligentJumpAction(AdAction adAction) {
        if (adAction == null || adAction.data == null || adAction.action_type == null) {
            return null;
        }
        //处理智能唤端
        if (adAction.action_type == AdActionType.AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP) {
            // The intelligent-jump payload is decoded as an AdWebAction. Only its link-append
            // parameters and package name are kept, which QADIntelligentJumpActionHandler reads at
            // click time.
            AdWebAction adWebAction = PBParseUtils.parseAnyData(AdWebAction.class, adAction.data);
            if (adWebAction == null) {
                return null;
            }
            PBIntelligentJumpAction pbadAction = new PBIntelligentJumpAction();
            pbadAction.dstLinkUrlAppendParams = adWebAction.dst_link_url_append_params;
            pbadAction.pkgName = adWebAction.package_name;
            return pbadAction;
        }
        return null;
    }

    /**
     * 获取PB类型的OpenWXAction对象
     */
    public static AdWebAction getPBOpenWXAction(AdAction adAction) {
        // Unlike the other action getters, returns the decoded AdWebAction itself instead of a
        // bean. It gives null for a missing piece or any action type other than open-WX.
        AdWebAction adWebAction = null;
        if (adAction != null && adAction.data != null && adAction.action_type != null) {
            //解析打开微信相关action
            if (adAction.action_type == AdActionType.AD_ACTION_TYPE_OPEN_WX) {
                adWebAction = PBParseUtils.parseAnyData(AdWebAction.class, adAction.data);
            }
        }
        return adWebAction;
    }

    /**
     * 转换pb格式CastPolicy到jce
     */
    public static int castPolicyToJce(VideoCastPolicy castPolicy) {
        // Only DISALLOW maps to 1; ALLOW, any other value and null all map to 0.
        if (castPolicy == VideoCastPolicy.VIDEO_CAST_POLICY_DISALLOW) {
            return 1;
        }
        else {
            return 0;
        }
    }

    /**
     * 转换jce格式CastPolicy到pb
     */
    public static VideoCastPolicy castPolicyToPB(int castPolicy) {
        // Only 1 maps to DISALLOW; every other int maps to ALLOW. Example: a null policy goes to 0
        // through castPolicyToJce and comes back as ALLOW.
        if (castPolicy == 1) {
            return VideoCastPolicy.VIDEO_CAST_POLICY_DISALLOW;
        }
        else {
            return VideoCastPolicy.VIDEO_CAST_POLICY_ALLOW;
        }
    }
}
