/*
 * Builds the GET URL for the module configuration request by appending device, app and SDK
 * identity values as query parameters to the configured address. Each parameter comes from its own
 * small getter over Android build data, system info helpers, or TVKVersion and TVKCommParams.
 * Every call to buildRequestUrl gathers these values again and adds a fresh random number.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.UriBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求模块参数
 */
public final class TVKModuleInfoRequestParams {
    private static final String TAG               = "TPModuleU[TVKModuleInfoRequestParams]";
    private static final String APP_VERSION_NAME  = "app_version_name";
    private static final String APP_VERSION_BUILD = "app_version_build";
    private static final String SO_NAME           = "so_name";
    private static final String APP_ID            = "app_id";
    private static final String SDK_VERSION       = "sdk_version";
    private static final String IMSI              = "imsi";
    private static final String MAC               = "mac";
    private static final String NUM_OF_CPU_CORE   = "numofcpucore";
    private static final String CPU_FREQ          = "cpufreq";
    private static final String CPU_ARCH          = "cpuarch";
    private static final String MARKET_ID         = "market_id";
    private static final String DEVICE_ID         = "device_id";
    private static final String SYSVER            = "sysver";
    private static final String QQ                = "qq";
    private static final String SO_VER            = "so_ver";
    private static final String MODEL             = "model";
    private static final String RANDNUM           = "randnum";
    private static final String GUID              = "guid";
    private static final String STDFROM           = "sdtfrom";
    private static final String PLATFORM          = "platform";

    private Context mCtx = null;

    public TVKModuleInfoRequestParams(@NonNull Context ctx) {
        mCtx = ctx;
    }

    /**
     * The display version and the build number below are both derived from the same app version
     * name string.
     */
    private String getAppVersionName() {
        return TVKUtils.getAppVersion(TVKVcSystemInfo.getAppVersionName(mCtx));
    }

    private String getAppVersionBuild() {
        return String.valueOf(TVKUtils.getBuildNumber(TVKVcSystemInfo.getAppVersionName(mCtx)));
    }

    private String getDeviceID() {
        return TVKVcSystemInfo.getDeviceID(mCtx);
    }

    private String getMarketID() {
        return String.valueOf(TVKVcSystemInfo.getMarketId(mCtx));
    }

    private String getAppID() {
        return TVKVersion.getPlayerChannelId();
    }

    private String getSdkVersion() {
        return TVKVersion.getPlayerVersion();
    }

    private String getGuid() {
        return TVKCommParams.getStaGuid();
    }

    private String getImsi() {
        return TVKVcSystemInfo.getDeviceIMSI(mCtx);
    }

    private String getMac() {
        return TVKVcSystemInfo.getDeviceMacAddr(mCtx);
    }

    private String getNumOfCore() {
        return String.valueOf(TVKVcSystemInfo.getNumCores());
    }

    /**
     * Integer division by 1000, so a reading of 1800000 is sent as 1800.
     */
    private String getCpuFreq() {
        return String.valueOf(TVKVcSystemInfo.getCurrentCpuFreq() / 1000L);
    }

    /**
     * A new value in [0,1) on every call, so two otherwise identical requests produce different
     * URLs.
     */
    private String getRandnum() {
        return String.valueOf(Math.random());
    }

    /**
     * Build.MODEL is URL-encoded so spaces and symbols survive in the query; if UTF-8 is
     * unavailable, "unknown" is sent instead.
     */
    private String getModel() {
        String model;
        try {
            //经过urlencode转码
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            model = "unknown";
        }
        return model;
    }

    private String getSysVer() {
        return Build.VERSION.RELEASE;
    }

    private String getQQ() {
        return TVKCommParams.getQQ();
    }

    /**
     * String.valueOf turns whatever getCpuArchitecture returns into text, including a null as
     * "null".
     */
    private String getCpuArch() {
        return String.valueOf(TVKVcSystemInfo.getCpuArchitecture());
    }

    private String getPlatform() {
        return TVKVersion.getPlatform();
    }

    private String getSdtform() {
        return TVKVersion.getSdtfrom();
    }

    /**
     * 生成模块请求url地址
     */
    public String buildRequestUrl(String url, String curModul, String curVer) {
        // curModul and curVer are sent as so_name and so_ver; the other parameters are read from
        // the device and SDK at call time.
        return new UriBuilder().setUrl(url)
                .addParam(APP_VERSION_NAME, getAppVersionName())
                .addParam(APP_VERSION_BUILD, getAppVersionBuild())
                .addParam(SO_NAME, curModul)
                .addParam(SO_VER, curVer)
                .addParam(APP_ID, getAppID())
                .addParam(SDK_VERSION, getSdkVersion())
                .addParam(IMSI, getImsi())
                .addParam(MAC, getMac())
                .addParam(NUM_OF_CPU_CORE, getNumOfCore())
                .addParam(CPU_FREQ, getCpuFreq())
                .addParam(CPU_ARCH, getCpuArch())
                .addParam(MARKET_ID, getMarketID())
                .addParam(RANDNUM, getRandnum())
                .addParam(MODEL, getModel())
                .addParam(SYSVER, getSysVer())
                .addParam(QQ, getQQ())
                .addParam(DEVICE_ID, getDeviceID())
                .addParam(GUID, getGuid())
                .addParam(PLATFORM, getPlatform())
                .addParam(STDFROM, getSdtform()).buildUri();
    }
}
