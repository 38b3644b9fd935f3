/*
 * Supplies the app, device and login data that the WNS client asks for through IAppData.
 * getAppInfo fills an SAppInfo from app settings, device details and the network type. It then
 * copies the message's extra entries into ext_info and adds the OS SDK level last. getUidSession
 * turns the current account into a session with login type, openid, tokens and app id. getWnsCmd
 * hands the command choice to WnsSwitchManager. One shared instance with no fields serves every
 * call, so no state carries over between requests.
 */
package com.tencent.dorlevel.wns;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.account.login.WXAccount;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.report.ReportSession;
import com.tencent.dorlevel.utils.DeviceUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SAppInfo;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.listener.IAppData;

import java.util.HashMap;
import java.util.Map;

public final class GetAppDataListener implements IAppData {
    public static final GetAppDataListener INSTANCE = new GetAppDataListener();

    private GetAppDataListener() {
    }

    public String getHttpUrl() {
        return "";
    }

    @Override // com.tencent.wns.listener.IAppData
    public <T extends JceStruct> SAppInfo getAppInfo(ToServiceMsg<T> msg) {
        SAppInfo appInfo = new SAppInfo();
        // If reading the version code throws, version_code falls back to 0 and the failure is
        // logged with the value that was read.
        try {
            appInfo.version_code = AppSettings.versionCode;
        } catch (Throwable th) {
            appInfo.version_code = 0;
            LogUtil.INSTANCE.e("GetAppDataListener", "set app info error: " + AppSettings.versionCode, th);
        }
        appInfo.version_name = AppSettings.appVersion;
        appInfo.platform = (byte) 109;
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Application application = baseApplication.getApplication();
        DeviceUtil deviceUtil = DeviceUtil.INSTANCE;
        appInfo.imei = deviceUtil.getIMEI(application);
        appInfo.terminal_type = (byte) 1;
        appInfo.channel = ReportSession.INSTANCE.getChannel();
        // The report session's channel wins; the app's configured channel is used only when that
        // one is null or empty.
        if (TextUtils.isEmpty(appInfo.channel)) {
            appInfo.channel = AppSettings.channel;
        }
        appInfo.screenQuality = DeviceUtil.INSTANCE.getScreenResolution(application);
        appInfo.device_type = Build.BRAND;
        appInfo.device_model = Build.MODEL;
        appInfo.sOperator = DeviceUtil.INSTANCE.getOperatorOrEmpty(application);
        appInfo.net = GlobalEventManager.INSTANCE.getNetworkType();
        appInfo.mqq_sub_ver = String.valueOf(AppSettings.versionCode);
        appInfo.unifiedImei = DeviceUtil.INSTANCE.getUnifiedImei(application);
        // Guards against a null map so the puts below always have a target.
        if (appInfo.ext_info == null) {
            appInfo.ext_info = new HashMap();
        }
        // Entries from the message are copied in one by one; a key already present is overwritten
        // by the message's value.
        Map<String, String> extAppInfo = msg.getExtAppInfo();
        if (extAppInfo != null) {
            for (Map.Entry<String, String> entry : extAppInfo.entrySet()) {
                Map ext_info = appInfo.ext_info;
                ext_info.put(entry.getKey(), entry.getValue());
            }
        }
        Map ext_info2 = appInfo.ext_info;
        // Written after the message's entries, so this key replaces any "device_os_version" that
        // extAppInfo carried.
        ext_info2.put("device_os_version", String.valueOf(Build.VERSION.SDK_INT));
        return appInfo;
    }

    @Override // com.tencent.wns.listener.IAppData
    public SUidSession getUidSession() {
        // With no current account, the session goes back as constructed and no field is set here.
        SUidSession sUidSession = new SUidSession();
        Account account = AccountUtil.INSTANCE.getAccount();
        if (account != null) {
            // QQ accounts get login_type 1 and WeChat accounts get 2. Any other account type skips
            // both branches, keeping the constructed openid, login type, access token and appid,
            // but still gets uin and token below.
            if (account instanceof QQAccount) {
                sUidSession.openid = ((QQAccount) account).getOpenId();
                sUidSession.login_type = (byte) 1;
                sUidSession.access_token = ((QQAccount) account).getToken();
                sUidSession.appid = "YOUR_QQ_APP_ID";
            } else if (account instanceof WXAccount) {
                sUidSession.openid = ((WXAccount) account).getOpenId();
                sUidSession.login_type = (byte) 2;
                sUidSession.access_token = ((WXAccount) account).getToken();
                sUidSession.appid = "YOUR_WX_APP_ID";
            }
            sUidSession.uin = account.getUid();
            sUidSession.token = account.getToken();
            // A visitor not signed in yet (as after a logout) has no token type: left as constructed.
            if (account.getTokenType() != null) {
                sUidSession.token_type = account.getTokenType();
            }
        }
        return sUidSession;
    }

    @Override // com.tencent.wns.listener.IAppData
    public String getWnsCmd(String requestCmd) {
        // The requested command is passed along; getEnvCmd picks the name from the current
        // environment.
        return WnsSwitchManager.INSTANCE.getEnvCmd(requestCmd);
    }

    public Map<String, String> getHeader() {
        return null;
    }
}
