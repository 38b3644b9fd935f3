/*
 * Process-wide singleton that opens an app once its install finishes, using ad parameters saved
 * earlier. A helper first stores one pending params object, which holds the package name, action
 * info and report info. saveOpenAppParamsWithClickId attaches a click id if the package matches,
 * then files that same object in a map keyed by package name. The PACKAGE_ADDED receiver
 * registered in the constructor looks up the installed package. When the entry has a click id, the
 * receiver rebuilds an action handler, runs its click and removes the entry. Only one pending
 * object is held, so each new save replaces the previous one.
 */
package com.tencent.qqlive.qadreport.adaction.openappaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.core.QAdDeepLinkOpenAppParams;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.Utils;
import com.tencent.qqlive.utils.UtilsConfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于唤起第三方app
 */
public class QAdDeepLinkOpenAppManager {

    private static final String TAG = "QAdDeepLinkOpenAppManager";

    /**
     * volatile makes the instance fully constructed before other threads see it through the
     * double-checked locking in getInstance.
     */
    private static volatile QAdDeepLinkOpenAppManager sQAdDeepOpenAppManager = null;

    /**
     * A single slot: each call to saveTranstionOpenAppParams overwrites it, whether or not a click
     * id has been attached yet.
     */
    private QAdDeepLinkOpenAppParams mTranstionOpenAppParams;//保存packagename、actionInfo和reportinfo，待补充clickId
    /**
     * Only entries whose click id is non-empty are added, because saveOpenAppParamsWithClickId
     * returns early on an empty id.
     */
    private ConcurrentHashMap<String, QAdDeepLinkOpenAppParams> mOpenAppParamsMap;//以packagename为key保存已补充clickId的参数

    public static QAdDeepLinkOpenAppManager getInstance() {
        // The first check avoids locking once the instance exists; the second check inside the
        // lock stops two threads from both constructing it.
        if (sQAdDeepOpenAppManager == null) {
            synchronized (QAdDeepLinkOpenAppManager.class) {
                if (sQAdDeepOpenAppManager == null) {
                    sQAdDeepOpenAppManager = new QAdDeepLinkOpenAppManager();
                }
            }
        }
        return sQAdDeepOpenAppManager;
    }

    private QAdDeepLinkOpenAppManager() {
        QAdLog.d(TAG, "init  QAdDeepLinkOpenAppManager");

        // The map is created before the receiver is registered, so a broadcast arriving at once
        // still finds it non-null.
        mOpenAppParamsMap = new ConcurrentHashMap<>();

        //注册packageadd广播，用于检测应用是否安装完成
        InstalledReceiver receiver = new InstalledReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry data of the form package:<name>, so without the "package"
        // scheme the filter would match none of them.
        filter.addDataScheme("package");
        try {
            // The receiver is registered on the application context and is never unregistered
            // here. If registration fails, the error is logged and installs simply do not trigger
            // an automatic open.
            QADUtilsConfig.getAppContext().registerReceiver(receiver, filter);
        } catch (Throwable e) {
            QAdLog.e(TAG, e);
        }
    }

    /**
     * A non-static inner class, so it can reach the manager's map and initActionHandler.
     */
    public class InstalledReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null || intent.getData() == null) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // For data "package:com.example.app", the scheme-specific part is
                // "com.example.app", the key used in the map.
                String packageName = intent.getData().getSchemeSpecificPart();
                StringBuilder sb = StringOptimizer.obtainStringBuilder()
                        .append("installed packagename: ")
                        .append(packageName);

                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                synchronized (this) {
                    if (!Utils.isEmpty(mOpenAppParamsMap)) {
                        if (mOpenAppParamsMap.containsKey(packageName)) {
                            QAdDeepLinkOpenAppParams deepLinkOpenAppParams = mOpenAppParamsMap.get(packageName);
                            // An entry with an empty click id is left in the map and logged
                            // instead of being opened.
                            if (deepLinkOpenAppParams != null && !TextUtils.isEmpty(deepLinkOpenAppParams.getClickId())) {
                                QADCoreActionInfo openAppActionInfo = deepLinkOpenAppParams.getQADCoreActionInfo();
                                QAdReportBaseInfo reportBaseInfo = deepLinkOpenAppParams.getQAdReportBaseInfo();
                                QAdActionHandler qadClickHandler = initActionHandler(openAppActionInfo, reportBaseInfo);
                                if (qadClickHandler != null) {
                                    QAdLog.d(TAG, "deep link, start open app ");
                                    // The click runs with no external report listener. Effect
                                    // reports come from the event listener that initActionHandler
                                    // attached.
                                    qadClickHandler.doClick(reportBaseInfo, null);
                                }
                                //remove params
                                mOpenAppParamsMap.remove(packageName);
                            } else {
                                // The entry stays in the map, so a later install broadcast for the
                                // same package checks it again.
                                QAdLog.d(TAG, "clickId is null, not direct");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when either argument is null; the caller then skips the click. Otherwise the
     * order item is rebuilt from the effect report plus the report info's adPos as ad space and
     * adId as order id.
     */
    private QAdActionHandler initActionHandler(QADCoreActionInfo openAppCoreActionInfo, QAdReportBaseInfo qadReportBaseInfo) {
        QAdActionHandler qadClickHandler = null;

        if (openAppCoreActionInfo != null && qadReportBaseInfo != null) {
            AdOrderItem adOrderItem = QAdInsideDeepLinkOpenAppHelper.generateOrderItem(
                    QAdInsideDeepLinkOpenAppHelper.generateEffectActionReport(openAppCoreActionInfo.effectReport,
                            qadReportBaseInfo.adReportKey, qadReportBaseInfo.adReportParams),
                    qadReportBaseInfo.adPos, qadReportBaseInfo.adId);
            // The factory picks the concrete handler type from the action info.
            qadClickHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(openAppCoreActionInfo, UtilsConfig.getAppContext());
            // A QAdOpenAppClickHandler bound to the rebuilt order item receives this handler's
            // events.
            qadClickHandler.setActionHandlerEventListener(new QAdOpenAppClickHandler(adOrderItem));
        }
        return qadClickHandler;
    }

    /**
     * 此openAppParams不是直接可用的参数，需要进一步填充clickid
     */
    public synchronized void saveTranstionOpenAppParams(QAdDeepLinkOpenAppParams openAppParams) {
        mTranstionOpenAppParams = openAppParams;
    }

    public synchronized void saveOpenAppParamsWithClickId(String packageName, String clickId) {

        // An empty package name or click id leaves both the pending slot and the map unchanged.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(clickId)) {
            return;
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("saveOpenAppParamsWithClickId, packageName = ").append(packageName)
                .append(",clickId = ").append(clickId);

        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        // The click id is attached only when the package matches the pending params; otherwise it
        // is dropped. The pending object itself goes into the map, so the slot and the map entry
        // share it until the slot is overwritten.
        if (mTranstionOpenAppParams != null && mOpenAppParamsMap != null) {
            if (mTranstionOpenAppParams.getPackageName() != null && packageName.equals(mTranstionOpenAppParams.getPackageName())) {
                mTranstionOpenAppParams.setClickId(clickId);
                mOpenAppParamsMap.put(packageName, mTranstionOpenAppParams);
            }
        }

    }

    /**
     * Returns "" for an empty package name, a missing key or a null entry; otherwise it returns
     * the stored click id.
     */
    public synchronized String getClickIdFromOpenAppParams(String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("getClickIdFromOpenAppParams, packageName = ").append(packageName);

        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        if (mOpenAppParamsMap != null && mOpenAppParamsMap.containsKey(packageName)) {
            QAdDeepLinkOpenAppParams params = mOpenAppParamsMap.get(packageName);
            if (params != null) {
                return params.getClickId();
            } else {
                return "";
            }
        }
        return "";

    }

}
