/*
 * Groups the event names, parameter keys and allowed values for funnel, download, install and
 * open-app reports into nested annotation types that act only as constant holders. None of the
 * annotations declares elements, so every field is an implicitly public static final compile-time
 * constant. The reportParam group holds keys such as report_reason, scene_type and download_route,
 * whose values match the REPORT_REASON, SCENE_TYPE and DOWNLOAD_ROUTE groups by name.
 */
package com.tencent.qqlive.qadreport.advrreport;

public class VRReportDefine {
    /**
     * Event names; usable wherever a constant String expression is required, such as switch case
     * labels.
     */
    public @interface reportKey {
        String ADFUNNEL_RECEIVE_VSSP = "adfunnel_terminal_receive_vssp";
        String ADFUNNEL_SEND_VIEW = "adfunnel_terminal_send_view";
        String DOWNLOAD = "download";
        String INSTALL = "install";
        String OPEN_APP = "open_app";
    }

    /**
     * Parameter key strings, grouped by the event they belong to.
     */
    public @interface reportParam {
        // 通用参数
        String business = "business";                   // 业务

        // adfunnel_terminal_send_view
        String PACKAGENAME = "packagename";             // 应用包名
        String AD_REQUEST_ID = "ad_request_id";         // ad_request_id字段
        String ZTID = "ztid";                           // 直投id
        String REPORT_REASON = "report_reason";         // 上报原因

        // download
        String DOWNLOAD_TYPE = "download_type";
        String SCENE_TYPE = "scene_type";           // 广告请求场景类型
        String ERROR_CODE = "error_code";
        String PAGE_ID = "page_id";
        String INSTALL_TYPE = "install_type"; //安装渠道类型
        String DOWNLOAD_ROUTE = "download_route";


        String OPEN_APP_TYPE = "open_app_type";

    }

    /**
     * Codes are not contiguous: only -1, 1, 2 and 5 are defined here.
     */
    public @interface REPORT_REASON {
        int UNKNOWN = -1;
        int SEND_REQ = 1;
        int PRODUCT_STRATEGY = 2;
        int RECEIVE_RESP = 5;
    }

    /**
     * NATIVE is 0, so an int left at its default value reads as NATIVE rather than UNKNOWN.
     */
    public @interface SCENE_TYPE {
        int UNKNOWN = -1;
        int NATIVE = 0;        // 应用宝应用详情页
        int H5 = 1;        // 应用宝H5落地页
    }

    public @interface DOWNLOAD_ROUTE {
        int P2P = 1;    // 走P2P下载
        int LOCAL = 2;      // 走应用宝本地下载
        int YYB_SDK = 3;       // 走应用宝SDK下载
    }



    public @interface OPEN_APP_RESULT {
        int SUCCESS = 1;
        int FAIL = 2;
    }

    /**
     * FINISH and FAIL have the same strings as in INSTALL_STATUS, so the value alone does not say
     * whether a download or an install is meant.
     */
    public @interface downloadStatus {
        String START = "start";
        String FINISH = "finish";
        String CONTINUE = "continue";
        String PAUSE = "pause";
        String FAIL = "fail";
    }

    public @interface INSTALL_STATUS {
        String FINISH = "finish";
        String SUCCESS = "success";
        String FAIL = "fail";
    }
}
