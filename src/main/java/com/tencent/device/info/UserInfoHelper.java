/*
 * Collects and caches, in static fields, identifiers attached to reported events: the app key and
 * install channel from manifest meta-data, the app version, an IMEI- or ANDROID_ID-based user id,
 * a user type with its timestamp, a mid fetched by reflection, and an event index. init fills
 * these caches and reconciles the user record kept by EventReporter. Each getter fills its own
 * field lazily if init has not. The user type is 0 for a newly created record, becomes 2 when the
 * stored version label differs, and returns to 1 once more than a day has passed.
 */
package com.tencent.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.sysconfig.cache.model.ReportStrategyConfig;
import com.tencent.report.mid.MidInfo;
import com.tencent.report.mid.MidManager;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.PrefsStore;

import java.lang.reflect.Method;

/**
 * @function 用户信息
 */
public class UserInfoHelper {

	private static String appKey = "";

	private static String userId = "";

	private static long userTimestamp = 0;

	/**
	 * Last issued event index; 0 or less means it has not yet been loaded from PrefsStore.
	 */
	private static long eventIndex = 0L;

	private static String customUid = "";

	private static int userType = 1;
	
	private static String appVersion = "";
	
	private static String channelKey = "mta_channel";

	private static String installChannel = "";
	
	private static String mid = "";
	
	private static String reserved = "";
	private static String sdkTag = "";

	private static long startTime;
	
	/**
	 * Set once the manifest has been consulted for the channel, so a missing entry is not re-read
	 * on every call.
	 */
	private static boolean channelFetched = false;
	
	/**
	 * Cleared after the first failed reflective lookup, so getMid stops retrying and keeps
	 * returning the empty mid.
	 */
	private static boolean midEnabled = true;

	/**
	 * Filled by readImei; getUserType uses only whether it is non-empty.
	 */
	private static String imei = null;

	private static String androidId = "";

	public static void init(Context context) {
		try {
			//初始化mid
			getMid(context);
			// Each field is filled only while empty, so values set earlier through the setters are
			// kept.
			if (TextUtils.isEmpty(appKey)) {
				appKey = readAppKeyFromManifest(context);
			}
			if(TextUtils.isEmpty(appVersion)){
				appVersion = readAppVersion(context);
			}
			if(TextUtils.isEmpty(installChannel)){
				installChannel = readInstallChannel(context);
			}
			if (TextUtils.isEmpty(userId)) {

				// A null record means no user is stored yet, so a new one of type 0 is created and
				// saved.
				ReportStrategyConfig userConfig = EventReporter
						.getInstance(context).getUser();
				
				// Current version name, compared below with the record's label to detect a version
				// change.
				String appVsername = readAppVersion(context);
				if (userConfig == null) {
					String deviceId = readImei(context);
					boolean isReal = true;

					// Falls back to ANDROID_ID when no IMEI is available, and records false so the
					// stored record shows the id is not an IMEI.
					if (TextUtils.isEmpty(deviceId)) {
						deviceId = getAndroidId(context);
						isReal = false;
					}
					userId = deviceId;
					userType = 0;
					userTimestamp = System.currentTimeMillis();
					userConfig = new ReportStrategyConfig(userId, userType,
							appVsername,userTimestamp, isReal);
					
					EventReporter.getInstance(context).saveUser(userConfig);
					
				} else {
					
					// A record that is not enabled was built without an IMEI, so the IMEI is tried
					// again; if one is found now, it replaces the stored name.
					if(!userConfig.isEnabled()){
						String deviceId = readImei(context);
						if (TextUtils.isEmpty(deviceId)) {
							userId = getAndroidId(context);
							userConfig.setEnabled(false);  
						}else {
							userId = deviceId;
							userConfig.setName(userId);
							userConfig.setEnabled(true);
						}
					} else {
						userId = userConfig.getName();
						userConfig.setEnabled(true);
					}
					
					// Type and timestamp are restored from the record before the version and age
					// checks below adjust them.
					userType = userConfig.getPriority();
					userTimestamp = userConfig.getIntervalMillis();
					
					// The version changed since the record was written, so the type becomes 2 and
					// its timestamp restarts now.
					if(!TextUtils.equals(appVsername, userConfig.getLabel())){
						userType=2;
						userTimestamp = System.currentTimeMillis();
						

						userConfig.setPriority(userType);
						userConfig.setLabel(appVsername);
						userConfig.setIntervalMillis(userTimestamp);
						
						EventReporter.getInstance(context).updateUser(userConfig);
					}
					
					long currentTime = System.currentTimeMillis();
					// After more than 86400000 ms (one day) in type 0 or 2, the user returns to
					// type 1 and the record is updated. For example, a type 2 set 25 hours ago
					// becomes 1.
					if (userType!=1 && currentTime-userTimestamp > 86400000){
						userType = 1;
						userTimestamp = System.currentTimeMillis();
						
						userConfig.setPriority(userType);
						userConfig.setIntervalMillis(userTimestamp);
						
						EventReporter.getInstance(context).updateUser(userConfig);
					}
				}
			}
		} catch (Throwable e) {
			DebugLog.logError("user re init", e);
			// Any failure is logged and reported with code 1001 instead of reaching the caller.
			ExceptionReportManager reportManager = ExceptionReportManager.getInstance(context);
			StringBuilder sb = StringOptimizer.obtainStringBuilder().append("UserRepository init ").append(e.toString());
			StringOptimizer.recycleStringBuilder(sb);
			reportManager.reportError(e, 1001, sb.toString());
		}
	}

	/**
	 * Hands out increasing indexes while keeping a value 1000 ahead in PrefsStore. For example, a
	 * stored 5000 is loaded, 6000 is written, and 5001 is returned. When the index reaches 6000,
	 * 7000 is written before 6001 is returned. After a restart, numbering resumes above the
	 * indexes already issued. Once the index passes 2147383647, the stored value written is 0.
	 */
	public static long nextEventIndex(Context context) {

		if (eventIndex <= 0L) {
			eventIndex = PrefsStore.getLong2(context, "ODK_EVENT_INDEX", 0L);
			PrefsStore.putLong(context, "ODK_EVENT_INDEX", eventIndex + 1000L);
		} else if (eventIndex % 1000L == 0L) {
			try {
				PrefsStore
						.putLong(context, "ODK_EVENT_INDEX", eventIndex < 2147383647L ? eventIndex + 1000L
				                : 0L);
			} catch (Throwable localThrowable) {
				DebugLog.logError(localThrowable.getMessage(), localThrowable);
			}

		}

		eventIndex += 1L;

		return eventIndex;

	}

	/**
	 * readAppKeyFromManifest returns null when the meta-data is missing, so the next call tries
	 * again.
	 */
	public static String getAppKey(Context context) {

		if (TextUtils.isEmpty(appKey)) {

			appKey = readAppKeyFromManifest(context);

		}

		return appKey;

	}

	/**
	 * Without init, this derives IMEI or ANDROID_ID but leaves the stored user record untouched.
	 */
	public static String getUserId(Context context) {
		if (TextUtils.isEmpty(userId)) {
			userId = resolveUserId(context);
		}
		return userId;
	}

	public static String getCustomUid(Context context) {

		// A ClassCastException from the preference read is caught and logged, leaving the uid
		// empty.
		if (TextUtils.isEmpty(customUid)) {
			try {
				customUid = PrefsStore.getString2(context, "MTA_CUSTOM_UID", "");

			} catch (final ClassCastException localClassCastException) {

				DebugLog.logError(localClassCastException.getMessage(), localClassCastException);

			}

		}

		return customUid;

	}

	/**
	 * Applies the same one-day rule as init, but persists a new ReportStrategyConfig built from
	 * the cached fields. Its last flag is true only if readImei has cached an IMEI.
	 */
	public static int getUserType(Context context) {

		if (userType != 1) {

			long now = System.currentTimeMillis();
			if (now - userTimestamp > 24 * 60 * 60 * 1000L) {
				userType = 1;
				userTimestamp = now;
				
				boolean isTrue = !TextUtils.isEmpty(imei) ? true : false ;
				
				ReportStrategyConfig config = new ReportStrategyConfig (userId,userType, appVersion, now, isTrue );
						
				EventReporter.getInstance(context).updateUser(config);
				
			}
		}

		return userType;
	}
	
	public static String getAppVersion(Context context){
		
		if(TextUtils.isEmpty(appVersion)){
			appVersion = readAppVersion(context);
		}
		return appVersion;
	}
	/**
	 * Checks the preference written by setInstallChannel first, then the manifest at most once per
	 * process.
	 */
	public static String getInstallChannel(Context context){
		
		if(TextUtils.isEmpty(installChannel)){
			installChannel = PrefsStore.getString2(context, channelKey, "");
		}
		if(TextUtils.isEmpty(installChannel)&&!channelFetched){
			installChannel = readInstallChannel(context);
			channelFetched = true;
		    if(TextUtils.isEmpty(installChannel)){
			  DebugLog.logWarn("installChannel can not be null or empty, please read Developer's Guide first!");
		     }
		
		}
		return installChannel;
	}
	
	public static long getStartTime(Context context){
		return startTime;
	}
	
	/**
	 * Calls MidService.getMid reflectively, passing the Class object as receiver. Any exception
	 * disables further attempts and leaves mid empty.
	 */
	public static String getMid(Context context){
		if(TextUtils.isEmpty(mid) && midEnabled){
			try{
				Class midService=Class.forName("com.tencent.mid.api.MidService");
				Method getMidMethod=midService.getDeclaredMethod("getMid", Context.class);
				mid=(String)getMidMethod.invoke(midService,context);
				
			}catch(ClassNotFoundException e){
				midEnabled=false;
				DebugLog.logErrorMessage("getMid no mid class");
			}catch(NoSuchMethodException e){
				midEnabled=false;
				DebugLog.logErrorMessage("getMid no getmid method");
			}catch (Throwable e) {
				midEnabled=false;
				DebugLog.logError("getMid", e);
			}
		}

		return mid;
	}
	

	
	public static final void setAppKey(String appKey){

		UserInfoHelper.appKey = appKey;
	}

	public static final void setCustomUid(String customUid){
		UserInfoHelper.customUid = customUid;
	}

	
	/**
	 * The channel is persisted only when EventReporter already holds a context; otherwise it lasts
	 * only in memory.
	 */
	public static final void setInstallChannel(String channel){
		installChannel = channel;
		Context context = EventReporter.getContext();
        if (context != null) {
			PrefsStore.putString(context, channelKey, channel);
		}
		
	}
	
	public static final String getSdkTag(Context context) {
		return sdkTag;
	}

	/**
	 * Returns null when the permission is missing, the id is null or any call throws. A found id
	 * is also cached in imei.
	 */
	private static String readImei(Context context) {
		try {
			if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
				TelephonyManager phone = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String temp = phone.getDeviceId();
				if (temp != null) {
					imei = temp;
					return imei;

				}
			} else {
				DebugLog.logErrorMessage("Could not get permission of android.permission.READ_PHONE_STATE");
			}
		} catch (Throwable e) {
			DebugLog.logError("get device id error", e);

		}
		return null;
	}

	private static String resolveUserId(Context context) {

		String deviceId = readImei(context);

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getAndroidId(context);
		}

		return deviceId;
	}

	

	private static boolean hasPermission(Context context, String permission) {
		boolean result = false;
		try {
			// 0 is PackageManager.PERMISSION_GRANTED.
			if (context.getPackageManager().checkPermission(permission,
					context.getPackageName()) == 0) {
				result = true;

			}
		} catch (Throwable e) {
			DebugLog.logError("checkPermission error", e);

		}
		return result;

	}

	/**
	 * Returns an empty string if the package lookup fails.
	 */
	private static String readAppVersion(Context context) {
		String version = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = info.versionName;
		} catch (Throwable e) {
			DebugLog.logError(e.getMessage(), e);
		}

		return version;
	}

	/**
	 * @function 获取渠道号
	 * */
	private static String readInstallChannel(Context context) {
		// Returns an empty string when the InstallChannel entry is absent or the lookup throws,
		// for example when metaData is null. A non-string value is converted with toString.
		String channel = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null) {
				Object stat = appInfo.metaData.get("InstallChannel");
				if (stat != null) {
					channel = stat.toString();
				} else {
					DebugLog.logWarn("Could not read InstallChannel meta-data from AndroidManifest.xml");
				}
			}
		} catch (Throwable e) {
			DebugLog.logErrorMessage("Could not read InstallChannel meta-data from AndroidManifest.xml");
		}
		return channel;
	}

	
	/**
	 * Returns the id in MidManager slot 0, or an empty string when that slot has no entry.
	 */
	public static String getDeviceInfoSlot0(Context context) {
		
		String id = "";
		
		MidInfo mid0Info = MidManager.getInstance(context).getMid(0);
		
		if (mid0Info != null) {
			
			id = mid0Info.id;
			
		}
		
		return id;
	}

	
	/**
	 * Same as getDeviceInfoSlot0, but reads slot 1.
	 */
	public static String getDeviceInfoSlot1(Context context) {
		
		String id = "";
		
		MidInfo mid0Info = MidManager.getInstance(context).getMid(1);
		
		if (mid0Info != null) {
			
			id = mid0Info.id;
			
		}
		
		return id;
	}

	
	/**
	 * Cached after the first non-null read; returns an empty string until one succeeds.
	 */
	public static String getAndroidId(Context context) {
		try {
			if (TextUtils.isEmpty(androidId)) {
				String id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
				if (id != null) {
					androidId = id;
				}
			}
		} catch (Throwable e) {
			DebugLog.logWarnWithThrowable("getAndroidId", e);
		}
		return androidId;
	}
	

	/**
	 * Also stores a found key in appKey. When the key is missing or the lookup throws, it returns
	 * null rather than an empty string.
	 */
	private static String readAppKeyFromManifest(Context context) {
		String key = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null) {
				String temp = appInfo.metaData.getString("TA_APPKEY");
				if (temp != null) {
					appKey = temp;
					key = appKey;
				} else {
					DebugLog.logInfo("Could not read APPKEY meta-data from AndroidManifest.xml");
				}
			}
		} catch (Throwable e) {
			DebugLog.logInfo("Could not read APPKEY meta-data from AndroidManifest.xml");
		}

		return key;

	}
		
}
