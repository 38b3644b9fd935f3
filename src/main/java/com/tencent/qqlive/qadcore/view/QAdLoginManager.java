package com.tencent.qqlive.qadcore.view;

import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;

/**
 * Follows the host's login state for the ad SDK: init registers with the service handler, and
 * login/logout callbacks keep whether a user is logged in and the login cookie.
 */
public class QAdLoginManager {
    private static final QAdLoginManager INSTANCE = new QAdLoginManager();

    private volatile boolean mIsLogin;
    private volatile String mCookie = "";
    private boolean mInited;

    private final AdServiceListener mLoginListener = new AdServiceListener() {
        @Override
        protected void handleLoginFinish(boolean isMainAccount, int type, int errCode, String errMsg,
                                         String userInfo, String cookie) {
            if (errCode == 0) {
                mIsLogin = true;
                mCookie = cookie != null ? cookie : "";
            }
        }

        @Override
        protected void handleLogoutFinish(boolean isMainAccount, int type, int errCode, String userInfo) {
            if (errCode == 0) {
                mIsLogin = false;
                mCookie = "";
            }
        }
    };

    public static QAdLoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (mInited) {
            return;
        }
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            handler.registerLoginStatusListener(mLoginListener);
            mInited = true;
        }
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    public String getCookie() {
        return mCookie;
    }
}
