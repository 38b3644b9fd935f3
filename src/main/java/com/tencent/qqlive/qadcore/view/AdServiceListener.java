/*
 * Routes results that a host reports back (share, login, scan and permission outcomes) to hook
 * methods that subclasses can override. A caller either wraps a CallbackType and a payload through
 * callbackCommonResponse, or passes an already wrapped object to callbackHandlerResponse; both end
 * in parseHandlerResponse, which reads the type, takes out the payload and dispatches it. Login
 * and scan payloads are split again by their action string into narrow hooks with empty default
 * bodies. Share and permission payloads go to single handlers that only log or return false. The
 * string constants are the JSON keys both sides must agree on, and enum values travel as their
 * exact names.
 */
package com.tencent.qqlive.qadcore.view;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdServiceListener {

    private static final String TAG = "AdServiceListener";

    /**
     * Keys of the envelope object that callbackCommonResponse builds and parseHandlerResponse
     * reads.
     */
    public static final String CALLBACK_TYPE = "callbackType";
    public static final String CALLBACK_RESPONSE = "callbackResponse";

    /**
     * Keys inside a Share payload; their values must be exact ShareAction and ShareItem names.
     */
    public static final String SHARE_ACTION = "shareAction";
    public static final String SHARE_ITEM = "shareItem";

    /**
     * Keys inside a Login payload: loginAction must hold a LoginAction name, loginType and
     * loginErrCode are read as ints and loginIsMainAccount as a boolean, and each falls back to 0
     * or false when absent.
     */
    public static final String LOGIN_ACTION = "loginAction";
    public static final String LOGIN_TYPE = "loginType";
    public static final String LOGIN_IS_MAIN_ACCOUNT = "loginIsMainAccount";
    public static final String LOGIN_ERR_CODE = "loginErrCode";
    public static final String LOGIN_ERR_MESSAGE = "loginErrMessage";
    public static final String LOGIN_USER_INFO = "loginUserInfo";
    public static final String LOGIN_COOKIE = "loginCookie";

    /**
     * Keys inside a Scan payload; scanAction must hold a ScanAction name.
     */
    public static final String SCAN_ACTION = "scanAction";
    public static final String SCAN_DATA_TYPE = "scanDataType";
    public static final String SCAN_DATA_URI = "scanDataUri";
    public static final String SCAN_ERR_CODE = "scanErrCode";
    public static final String SCAN_ERR_MESSAGE = "scanErrMsg";

    public static final String PERMISSION_KEY = "permissionKey";
    public static final String PERMISSION_GRANTED = "permissionGranted";
    public static final String PERMISSION_NO_ASK = "permissionNoAsk";

    /**
     * 分享行为分类
     */
    public enum ShareAction {
        /**
         * valueOf matches these names case-sensitively, so payload strings must use this exact
         * spelling, e.g. "shareSuccess".
         */
        fetchImgCancel,
        launched,
        shareSuccess,
        shareFailed,
        refreshClicked,
        shareClicked,
        shareCanceled;
    }

    /**
     * 登陆类型枚举
     */
    public enum LoginType {
        wx,
        qq;
    }

    /**
     * 登陆行为分类
     */
    public enum LoginAction {
        loginFinish,
        loginCancel,
        logoutFinish,
        getUserVIPInfoFinish,
        getTickTotalFinish,
        refreshTokenFinish
    }

    /**
     * 扫码行为分类
     */
    public enum ScanAction {
        scanFinished,
        scanFailed,
        scanCancel
    }

    /**
     * 分享项枚举
     */
    public enum ShareItem {
        //刷新
        refresh,
        wx,
        wxFriend,
        wxCircle,
        //qq好友
        qq,
        //qq空间
        qzone,
        weibo,
        qqWeibo,
        //复制分享内容
        copy;
    }

    /**
     * 回调类型
     */
    public enum CallbackType {
        /**
         * 分享行为
         */
        Share,
        /**
         * 登录行为
         */
        Login,
        /**
         * 扫码行为
         */
        Scan,
        /**
         * 权限申请
         */
        Permission
    }

    /**
     * 调用方通过此API回调通知分享是否成功
     *
     * @param callbackType    回调类型
     * @param callbackResponse 响应
     */
    public void callbackCommonResponse(CallbackType callbackType, JSONObject callbackResponse) {
        // Builds the envelope that parseHandlerResponse expects: the enum is stored as an object
        // and optString later turns it back into its name, so CallbackType.Login round-trips as
        // "Login".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CALLBACK_TYPE, callbackType);
            jsonObject.put(CALLBACK_RESPONSE, callbackResponse);
        } catch (JSONException e) {
            // If put fails, the envelope is still forwarded, possibly without a type, and
            // parseHandlerResponse then dispatches nothing.
            QAdLog.e("TENCENT_AD", e.getMessage());
        }
        callbackHandlerResponse(jsonObject);
    }

    /**
     * 调用方通过此API回调通知分享是否成功
     *
     * @param callbackResponse 响应
     */
    public void callbackHandlerResponse(JSONObject callbackResponse) {
        // All dispatch happens in parseHandlerResponse, which an override can replace.
        parseHandlerResponse(callbackResponse);
    }

    /**
     * 解析Handler回调
     *
     * @param callbackResponse 响应
     */
    protected void parseHandlerResponse(JSONObject callbackResponse) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("parseHandlerResponse, result: ").append(callbackResponse);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        try {
            // A missing or blank type skips dispatch entirely. An unknown name makes valueOf throw
            // IllegalArgumentException, and a missing or non-object callbackResponse makes
            // getJSONObject throw; both are caught below.
            String type = callbackResponse.optString(CALLBACK_TYPE, "");
            if (type != null && type.trim().length() != 0) {
                CallbackType callbackType = CallbackType.valueOf(type);
                JSONObject callbackInfo = callbackResponse.getJSONObject(CALLBACK_RESPONSE);
                switch (callbackType) {
                    case Share:
                        // shareAction is required: an empty or unknown value throws from valueOf
                        // before the handler runs. shareItem is optional and becomes null when
                        // blank, so {shareAction:"shareClicked"} yields (shareClicked, null).
                        String shareAction = callbackInfo.optString(SHARE_ACTION, "");
                        String shareItem = callbackInfo.optString(SHARE_ITEM, "");
                        handleShareResponse(ShareAction.valueOf(shareAction),
                                (shareItem != null && shareItem.trim().length() > 0)
                                        ? ShareItem.valueOf(shareItem) : null);
                        break;
                    case Login:
                        handleLoginResponse(callbackInfo);
                        break;
                    case Scan:
                        handleScanResponse(callbackInfo);
                        break;
                    case Permission:
                        handlePermissionResponse(callbackInfo);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Every parsing or dispatch failure ends here and is only logged, including exceptions
            // thrown from the handlers called above.
            QAdLog.e("TENCENT_AD", e.getMessage());
        }
    }

    /**
     * 处理分享回调
     *
     * @param shareAction 分享行为分类
     * @param shareItem   分享项枚举
     * @return
     */
    protected boolean handleShareResponse(ShareAction shareAction, ShareItem shareItem) {
        // The default share handler only logs the pair; its boolean result is ignored by
        // parseHandlerResponse.
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("share callback:")
                .append(shareAction != null ? shareAction.name() : "")
                .append("-").append(shareItem != null ? shareItem.name() : null);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i("TENCENT_AD", sb.toString());
        return false;
    }

    /**
     * @param loginResponse
     * @return 处理登陆回调
     **/
    protected boolean handleLoginResponse(JSONObject loginResponse) {
        // loginAction is mandatory: a missing value gives "" and valueOf throws, which reaches the
        // caller. The remaining fields fall back to false, 0 or an empty string when absent.
        String loginActionStr = loginResponse.optString(LOGIN_ACTION, "");
        LoginAction loginAction = LoginAction.valueOf(loginActionStr);
        boolean isMainAccount = loginResponse.optBoolean(LOGIN_IS_MAIN_ACCOUNT);
        int type = loginResponse.optInt(LOGIN_TYPE);
        int errCode = loginResponse.optInt(LOGIN_ERR_CODE);
        String errMsg = loginResponse.optString(LOGIN_ERR_MESSAGE);
        String userInfo = loginResponse.optString(LOGIN_USER_INFO);
        String cookie = loginResponse.optString(LOGIN_COOKIE);
        // The log line carries every parsed field except the cookie.
        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("login callback:")
                .append(loginAction != null ? loginAction.name() : "")
                .append("-isMainAccount:").append(isMainAccount).append("-type:")
                .append(type).append("-errCode:").append(errCode).append("-errMsg:")
                .append(errMsg).append("-userInfo:").append(userInfo);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i("TENCENT_AD", sb.toString());
        if (loginAction != null) {
            // Each action forwards a different subset of the parsed fields; getUserVIPInfoFinish
            // and getTickTotalFinish receive only errCode.
            switch (loginAction) {
                case loginFinish:
                    handleLoginFinish(isMainAccount, type, errCode, errMsg, userInfo, cookie);
                    break;
                case loginCancel:
                    handleLoginCancel(isMainAccount, type);
                    break;
                case logoutFinish:
                    // The cookie value goes in as the fourth argument, which the hook's parameter
                    // calls userInfo.
                    handleLogoutFinish(isMainAccount, type, errCode, cookie);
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
        // Always false in this default; parseHandlerResponse discards the result.
        return false;
    }

    /**
     * @param scanResponse
     * @return 处理扫码回调
     **/
    protected boolean handleScanResponse(JSONObject scanResponse) {
        // As with login, a missing or unknown scanAction makes valueOf throw before any hook runs.
        String actionStr = scanResponse.optString(SCAN_ACTION, "");
        ScanAction scanAction = ScanAction.valueOf(actionStr);
        switch (scanAction) {
            case scanFinished:
                // Only a finished scan reads the data type and URI. Failed and cancelled scans
                // read the error code, and only failures also read the message.
                handleScanFinish(scanResponse.optString(SCAN_DATA_TYPE), scanResponse.optString(SCAN_DATA_URI));
                break;
            case scanFailed:
                handleScanFailed(scanResponse.optInt(SCAN_ERR_CODE), scanResponse.optString(SCAN_ERR_MESSAGE));
                break;
            case scanCancel:
                handleScanCancel(scanResponse.optInt(SCAN_ERR_CODE));
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * @param isMainAccount 是否是主帐号
     * @param type          登陆类型
     * @param errCode       返回码
     * @param errMsg        错误描述信息
     * @param userInfo      用户信息
     * @param cookie        登录cookie
     * @return 登陆成功处理回调
     **/
    protected void handleLoginFinish(boolean isMainAccount, int type, int errCode, String errMsg,
                                     String userInfo, String cookie) {

    }

    /**
     * @param isMainAccount 是否是主帐号
     * @param type          登陆类型
     * @return 登陆取消处理回调
     **/
    protected void handleLoginCancel(boolean isMainAccount, int type) {

    }


    /**
     * @param isMainAccount 是否是主帐号
     * @param type          登陆类型
     * @param errCode       返回码
     * @param userInfo      登录cookie
     * @return 登出处理回调
     **/
    protected void handleLogoutFinish(boolean isMainAccount, int type, int errCode, String userInfo) {

    }

    /**
     * @param errCode
     * @return 获取vip信息处理回调
     **/
    protected void handleGetUserVIPInfoFinish(int errCode) {

    }

    /**
     * @param errCode
     * @return 获取票据处理回调
     **/
    protected void handleGetTickTotalFinish(int errCode) {

    }

    /**
     * @param isMainAccount
     * @param type
     * @param errCode
     * @return 刷新token处理回调
     **/
    protected void handleRefreshTokenFinish(boolean isMainAccount, int type, int errCode) {

    }

    /**
     * @param dataType 二维码类型
     * @param dataUri  二维码对应的具体内容
     * @return 扫码结束处理回调
     **/
    protected void handleScanFinish(String dataType, String dataUri) {

    }

    /**
     * @param errCode
     * @param errMsg  错误描述信息
     * @return 扫码失败处理回调
     **/
    protected void handleScanFailed(int errCode, String errMsg) {

    }

    /**
     * @param errCode
     * @return 扫码取消处理回调
     **/
    protected void handleScanCancel(int errCode) {

    }

    /**
     * @param jsonObject
     * @return 权限申请处理回调
     **/
    protected boolean handlePermissionResponse(JSONObject jsonObject) {
        // The default permission handler ignores the payload; an override receives the
        // callbackResponse object directly.
        return false;
    }

}
