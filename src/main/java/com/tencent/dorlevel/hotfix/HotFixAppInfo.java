package com.tencent.dorlevel.hotfix;

import com.tencent.dorlevel.AppSettings;
import com.tencent.qgame.component.hotfix.common.IAppInfo;

/**
 * The app's identity as the hot-fix component reports it: the patch app id, channel and version from
 * {@link AppSettings}. Only non-debug builds count as release.
 */
public class HotFixAppInfo implements IAppInfo {
    @Override
    public String getAppid() {
        return AppSettings.tinkerAppId;
    }

    @Override
    public String getChannelName() {
        return AppSettings.channel;
    }

    @Override
    public int getVersionCode() {
        return AppSettings.versionCode;
    }

    @Override
    public String getVersionName() {
        return AppSettings.appVersion;
    }

    @Override
    public boolean isRelease() {
        return !AppSettings.isDebugVersion;
    }
}
