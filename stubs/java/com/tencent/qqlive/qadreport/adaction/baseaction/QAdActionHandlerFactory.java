package com.tencent.qqlive.qadreport.adaction.baseaction;

import android.content.Context;

/**
 * Written from its callers (the ad SDK's action-handler factory, missing from the tree): builds the
 * handler for an action info with the PB constructor when the info asks for it, else the JCE one.
 */
public class QAdActionHandlerFactory {
    public static QAdActionHandler buildActionHandleWithActionInfo(QADCoreActionInfo actionInfo, Context context) {
        if (actionInfo == null) {
            return null;
        }
        return actionInfo.usePBConstructor ? PBActionHandlerConstructor.newActionHandler(actionInfo, context)
                : JCEActionHandlerConstructor.newActionHandler(actionInfo, context);
    }
}
