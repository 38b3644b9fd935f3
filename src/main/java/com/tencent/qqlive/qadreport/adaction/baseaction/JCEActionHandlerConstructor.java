/*
 * Maps the action type number of a core action info to the concrete handler for a click, building
 * each handler with the same context and info object. It is called with a non-null info; unknown
 * types fall back to a no-action handler, so a handler is always returned.
 */
package com.tencent.qqlive.qadreport.adaction.baseaction;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.adaction.canvasaction.QADCanvasActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.adaction.minigameaction.QADMiniGameActionHandler;
import com.tencent.qqlive.qadreport.adaction.miniprogramaction.QADMiniProgramActionHandler;
import com.tencent.qqlive.qadreport.adaction.nativeaction.QAdNativeActionHandler;
import com.tencent.qqlive.qadreport.adaction.noaction.QAdNoActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdDoubleLinkOpenAppActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdOpenAppActionHandler;
import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;

/**
 * 使用Jce Pb原始数据构造ActionHandler组装类
 */
class JCEActionHandlerConstructor {

    /**
     * 新建一个ActionHandler
     */
    static QAdActionHandler newActionHandler(@NonNull QADCoreActionInfo coreActionInfo, Context context) {
        QAdActionHandler handler;
        // Only eAdActionType is read here; pageType and the other fields of the info are left to
        // the chosen handler.
        switch (coreActionInfo.eAdActionType) {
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
            // Types 0 and 3 both open a web landing page.
            case 0:
            case 3:
                handler = new QADWebActionHandler(context, coreActionInfo);
                break;
            case 1:
                handler = new QADDownloadActionHandler(context ,coreActionInfo);
                break;
            case 2:
            // Type 100 shares the open-app handler with type 2 here, while the PB constructor
            // sends 100 to the no-action default.
            case 100:
                handler = new QAdOpenAppActionHandler(context, coreActionInfo);
                break;
            case 4:
                handler = new QAdDoubleLinkOpenAppActionHandler(context, coreActionInfo);
                break;
            // Any other value, including negatives, yields a handler that performs no action
            // rather than null.
            default:
                handler = new QAdNoActionHandler(context, coreActionInfo);
                break;
        }
        return handler;
    }
}
