/*
 * Receives results of share, login, scan and permission requests as JSON and routes them to
 * overridable hooks. callbackCommonResponse wraps a response under the callbackType and
 * callbackResponse keys, and parseHandlerResponse reads the type back as a CallbackType name and
 * dispatches by it. Each handler decodes its action name into an enum and reads its fields with
 * defaults, then calls a protected hook that does nothing by default, so a subclass overrides only
 * what it needs. Unknown names, a missing response object and other exceptions are logged in
 * parseHandlerResponse and end that dispatch.
 */
package com.tencent.adcore.view;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdServiceListener {


    /**
     * Keys of the envelope that callbackCommonResponse builds and parseHandlerResponse reads.
     */
    public static final String CALLBACK_TYPE = "callbackType";
    public static final String CALLBACK_RESPONSE = "callbackResponse";

    /**
     * Keys inside the callbackResponse object; action and item values are decoded with valueOf, so
     * they must match enum constant names exactly.
     */
    public static final String SHARE_ACTION = "shareAction";
    public static final String SHARE_ITEM = "shareItem";
    public static final String LOGIN_ACTION = "loginAction";
    public static final String LOGIN_TYPE = "loginType";
    public static final String LOGIN_IS_MAIN_ACCOUNT = "loginIsMainAccount";
    public static final String LOGIN_USER_INFO = "loginUserInfo";
    public static final String LOGIN_ERR_CODE = "loginErrCode";
    public static final String LOGIN_ERR_MESSAGE = "loginErrMessage";

    public static final String SCAN_ACTION = "scanAction";
    public static final String SCAN_DATA_TYPE = "scanDataType";
    public static final String SCAN_DATA_URI = "scanDataUri";
    public static final String SCAN_ERR_CODE = "scanErrCode";
    public static final String SCAN_ERR_MESSAGE = "scanErrMsg";

    public static final String PERMISSION_KEY = "permissionKey";
    public static final String PERMISSION_GRANTED = "permissionGranted";
    public static final String PERMISSION_NO_ASK = "permissionNoAsk";

    private static final String TAG = "AdServiceListener";

    /**
     * Constant names are the values carried in the JSON; valueOf is case-sensitive, so "share"
     * would not match Share and would throw.
     */
    public enum CallbackType {
        Share,
        Login,
        Scan,
        Permission
    }

    public enum ShareAction {
        fetchImgCancel, launched, shareSuccess, shareFailed, refreshClicked, shareClicked, shareCanceled
    }

    public enum LoginType {
        wx, qq
    }

    public enum LoginAction {
        loginFinish, loginCancel, logoutFinish, getUserVIPInfoFinish, getTickTotalFinish, refreshTokenFinish
    }

    public enum ScanAction {
        scanFinished, scanFailed, scanCancel
    }

    public enum ShareItem {
        refresh, wx, wxFriend, wxCircle, qq, qzone, weibo, qqWeibo, copy
    }

    public AdServiceListener() {
    }

    /**
     * The enum is stored as is; optString later turns it into its constant name, which valueOf
     * accepts. A JSONException here is only logged, and the envelope is still dispatched.
     */
    public void callbackCommonResponse(final CallbackType type, JSONObject response) {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put(CALLBACK_TYPE, type);
            resultObj.put(CALLBACK_RESPONSE, response);
        } catch (JSONException e) {
            SLog.e("TENCENT_AD", e.getMessage());
        }
        callbackHandlerResponse(resultObj);
    }

    /**
     * Entry point for an envelope already in the callbackType/callbackResponse shape; handling
     * runs synchronously on the calling thread.
     */
    public void callbackHandlerResponse(final JSONObject obj) {
        parseHandlerResponse(obj);
    }

    protected void parseHandlerResponse(final JSONObject result) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("parseHandlerResponse, result: ")
                .append(result);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        try {
            String type = result.optString(CALLBACK_TYPE, "");
            // A missing or blank type is ignored silently. getJSONObject throws when
            // callbackResponse is absent or not an object, and the catch below then ends the
            // dispatch.
            if (null != type && type.trim().length() != 0) {
                CallbackType t = CallbackType.valueOf(type);
                JSONObject resp = result.getJSONObject(CALLBACK_RESPONSE);
                switch (t) {
                    case Share:
                        String action = resp.optString(SHARE_ACTION, "");
                        String item = resp.optString(SHARE_ITEM, "");
                        // A missing or blank item becomes null; an unknown action or item name
                        // throws. For example, {"shareAction":"shareSuccess","shareItem":"wx"}
                        // calls handleShareResponse(shareSuccess, wx).
                        handleShareResponse(ShareAction.valueOf(action), null == item || item.trim().length() <= 0 ? null : ShareItem.valueOf(item));
                        break;
                    case Login:
                        handleLoginResponse(resp);
                        break;
                    case Scan:
                        handleScanResponse(resp);
                        break;
                    case Permission:
                        handlePermissionResponse(resp);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            SLog.e("TENCENT_AD", e.getMessage());
        }
    }

    /**
     * The default only logs; parseHandlerResponse ignores the returned flag.
     */
    protected boolean handleShareResponse(ShareAction action, ShareItem item) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("share callback:")
                .append(null != action ? action.name() : "")
                .append("-")
                .append(null != item ? item.name() : null);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.i("TENCENT_AD", sb.toString());
        return false;
    }

    /**
     * A missing loginAction gives an empty string, which valueOf rejects, so the exception reaches
     * parseHandlerResponse. Other absent fields default to false, 0 or an empty string; loginType
     * is read as an int, not as a LoginType name.
     */
    protected boolean handleLoginResponse(JSONObject response) {
        LoginAction action = LoginAction.valueOf(response.optString(LOGIN_ACTION, ""));
        boolean isMainAccount = response.optBoolean(LOGIN_IS_MAIN_ACCOUNT);
        int type = response.optInt(LOGIN_TYPE);
        int errCode = response.optInt(LOGIN_ERR_CODE);
        String errMessage = response.optString(LOGIN_ERR_MESSAGE);
        String userInfo = response.optString(LOGIN_USER_INFO);
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("login callback:")
                .append(null != action ? action.name() : "")
                .append("-isMainAccount:")
                .append(isMainAccount)
                .append("-type:")
                .append(type)
                .append("-errCode:")
                .append(errCode)
                .append("-errMsg:")
                .append(errMessage)
                .append("-userInfo:")
                .append(userInfo);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.i("TENCENT_AD", sb.toString());
        if (null != action) {
            switch (action) {
                // Each action forwards only its own fields; errMessage and userInfo reach
                // handleLoginFinish alone.
                case loginFinish:
                    handleLoginFinish(isMainAccount, type, errCode, errMessage, userInfo);
                    break;
                case loginCancel:
                    handleLoginCancel(isMainAccount, type);
                    break;
                case logoutFinish:
                    handleLogoutFinish(isMainAccount, type, errCode);
                    break;
                case getUserVIPInfoFinish:
                    handleGetUserVIPInfoFinish(errCode);
                    break;
                case getTickTotalFinish:
                    handleGetTickTotalFinish(errCode);
                    break;
                case refreshTokenFinish:
                    handleRefreshTokenFinish(isMainAccount, type, errCode);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * A missing or unknown scanAction throws out to parseHandlerResponse. scanFinished forwards
     * type and URI, scanFailed code and message, scanCancel the code only, each defaulting to
     * empty or 0.
     */
    protected boolean handleScanResponse(JSONObject response) {
        String action = response.optString(SCAN_ACTION, "");
        ScanAction a = ScanAction.valueOf(action);
        switch (a) {
            case scanFinished:
                String scanType = response.optString(SCAN_DATA_TYPE);
                String scanUri = response.optString(SCAN_DATA_URI);
                handleScanFinish(scanType, scanUri);
                break;
            case scanFailed:
                int scanErrCode = response.optInt(SCAN_ERR_CODE);
                String scanErrMsg = response.optString(SCAN_ERR_MESSAGE);
                handleScanFailed(scanErrCode, scanErrMsg);
                break;
            case scanCancel:
                int cancelErrCode = response.optInt(SCAN_ERR_CODE);
                handleScanCancel(cancelErrCode);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * This and the following hooks do nothing unless a subclass overrides them.
     */
    protected void handleLoginFinish(boolean isMainAccount, int type, int errCode, String errMessage, String userInfo) {
    }

    protected void handleLoginCancel(boolean isMainAccount, int type) {
    }

    protected void handleLogoutFinish(boolean isMainAccount, int type, int errCode) {
    }

    protected void handleGetUserVIPInfoFinish(int errCode) {
    }

    protected void handleGetTickTotalFinish(int errCode) {
    }

    protected void handleRefreshTokenFinish(boolean isMainAccount, int type, int errCode) {
    }

    protected void handleScanFinish(String scanType, String param) {
    }

    protected void handleScanFailed(int errCode, String errMsg) {
    }

    protected void handleScanCancel(int errCode) {
    }

    /**
     * Gets the raw response of a Permission callback; reading keys such as permissionKey is left
     * to a subclass.
     */
    protected boolean handlePermissionResponse(JSONObject response) {
        return false;
    }

}
