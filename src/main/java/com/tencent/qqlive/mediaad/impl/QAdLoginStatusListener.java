/*
 * Receives login-related JSON callbacks from the ad service, logs every field in one line, and
 * tells a registered ILoginStatusListener only about finished logins and logouts. For those two
 * actions it reads the current login status JSON and the pu value from the service handler and
 * passes the cookie and pu on. If reading either one throws, the notification is dropped.
 * handleLoginResponse returns false on every path.
 */
package com.tencent.qqlive.mediaad.impl;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.view.AdServiceListener;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONObject;

public class QAdLoginStatusListener extends AdServiceListener {

    private static final String TAG = "QAdLoginStatusListener";
    /**
     * Null until setListener is called; while it is null, login events are only logged.
     */
    private ILoginStatusListener mListener;

    public void setListener(ILoginStatusListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean handleLoginResponse(JSONObject jsonData) {
        // An absent loginAction becomes the empty string, and an unknown one is passed through as
        // is. Enum valueOf throws IllegalArgumentException for both, so the method stops before
        // logging or dispatching.
        final LoginAction action = LoginAction.valueOf(jsonData.optString("loginAction", ""));
        final boolean isMainAccount = jsonData.optBoolean("loginIsMainAccount");
        final int type = jsonData.optInt("loginType");
        final int errCode = jsonData.optInt("loginErrCode");
        final String errMsg = jsonData.optString("loginErrMessage");
        final String userInfo = jsonData.optString("loginUserInfo");
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("login callback:").append(action.name())
                .append("-isMainAccount:").append(isMainAccount)
                .append("-type:").append(type)
                .append("-errCode:").append(errCode)
                .append("-errMsg:").append(errMsg)
                .append("-userInfo:").append(userInfo);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d("TENCENT_AD", sb.toString());

        // Only loginFinish and logoutFinish reach the listener; the other actions are logged and
        // ignored.
        switch (action) {
            case loginFinish:
                QAdLog.d(TAG, " loginFinish");
                notifyLoginStatusChange();
                break;
            case loginCancel:
                QAdLog.d(TAG, " loginCancel");
                break;
            case logoutFinish:
                QAdLog.d(TAG, " logoutFinish");
                notifyLoginStatusChange();
                break;
            case refreshTokenFinish:
                QAdLog.d(TAG, " refreshTokenFinish");
                break;
            case getUserVIPInfoFinish:
                QAdLog.d(TAG, " getUserVIPInfoFinish");
                break;
            case getTickTotalFinish:
                QAdLog.d(TAG, " getTickTotalFinish");
                break;
        }
        return false;
    }

    /**
     * Does nothing when no listener is set. If parsing the status or reading pu throws, it logs
     * and returns instead of sending the empty-cookie and zero defaults.
     */
    private void notifyLoginStatusChange() {
        if (mListener != null) {
            String cookie = "";
            int pu = 0;
            try {
                JSONObject cookieJson = new JSONObject(QADUtilsConfig.getServiceHandler().getLoginStatus());
                cookie = cookieJson.optString("cookie");
                pu = QADUtilsConfig.getServiceHandler().getPu();
            } catch (Exception e) {
                QAdLog.e(TAG, e);
                return;
            }
            mListener.onLoginStatusChange(cookie, pu);
        }
    }

    public interface ILoginStatusListener {

        void onLoginStatusChange(String cookie, int pu);
    }
}
