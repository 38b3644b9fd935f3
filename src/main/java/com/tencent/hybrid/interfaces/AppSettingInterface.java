package com.tencent.hybrid.interfaces;

import android.os.Bundle;

/**
 * 提供宿主和WebView相关的一些配置信息，如与WebView相关的一些配置信息、当前进程信息等
 *
 */
public interface AppSettingInterface {

    /**
     * 获取当前是否是debug版本
     *
     * @return 获取当前是否是debug版本
     */
    boolean isDebugVersion();

    /**
     * 获取当前版本号（versionCode）
     *
     * @return 当前宿主版本号
     */
    String getVersionCode();

    /**
     * 获取当前版本名
     *
     * @return 当前宿主版本名
     */
    String getSubVersion();

    /**
     * 获取当前进程名
     *
     * @return 当前进程名
     */
    String getProcessName();



    /**
     * 获取渠道号
     *
     * @return 当前渠道号
     */
    String getChannelName();

    /**
     * 获取APP标识
     *
     * @return AppId
     */
    String getAppName();

    /**
     * 获取当前网络环境
     *
     * @return 当前网络环境
     */
    String getNetWorkTypeString();

    /**
     * 获取当前UA(UserAgent)
     *
     * @return 当前UA
     */
    String getUserAgent();


    /**
     * extNeedPostFix is a boxed Boolean, so implementations must expect null as well as true or
     * false. extParam carries extra values for building the string.
     */
    String getUserAgent(Boolean extNeedPostFix, Bundle extParam);

    /**
     * @return false|true
     */
    boolean isColorLevel();

    /**
     * 判断url是否使用Sonic
     * return false|true
     */
     boolean isSonic(String url);

}
