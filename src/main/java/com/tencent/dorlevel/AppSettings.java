/*
 * Holds app-wide paths, database names, build identifiers and service keys as static constants,
 * most of them fixed at declaration and the rest computed once in the static block. Storage paths
 * are built from the external storage root, and the camera video folder depends on whether the
 * device model is in a fixed list. The version code, version name and channel are read from
 * BaseApplicationLike.getBaseApplication().getApplication() when the class loads, so they depend
 * on that application being available the first time AppSettings is used.
 */
package com.tencent.dorlevel;

import android.os.Environment;

import com.channel.reader.helper.ChannelUtil;
import com.tencent.dorlevel.utils.DeviceUtil;
import com.tencent.dorlevel.utils.VersionUtil;

import java.util.Arrays;
import java.util.List;

public class AppSettings {
    /**
     * Initialised at its declaration, which runs before the static block because static
     * initialisers run in text order, so the block can build every other path from it.
     */
    public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String SDCARD_PATH;
    // 图片目录
    public static final String IMAGE_PATH;

    public static final String VIDEO_PATH;
    // 视频缓存目录
    public static final String VIDEO_CACHE_DISK_PATH;
    // 存储卡目录
    public static final String EXTSDCARD_ROOT = "/mnt/extSdCard/";

    /**
     * Exact device model strings; List.contains uses equals, so the match is case-sensitive and
     * must equal DeviceUtil's model string character for character.
     */
    private static List blackpathList = Arrays.asList("vivo X7", "vivo X9i", "vivo Xplay5A", "vivo X7 plus", "vivo X9 plus",
            "vivo X9", "vivo Y66", "vivo Y51A", "vivo X9L", "vivo Y66L", "vivo V3Max A");

    /**
     * Camera folder placed directly under the storage root; it is used only for models found in
     * blackpathList.
     */
    private static final String STRANGE_VIDEO_PATH;
    public static final String APP_DB_NAME = "Laputa_DB";
    public static final String ACCOUNT_DB_NAME = "Laputa_Account";
    public static final String appVersion;
    public static final int versionCode;
    public static final String branch = "release/1.9.5.301";
    public static final String revision = "7625bbc5416abc62eb7b86f52b9dbc903c2302ad";
    public static final int buildNumber = 99;
    public static final String appIdFeedBack = "YOUR_FEEDBACK_APP_ID";
    public static final String pidFeedBack = "1";
    public static final String appKey4mta = "YOUR_MTA_APP_KEY";
    public static final String appId4wx = "YOUR_WX_APP_ID";
    public static final String appSecretKeyForWx = "YOUR_WX_APP_SECRET";
    public static final String appId4qq = "YOUR_QQ_APP_ID";
    public static final String appId4wns = "YOUR_WNS_APP_ID";
    public static final String midasOfferId = "YOUR_MIDAS_OFFER_ID";
    public static final String appId4wxMP = "YOUR_WX_MP_ID";
    public static final String tinkerAppId = "YOUR_TINKER_APP_ID";
    public static final String apmId = "YOUR_APM_ID";
    public static final String channel;
    public static final boolean isDebugVersion = false;
    public static final boolean isGrayVersion = false;
    public static final boolean isPublicVersion = true;
    public static final boolean enableEnvSwitch = false;
    public static final boolean enableHttpDns = true;

    public static final int PLATFORM_ID = 2;

    static {

        // Each path ends with a slash so file names can be appended directly: a root of
        // /storage/emulated/0 gives /storage/emulated/0/Tencent/Laputa/, and IMAGE_PATH then adds
        // LaputaPictures/.
        SDCARD_PATH = SDCARD_ROOT + "/Tencent/Laputa/";
        IMAGE_PATH = SDCARD_PATH + "LaputaPictures/";
        VIDEO_CACHE_DISK_PATH = SDCARD_PATH + "VideoCache/";
        STRANGE_VIDEO_PATH = SDCARD_ROOT + "/相机/";
        //判读系统
        VIDEO_PATH = blackpathList.contains(DeviceUtil.INSTANCE.getSystemModel()) ? STRANGE_VIDEO_PATH : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/";
        versionCode = VersionUtil.INSTANCE.getVersionCode(BaseApplicationLike
                .getBaseApplication().getApplication());
        String channelValue = ChannelUtil.getChannel(BaseApplicationLike
                .getBaseApplication().getApplication());
        // Falls back to "ponyo" only when ChannelUtil returns null; an empty string is kept as the
        // channel.
        channel = channelValue != null ? channelValue : "ponyo";
        appVersion = VersionUtil.INSTANCE.getAppVersion(BaseApplicationLike
                .getBaseApplication().getApplication());
    }
}
