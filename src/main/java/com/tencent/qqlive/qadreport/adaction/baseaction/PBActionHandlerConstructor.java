/*
 * Picks the click action handler for action info built from PB data. A switch on the action type
 * chooses the handler, and then the page type may replace it with a split-page handler. Compared
 * with the JCE constructor it adds types 105 to 107 and leaves 100 to the default. A handler is
 * always returned, never null.
 */
package com.tencent.qqlive.qadreport.adaction.baseaction;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.protocol.pb.AdPageType;
import com.tencent.qqlive.qadreport.adaction.canvasaction.QADCanvasActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.adaction.externalformaction.QADExternalFormActionHandler;
import com.tencent.qqlive.qadreport.adaction.intelligentjumpaction.QADIntelligentJumpActionHandler;
import com.tencent.qqlive.qadreport.adaction.minigameaction.QADMiniGameActionHandler;
import com.tencent.qqlive.qadreport.adaction.miniprogramaction.QADMiniProgramActionHandler;
import com.tencent.qqlive.qadreport.adaction.nativeaction.QAdNativeActionHandler;
import com.tencent.qqlive.qadreport.adaction.noaction.QAdNoActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdDoubleLinkOpenAppActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdOpenAppActionHandler;
import com.tencent.qqlive.qadreport.adaction.splitpageaction.QAdSplitPageActionHandler;
import com.tencent.qqlive.qadreport.adaction.vnaction.QADVnActionHandler;
import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;

/**
 * 使用Jce Pb原始数据构造ActionHandler组装类
 */
class PBActionHandlerConstructor {

    /**
     * 新建一个ActionHandler
     */
    static QAdActionHandler newActionHandler(@NonNull QADCoreActionInfo coreActionInfo, Context context) {
        // Both values are read once up front; the info itself is still passed to every handler
        // constructor.
        int actionType = coreActionInfo.eAdActionType;
        int pageType = coreActionInfo.pageType;
        QAdActionHandler handler;
        // Each case assigns handler once and breaks, so exactly one branch sets it before the
        // split-page check below.
        switch (actionType) {
            case 101:
                handler = new QAdNativeActionHandler(context, coreActionInfo);
                break;
            case 102: {
                // 打开微信小程序
                handler = new QADMiniProgramActionHandler(context, coreActionInfo);
                break;
            }
            case 103: {
                // 跳转Canvas页面
                handler = new QADCanvasActionHandler(context, coreActionInfo);
                break;
            }
            case 104: {
                // 跳转小游戏
                handler = new QADMiniGameActionHandler(context, coreActionInfo);
                break;
            }
            case 105: {
                // vn
                handler = new QADVnActionHandler(context, coreActionInfo);
                break;
            }
            case 106: {
                // 外链表单
                handler = new QADExternalFormActionHandler(context, coreActionInfo);
                break;
            }
            case 107: {
                // SPA
                handler = new QADIntelligentJumpActionHandler(context, coreActionInfo);
                break;
            }
            case 0:
            case 3:
                handler = new QADWebActionHandler(context, coreActionInfo);
                break;
            case 1:
                handler = new QADDownloadActionHandler(context, coreActionInfo);
                break;
            // Only type 2 opens the app here; type 100 is not listed and falls through to the
            // no-action default.
            case 2:
                handler = new QAdOpenAppActionHandler(context, coreActionInfo);
                break;
            case 4:
                handler = new QAdDoubleLinkOpenAppActionHandler(context, coreActionInfo);
                break;
            default:
                handler = new QAdNoActionHandler(context, coreActionInfo);
                break;
        }
        // The split-page check runs after the switch so it can look at the handler already chosen.
        // For example, action type 0 with the split page type replaces the web handler with a
        // split-page handler, while type 102 or 104 with the same page type keeps its mini program
        // or mini game handler. Any page type other than the split value leaves the switch result
        // unchanged.
        if (AdPageType.AD_PAGE_TYPE_SPLIT.getValue() == pageType && !(handler instanceof QADMiniGameActionHandler) && !(handler instanceof QADMiniProgramActionHandler)) {
            // 如果是分段页且非小游戏和小程序，使用分段页动作处理
            handler = new QAdSplitPageActionHandler(context, coreActionInfo);
        }
        return handler;
    }
}
