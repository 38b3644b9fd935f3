package talvarix.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.util.Map;

/**
 * 自定义鲨鱼输出
 */
public final class CustomSharkOutlet extends Config {
    /**
     * Defaults to the process-wide AppContext.context captured at construction; buildReportInfo
     * reads this field, not a fresh context.
     */
    protected Context context;

    public CustomSharkOutlet(String outletName, SecretConfig secretConfig) {
        super(outletName, secretConfig);
        this.context = AppContext.context;
    }

    /**
     * Builds a new DeviceIdentity on every call. Clock samples and device ids are read from
     * RemoteKeyFetcher, DeviceInfoUtil and the SIM provider; the remaining fields are fixed
     * constants.
     */
    @Override
    public final DeviceIdentity buildReportInfo() {
        Context context = this.context;
        // getSimInfo must return at least three entries, because simInfo[2] is read further down.
        String[] simInfo = DeviceInfoUtil.getSimInfo(context);
        // The three clock values are sampled first, before the slower property and hardware reads,
        // so they sit close together in time.
        long uptimeMillis = RemoteKeyFetcher.getUptimeMillis();
        RemoteKeyFetcher.TimeSample timeSample = new RemoteKeyFetcher.TimeSample();
        RemoteKeyFetcher.fillElapsedRealtime(timeSample);
        long realtimeMillis = timeSample.value;
        RemoteKeyFetcher.TimeSample timeSample2 = new RemoteKeyFetcher.TimeSample();
        RemoteKeyFetcher.fillUptime(timeSample2);
        long bootTimeMillis = timeSample2.value;
        String deviceUuid = DeviceSerialProvider.getSerial(context);
        int screenWidth = RemoteKeyFetcher.getScreenWidth(context);
        int screenHeight = RemoteKeyFetcher.getScreenHeight(context);
        int min = Math.min(screenWidth, screenHeight);
        int max = Math.max(screenWidth, screenHeight);
        DeviceIdentity deviceIdentity = new DeviceIdentity();
        deviceIdentity.signatureHex = HexCodec.encode(RemoteKeyFetcher.getSignature(context));
        // A missing serial is sent as an empty string rather than null.
        if (deviceUuid == null) {
            deviceUuid = "";
        }
        deviceIdentity.deviceUuid = deviceUuid;
        deviceIdentity.loginType = "0";
        deviceIdentity.loginSubType = "0";
        deviceIdentity.productId = 76;
        deviceIdentity.sdkVersion = "5.0.3";
        deviceIdentity.appKey = "YOUR_APP_KEY";
        deviceIdentity.sdkVersionCode = 5030;
        deviceIdentity.channel = AppContextHolder.getMetaValue("channel");
        deviceIdentity.platform = 1;
        deviceIdentity.debug = false;
        deviceIdentity.deviceKey = RemoteKeyFetcher.getDeviceKey(context);
        deviceIdentity.extra = null;
        deviceIdentity.osType = 2;
        deviceIdentity.buildCode = 201;
        deviceIdentity.deviceModel = DeviceInfoUtil.getDeviceName(context);
        // If the package name cannot be read, the error is logged and packageName stays at its
        // default; the report is still built.
        try {
            deviceIdentity.packageName = context.getPackageName();
        } catch (Throwable e) {
            Log.e("CustomSharkOutlet", "", e);
        }
        deviceIdentity.hardwareIdHex = HexCodec.encode(RemoteKeyFetcher.getHardwareAddress());
        deviceIdentity.sdkInt = Build.VERSION.SDK_INT;
        deviceIdentity.secondaryIdHex = HexCodec.encode(RemoteKeyFetcher.getWifiAddress(context));
        deviceIdentity.protocolVersion = 2052;
        deviceIdentity.simInfo = simInfo[2];
        deviceIdentity.cpuAbi2 = RemoteKeyFetcher.getSystemProp("ro.product.cpu.abi2");
        deviceIdentity.totalMemory = DeviceInfoUtil.getTotalMemory();
        deviceIdentity.freeStorage = DeviceInfoUtil.getFreeStorage();
        // The larger side always comes first, so the value does not depend on orientation: 1080
        // wide by 2340 high gives "2340*1080".
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(max).append("*").append(min);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        deviceIdentity.screenSize = stringBuilder.toString();
        deviceIdentity.uptimeMillis = uptimeMillis;
        deviceIdentity.cpuCoreCount = DeviceInfoUtil.getCpuCoreCount();
        deviceIdentity.realtimeMillis = realtimeMillis;
        deviceIdentity.bootTimeMillis = bootTimeMillis;
        deviceIdentity.cpuSerialHex = HexCodec.encode(RemoteKeyFetcher.getCpuSerialBytes());
        deviceIdentity.bluetoothHex = HexCodec.encode(RemoteKeyFetcher.getBluetoothAddress());
        deviceIdentity.serialHex = HexCodec.encode(RemoteKeyFetcher.getSerialBytes());
        deviceIdentity.networkType = 1;
        deviceIdentity.packageNameHex = HexCodec.encode(context.getPackageName());
        deviceIdentity.kernelVersion = RemoteKeyFetcher.getKernelVersion();
        deviceIdentity.reserved0 = 0;
        deviceIdentity.reserved1 = 0;
        deviceIdentity.buildModel = RemoteKeyFetcher.getBuildModel();
        deviceIdentity.buildBrand = RemoteKeyFetcher.getBuildBrand();
        deviceIdentity.buildProduct = RemoteKeyFetcher.getSystemProp("ro.build.product");
        deviceIdentity.buildFingerprint = RemoteKeyFetcher.getSystemProp("ro.build.fingerprint");
        deviceIdentity.localeLanguage = RemoteKeyFetcher.getSystemProp("ro.product.locale.language");
        deviceIdentity.localeRegion = RemoteKeyFetcher.getSystemProp("ro.product.locale.region");
        deviceIdentity.timezone = RemoteKeyFetcher.getTimezone();
        deviceIdentity.boardPlatform = RemoteKeyFetcher.getSystemProp("ro.board.platform");
        deviceIdentity.mediatekPlatform = RemoteKeyFetcher.getSystemProp("ro.mediatek.platform");
        deviceIdentity.lcdDensity = RemoteKeyFetcher.getSystemProp("ro.sf.lcd_density");
        deviceIdentity.productName = RemoteKeyFetcher.getSystemProp("ro.product.name");
        deviceIdentity.osVersion = RemoteKeyFetcher.getSystemProp("ro.build.version.release");
        deviceIdentity.rootFlag = RemoteKeyFetcher.getRootFlag();
        deviceIdentity.appType = 2;
        deviceIdentity.extraFlags = RemoteKeyFetcher.getExtraFlags();
        deviceIdentity.featureOn = RemoteKeyFetcher.getFeatureFlag(true);
        deviceIdentity.featureOff = RemoteKeyFetcher.getFeatureFlag(false);
        // The id map is read by fixed keys; an absent key leaves that field null.
        Map<String, String> ids = RemoteKeyFetcher.getDeviceIds(context);
        deviceIdentity.imei1 = ids.get("imei1");
        deviceIdentity.imei2 = ids.get("imei2");
        deviceIdentity.meid = ids.get("meid");
        String imsi;
        // Any failure looking up or querying the SIM provider is treated the same as having no
        // IMSI.
        try {
            imsi = ServiceLocator.get(SimInfoProvider.class).get().getImsi();
        } catch (Throwable th) {
            th.printStackTrace();
            imsi = null;
        }
        // The imsi field is set only for a non-empty value; otherwise it keeps its default.
        if (!TextUtils.isEmpty(imsi)) {
            deviceIdentity.imsi = imsi;
        }
        return deviceIdentity;
    }

    /**
     * Returns null if the token provider is not registered or throws.
     */
    @Override
    public final String getOuterToken() {
        String str = null;
        try {
            return ServiceLocator.get(OuterTokenProvider.class).getToken();
        } catch (Throwable th) {
            th.printStackTrace();
            return str;
        }
    }
}
