package com.tencent.qqlive.qadutils;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

/**
 * Stand-in (the ad SDK's QAdAppSwitchObserver, missing from the tree): who hears the app go to the front or the back.
 * A listener is handed to the host's service handler, which tells it of each switch.
 */
public class QAdAppSwitchObserver {
    public static void register(IFrontBackgroundSwitchListener listener) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null && listener != null) {
            handler.register(listener);
        }
    }

    public static void unregister(IFrontBackgroundSwitchListener listener) {
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null && listener != null) {
            handler.unregister(listener);
        }
    }

    public interface IFrontBackgroundSwitchListener {
        void onSwitchFront();

        void onSwitchBackground();
    }
}
