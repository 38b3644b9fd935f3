/*
 * Holds one app download task: its URL, app identity and package, version, origin tags, option
 * flags, validity window, and progress and error state, with int constants that give meaning to
 * the state, flag and action fields. A task is built either from a URL, app id and package name,
 * or from a JSONObject, and toJson writes back the same keys the JSON constructor reads. Equality
 * and hash use only the URL from getInfoKey, so two tasks with the same URL count as one in sets
 * and maps.
 */
package com.tencent.hybrid.download;

import android.text.TextUtils;

import org.json.JSONObject;

public class DownloadInfo {

    //downloader state
    public static final int DOWNLOAD_STATE_UNKNOWN = -1;
    public static final int DOWNLOAD_STATE_DOWNLOAD = 0;
    public static final int DOWNLOAD_STATE_PAUSE = 1;
    public static final int DOWNLOAD_STATE_WAIT = 2;
    public static final int DOWNLOAD_STATE_FINISH = 3;
    public static final int DOWNLOAD_STATE_INSTALLED = 4;
    public static final int DOWNLOAD_STATE_CANCEL = 5;
    public static final int DOWNLOAD_STATE_ERROR = 6;
    public static final int DOWNLOAD_STATE_UNINSTALLED = 7;
    public static final int DOWNLOAD_STATE_REPLACED = 8;
    public static final int DOWNLOAD_STATE_MIN = 0;
    public static final int DOWNLOAD_STATE_VERIFY = 12;
    public static final int DOWNLOAD_STATE_MAX = DOWNLOAD_STATE_VERIFY;

    public static final int RESULT_FAIL = -1;
    public static final int RESULT_SUCCESS = 0;

    //flags：
    public static final int FLAG_AUTO_INSTALL = 1;// 下载完成后自动安装
    public static final int FLAG_REQUIRE_WIFI = 1 << 1;// 只在wifi网络下允许该任务
    public static final int FLAG_CHECK_NETWORK = 1 << 2;//检查网络状态
    public static final int FLAG_SHOW_SYSTEM_NOTIFICATION = 1 << 3;//显示Android系统Notification
    public static final int FLAG_SHOW_PAGE_NOTIFICATION = 1 << 4;//显示页面通知
    public static final int FLAG_VERIFY_APP_SIGN = 1 << 5;//校验app签名信息

    //action code：
    public static final int ACTION_CODE_START = 0;
    public static final int ACTION_CODE_PAUSE = 1;
    public static final int ACTION_CODE_RESTART = 2;

    public int mActionCode;
    public String mAppId = "";
    public String mUrl = "";
    public String mPackageName = "";//apk包名
    public String mAppName = "";//apk名字
    public String mIconUrl = "";//下载的icon
    public String mAppChannel = "";
    public String mVersionName = "";//应用versionName
    public int mVersionCode;
    public String mFromUrl = "";//下载入口的page url
    public String mFromType = "";//记录信息的来源类型
    public String mVia = "";//下载点击渠道来源，如icon，dialog等
    public String mAdTag = "";//广告标记
    public int mFlags;//见上面的FLAG_XXX
    /**
     * mStartTime and mExpiredTime are compared against a time in seconds by isExpired; a value of
     * zero or below leaves that side of the window open.
     */
    public long mStartTime;
    public long mExpiredTime;
    public String mExtData = ""; //存放所有获得业务信息
    public int mProgress;
    public long mTotalBytes;
    public long mDownloadedBytes;
    /**
     * Starts as UNKNOWN; the URL constructor sets DOWNLOAD, and the JSON constructor takes the
     * stored value or keeps UNKNOWN.
     */
    public int state = DOWNLOAD_STATE_UNKNOWN;
    public int errCode = 0;
    public String errMsg = "";

    /**
     * Progress and byte counts start at zero; the other strings keep their empty defaults and
     * mFlags stays 0.
     */
    public DownloadInfo(String url, String appId, String packageName) {
        mUrl = url;
        mAppId = appId;
        mPackageName = packageName;
        mProgress = 0;
        mTotalBytes = 0;
        mDownloadedBytes = 0;
        state = DOWNLOAD_STATE_DOWNLOAD;
    }

    /**
     * Uses opt getters throughout, so a missing key yields a default rather than an exception:
     * empty string, 0, -1 for both time bounds, UNKNOWN for state.
     */
    public DownloadInfo(JSONObject json) {
        try {
            mActionCode = json.optInt("actionCode");
            mAppId = json.optString("appid");
            mUrl = json.optString("urlStr");
            mPackageName = json.optString("packageName");
            mAppName = json.optString("appName");
            mIconUrl = json.optString("iconUrl");
            mAppChannel = json.optString("appChannel");
            //apk versionName
            mVersionName = json.optString("versionName");
            //apk versionCode
            mVersionCode = json.optInt("versionCode");
            mFromUrl = json.optString("fromUrl");
            mFromType = json.optString("fromType");
            mVia = json.optString("via");
            mAdTag = json.optString("adTag");
            // Without a flags key this defaults to 1|8|16|32 = 57, which turns on auto-install,
            // both notifications and the signature check, while leaving WiFi-only and the network
            // check off.
            mFlags = json.optInt("flags", FLAG_AUTO_INSTALL | FLAG_SHOW_SYSTEM_NOTIFICATION
                    | FLAG_SHOW_PAGE_NOTIFICATION | FLAG_VERIFY_APP_SIGN);
            //开始/结束下载时间
            mStartTime = json.optLong("startTime", -1);
            mExpiredTime = json.optLong("expiredTime", -1);

            mExtData = json.optString("mExtData");

            mProgress = json.optInt("progress", 0);
            mTotalBytes = json.optLong("totalBytes", 0);
            mDownloadedBytes = json.optLong("downloadedBytes", 0);
            state = json.optInt("state", DOWNLOAD_STATE_UNKNOWN);
            errCode = json.optInt("errCode", 0);
            errMsg = json.optString("errMsg", "");
        } catch (Exception e) {

        }
    }

    /**
     * Each field goes under the key the JSON constructor reads; if any put throws, null is
     * returned instead of a partial object.
     */
    public JSONObject toJson() {
        JSONObject json = null;

        try {
            json = new JSONObject();

            json.put("actionCode", mActionCode);
            json.put("appid", mAppId);
            json.put("urlStr", mUrl);
            //apk包名
            json.put("packageName", mPackageName);
            json.put("appName", mAppName);
            json.put("iconUrl", mIconUrl);
            json.put("appChannel", mAppChannel);
            //apk versionName
            json.put("versionName", mVersionName);
            //apk versionCode
            json.put("versionCode", mVersionCode);
            json.put("fromUrl", mFromUrl);
            json.put("fromType", mFromType);
            json.put("via", mVia);
            json.put("adTag", mAdTag);
            json.put("flags", mFlags);
            //开始/结束下载时间
            json.put("startTime", mStartTime);
            json.put("expiredTime", mExpiredTime);

            json.put("mExtData", mExtData);

            json.put("progress", mProgress);
            json.put("totalBytes", mTotalBytes);
            json.put("downloadedBytes", mDownloadedBytes);
            json.put("state", state);
            json.put("errCode", errCode);
            json.put("errMsg", errMsg);
        } catch (Exception e) {
            json = null;
        }

        return json;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    /**
     * 获取infoKey用于维护downloadInfo
     */
    public String getInfoKey() {
        // The URL alone identifies a task; equals and hashCode both rely on this key.
        return mUrl;
    }

    public boolean getFlagEnable(int flag) {
        // True only when every bit of flag is set: with mFlags 57, FLAG_AUTO_INSTALL (1) gives
        // true, while FLAG_REQUIRE_WIFI (2) gives 57&2 = 0, so false. A flag of 0 always yields
        // true.
        return ((mFlags & flag) == flag);
    }

    /**
     * 判断该任务是否处于生效期间
     *
     * @param currenTime 当前时间（秒），不大于0时取系统当前时间
     */
    public boolean isExpired(long currenTime) {
        long current = currenTime;
        boolean expired = false;

        // Zero or negative input means the current time, in seconds since the epoch.
        if (current <= 0) {
            current = System.currentTimeMillis() / 1000;
        }

        // True when current lies inside the window with both ends inclusive: with start 100 and
        // expiry 200, a time of 150 gives true and 250 gives false.
        if ((mStartTime <= 0 || current >= mStartTime) && (mExpiredTime <= 0 || current <= mExpiredTime)) {
            expired = true;
        }

        return expired;
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof DownloadInfo) {
            DownloadInfo info = (DownloadInfo)obj;
            // TextUtils.equals treats two null URLs as equal, which matches hashCode returning 0
            // for a null key.
            ret = TextUtils.equals(getInfoKey(), info.getInfoKey());
        }

        return ret;
    }

    @Override
    public int hashCode() {
        String key = getInfoKey();
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "mActionCode=" + mActionCode +
                ", mAppId='" + mAppId + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mAppName='" + mAppName + '\'' +
                ", mIconUrl='" + mIconUrl + '\'' +
                ", mAppChannel='" + mAppChannel + '\'' +
                ", mVersionName='" + mVersionName + '\'' +
                ", mVersionCode=" + mVersionCode +
                ", mFromUrl='" + mFromUrl + '\'' +
                ", mVia='" + mVia + '\'' +
                ", mAdTag='" + mAdTag + '\'' +
                ", mFlags=" + mFlags +
                ", mStartTime=" + mStartTime +
                ", mExpiredTime=" + mExpiredTime +
                ", mExtData='" + mExtData + '\'' +
                ", mProgress=" + mProgress +
                ", mTotalBytes=" + mTotalBytes +
                ", mDownloadedBytes=" + mDownloadedBytes +
                ", state=" + state +
                '}';
    }
}
