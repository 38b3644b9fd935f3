/*
 * Holds the data that one ad click action needs, as a mutable bean of public fields that callers
 * fill and action handlers read. The handler constructors choose a handler from eAdActionType and,
 * for PB data, from pageType; the only method, setWebviewType, builds the nested action and H5
 * items on demand.
 */
package com.tencent.qqlive.qadreport.adaction.baseaction;

import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdH5UrlItem;
import com.tencent.qqlive.ona.protocol.jce.AdHalfPageItem;
import com.tencent.qqlive.ona.protocol.jce.AdMaxViewItem;
import com.tencent.qqlive.ona.protocol.jce.AdProfileExtraInfo;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.ona.protocol.jce.AdShareItem;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBAdVnAction;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBExternalFormAction;
import com.tencent.qqlive.qadreport.adaction.baseaction.bean.PBIntelligentJumpAction;

import java.util.Map;

public class QADCoreActionInfo {
    /**
     * Allowed values for pageFrom; the annotation serves only as a marker on that field.
     */
    public @interface PageFrom {
        int UNKNOWN = 0; // 默认值
        int BONUS_PAGE = 1; // 激励卡片页
    }


    public AdActionItem adActionItem = null;
    public AdShareItem adShareItem = null;
    /**
     * Read by the handler constructors as the switch key; a value they do not list leads to a
     * no-action handler.
     */
    public int eAdActionType;
    public String requestId;
    public String adRedirectContext;
    public String adPos;
    public String clickId;
    public String soid;
    public String oid;
    public String adid = "";
    public boolean isNeedParse = false;
    /**
     * Starts at 1, unlike the other int fields, which start at 0.
     */
    public int from = 1;
    public AdMaxViewItem maxViewItem;
    public AdReport effectReport;
    public int landingPageAnimationOrientation = 0;
    public boolean isDownloadWhenNeedParse = false;//when need parse, manual download
    public boolean isNeedShowDialogWhenNeedParse = true;//parse成功与否是否需要弹窗提示
    public boolean useOpenFailedAction = false;//是否use OPEN APP FAILED ACTION，默认不用
    public boolean isOpenFromDeepLink = false;//microapp类型的action时 是否使用微信deeplink打开
    public VideoReportInfo vrReportInfo;// 创意广告中短视频上报透传信息
    public Map<String, String> adExperimentMap;
    public boolean reportThirdClick = true;//是否进行三方点击上报
    public boolean reportClick = true;//是否进行点击上报
    public AdHalfPageItem adHalfPageItem;//站内半屏落地页
    public boolean isAdDownloadPause = false; // 下载类型的广告，在下载任务被删除的时候是暂停还是删除
    public String token;    // 微信小程序中需要采集的点击上报的token字段
    public boolean usePBConstructor = false;
    public PBAdVnAction pbAdVnAction;
    public AdProfileExtraInfo profileExtraInfo;
    public PBExternalFormAction pbExternalFormAction; // pb 外链表单
    public PBIntelligentJumpAction pbIntelligentJumpAction; // SPA
    /**
     * Compared by the PB constructor with the split-page value of AdPageType; a match swaps in the
     * split-page handler unless the action is a mini program or mini game.
     */
    public int pageType;
    public AdSplitPageParams adSplitPageParams;
    @PageFrom
    public int pageFrom;

    public int adType;

    public int reportActionType;

    /**
     * 设置落地页的webview类型，必要时创建actionItem与h5UrlItem
     *
     * @param webviewType 落地页webview类型
     */
    public void setWebviewType(int webviewType) {
        // Missing items are created so the webview type is never lost; existing items and their
        // other fields are kept and only webviewType is overwritten.
        if (adActionItem == null) {
            adActionItem = new AdActionItem();
        }
        if (adActionItem.adH5UrlItem == null) {
            adActionItem.adH5UrlItem = new AdH5UrlItem();
        }
        adActionItem.adH5UrlItem.webviewType = webviewType;
    }


}
