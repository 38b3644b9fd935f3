/*
 * Gathers device, app and account attributes once at construction and carries them with per-event
 * report fields as a serializable record. The no-arg constructor reads the application context and
 * several proxies, and the eight-argument constructor chains to it before setting the event
 * fields. toString joins the device fields with '|' separators, and sanitize replaces '|' in a
 * value so the value cannot add a separator.
 */
package com.tencent.dorlevel.report.data;

import android.app.Application;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.AccountProxy;
import com.tencent.dorlevel.AppHolder;
import com.tencent.dorlevel.AppSettingProxy;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.imei.ImeiUtil;
import com.tencent.dorlevel.utils.NetworkUtil;

import java.io.Serializable;

public class DeviceInfo2 implements Serializable {
    /**
     * 平台类型
     */
    public static String getPlatformCode() {
        String code;
        // Login types 0, 1 and 2 map to codes "1", "2" and "3"; any other type falls back to "1",
        // the same code as type 0.
        switch (AccountProxy.INSTANCE.getLoginType()) {
            case 0:
                code = "1";
                break;
            case 1:
                code = "2";
                break;
            case 2:
                code = "3";
                break;
            default:
                code = "1";
                break;
        }
        return code;
    }

    protected String deviceId;    // 设备标识
    protected String brand;       // 设备品牌
    protected String model;       // 设备型号
    protected String osVersion;   // 系统版本
    protected String productInfo; // App产品信息
    protected String sdkInt;      // 版本号
    protected String osName;      // 系统名称
    protected String platformType; // 平台
    /**
     * The constructor fills this with the account uid, converted to a string.
     */
    protected String networkType; // 平台uid
    /**
     * The constructor fills this with the cached network type string.
     */
    protected String uuid; // 网络类型
    protected String channel; // 开发渠道

    /**
     * The event fields default to empty strings, so the no-arg constructor never leaves them null;
     * the eight-argument constructor stores whatever it is passed, null included.
     */
    public String action = ""; //行为类型
    public String page = ""; //上报所在的页面名称
    public String module = ""; //模块名称
    public String position = ""; //模块位置
    public String itemId = "";  //上报对象id
    public String value = "";   //值
    public String extra = ""; //扩展
    public String reportTime = ""; //时间


    public DeviceInfo2() {
        // Every device field is read here, so an instance keeps the values from when it was
        // created, not from when it is reported.
        Application context = AppHolder.AppContextHolder.getApplication();
        deviceId = ImeiUtil.INSTANCE.getIMEI(context);
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
        String channel = ""; // the app has no sub-channel
        if (channel != null && channel.length() > 0) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(context.getString(R.string.app_name)).append(channel);
            StringOptimizer.recycleStringBuilder(sb);
            productInfo = sb.toString();
        } else {
            productInfo = context.getString(R.string.app_name);
        }
        sdkInt = String.valueOf(AppSettingProxy.INSTANCE.getVersionCode());
        osName = "android";
        platformType = getPlatformCode();
        networkType = String.valueOf(AccountProxy.INSTANCE.getUid());
        uuid = NetworkUtil.getCachedNetworkTypeString();
        // The field is set through this because a local variable named channel hides it inside the
        // constructor.
        this.channel = AppSettingProxy.INSTANCE.getChannel();
    }

    public DeviceInfo2(String action, String page, String module, String position, String itemId,
            String value, String extra, String reportTime) {
        // this() runs first so the device fields are filled before the event fields are assigned.
        this();
        this.action = action;
        this.page = page;
        this.module = module;
        this.position = position;
        this.itemId = itemId;
        this.value = value;
        this.extra = extra;
        this.reportTime = reportTime;
    }

    @Override
    public String toString() {
        // 以'|'分隔拼接上报字段
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        // The output starts with a fixed literal, then ten device fields, each followed by '|'
        // except the last one, uuid; channel and the event fields are left out.
        sb.append("${count_unknown}|");
        sb.append(deviceId).append('|');
        sb.append(brand).append('|');
        sb.append(model).append('|');
        sb.append(osVersion).append('|');
        sb.append(productInfo).append('|');
        sb.append(sdkInt).append('|');
        sb.append(osName).append('|');
        sb.append(platformType).append('|');
        sb.append(networkType).append('|');
        sb.append(uuid);
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }

    /**
     * 过滤value, 将包含'|' 转成'_'
     */
    public static String sanitize(String v) {
        // Null becomes an empty string and every '|' becomes '_', so "a|b" yields "a_b".
        String res = (v == null ? "" : v);
        if (res.contains("|")) {
            res = res.replace("|", "_");
        }
        return res;
    }
}
