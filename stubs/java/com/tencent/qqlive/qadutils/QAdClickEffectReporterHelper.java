package com.tencent.qqlive.qadutils;

import android.text.TextUtils;

import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (the ad SDK's delayed effect reporter, missing from the tree): an effect report without a
 * click id waits under its local click id until the click report's answer brings one
 * (reportDelayEffect), then goes out.
 */
public class QAdClickEffectReporterHelper {
    private static final QAdClickEffectReporterHelper INSTANCE = new QAdClickEffectReporterHelper();
    private final Map<Integer, QAdStandardClickEffectReportInfo> pending = new HashMap<>();
    private final Map<Integer, String> clickIds = new HashMap<>();

    public static QAdClickEffectReporterHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void reportEffect(QAdStandardClickEffectReportInfo info, int localClickId) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getClickId()) && clickIds.containsKey(localClickId)) {
            info.setClickId(clickIds.get(localClickId));
        }
        if (TextUtils.isEmpty(info.getClickId())) {
            pending.put(localClickId, info);
        } else {
            info.sendReport(null);
        }
    }

    public synchronized void reportDelayEffect(String clickId, int localClickId) {
        clickIds.put(localClickId, clickId);
        QAdStandardClickEffectReportInfo info = pending.remove(localClickId);
        if (info != null) {
            info.setClickId(clickId);
            info.sendReport(null);
        }
    }
}
