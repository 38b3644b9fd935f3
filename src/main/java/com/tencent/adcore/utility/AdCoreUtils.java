/*
 * Static helpers around a process-wide context and screen metrics that initParams captures once.
 * The preference, asset and dip helpers read CONTEXT or sDensity, so they depend on initParams
 * having run: getPreference and putPreference dereference CONTEXT directly, and dip2px yields 0
 * while sDensity is still 0. Other groups cover MD5 hex digests, URL-encoded key=value strings
 * handed to EncryptUtil, HTTP downloads to streams or files, and zip extraction kept inside the
 * output directory. The rest parse login cookies and intercept rules stored in AdCoreStore, and
 * post work to the main thread through one shared Handler.
 */
package com.tencent.adcore.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 广告工具类，封装了三方通用的方法，包括：MD5，IO操作，UI相关，SDCARD和文件管理等。
 */
public class AdCoreUtils {

	private static final String TAG = "AdCoreUtils";

	/**
	 * Filled lazily by getAppName and never reset; a failed lookup stores "", so it is not
	 * retried.
	 */
	private static String appName = null;

	/**
	 * Set only by initParams, to the application context when one exists.
	 */
	public static Context CONTEXT;
	/**
	 * sWidth always holds the shorter screen side and sHeight the longer one, in pixels, so they
	 * do not depend on orientation.
	 */
	public static int sWidth, sHeight;
	/**
	 * Rounded to two decimals in initParams; read by dip2px.
	 */
	public static float sDensity;
	public static float sDpi;
	public static float sxDpi;
	public static float syDpi;

	/**
	 * One shared preferences file serves every getPreference and putPreference overload.
	 */
	private static final String PREFERNCE_NAME = "ads.utility.Utils";
	/**
	 * Keyed by asset name plus scale factor; entries are only added here, never removed.
	 */
	private static final HashMap<String, Drawable> CACHE = new HashMap<String, Drawable>();

	/**
	 * Makes the first call with a non-null context the only one that computes screen values; later
	 * calls only log.
	 */
	private static boolean isInited = false;

	/**
	 * Bound to the main looper so runOnUiThread can post from any thread.
	 */
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	/**
	 * Synchronized together with isInited, so concurrent first calls cannot both compute the
	 * screen fields.
	 */
	public static synchronized void initParams(Context context) {
		if (context != null && !isInited) {
			// Keeps the application context, falling back to the passed context only when
			// getApplicationContext returns null.
			AdCoreUtils.CONTEXT = context.getApplicationContext();
			if (CONTEXT == null) {
				AdCoreUtils.CONTEXT = context;
			}
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				Display display = wm.getDefaultDisplay();
				if (display != null) {
					Point point = new Point();
					// API 17+ reports the full physical size. API 14–16 reads the raw size through
					// reflection. Below 14, point stays 0x0, so the size checks below keep the
					// earlier values.
					if (Build.VERSION.SDK_INT >= 17) {
						display.getRealSize(point);
					} else if (Build.VERSION.SDK_INT >= 14) {
						try {
							Method mRawWidth = Display.class
									.getMethod("getRawWidth");
							Method mRawHeight = Display.class
									.getMethod("getRawHeight");
							point.x = (Integer) mRawWidth.invoke(display);
							point.y = (Integer) mRawHeight.invoke(display);
						} catch (Exception e) {
							SLog.e(TAG, e);
						}
					}
					// Normalizes orientation: a landscape 2340x1080 reading gives sWidth 1080 and
					// sHeight 2340.
					int width = Math.min(point.x, point.y);
					int height = Math.max(point.x, point.y);
					// Overwrites only when the new value is not smaller, so a failed reflective
					// read of 0 never replaces a known size.
					if (width >= sWidth) {
						sWidth = width;
					}
					if (height >= sHeight) {
						sHeight = height;
					}

					DisplayMetrics dm = new DisplayMetrics();
					display.getMetrics(dm);
					// Math.round gives two decimals: density 2.625 becomes round(262.5)=263, so
					// sDensity is 2.63.
					sDensity = Math.round(dm.density * 100) / 100.0f;
					sDpi = dm.densityDpi;
					sxDpi = dm.xdpi;
					syDpi = dm.ydpi;
				}
			}
			isInited = true;
		}
		{

			// Runs on every call, even when already initialized or the context is null, so it logs
			// whatever the fields currently hold.
			StringBuilder builder = StringOptimizer.obtainStringBuilder();
			builder.append("initParams, ");
			builder.append("sWidth: ");
			builder.append(sWidth);
			builder.append(", ");
			builder.append("sHeight: ");
			builder.append(sHeight);
			builder.append(", ");
			builder.append("sDensity: ");
			builder.append(sDensity);
			builder.append(", ");
			builder.append("sDpi: ");
			builder.append(sDpi);
			builder.append(", ");
			builder.append("sXDpi: ");
			builder.append(sxDpi);
			builder.append(", ");
			builder.append("syDpi: ");
			builder.append(syDpi);
			SLog.d(TAG, builder.toString());
			StringOptimizer.recycleStringBuilder(builder);
		}
	}

	/**
	 * Returns 32 lowercase hex characters, or the literal "error" if MD5 is unavailable. getBytes
	 * uses the platform default charset, so the hash of non-ASCII input depends on it.
	 */
	public static String toMd5(String md5Str) {
		String hashedPwd = "error";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(md5Str.getBytes());
			hashedPwd = toHexString(md.digest(), "");
		} catch (NoSuchAlgorithmException e) {
			StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
			builder1.append("Md5 encode failed! ");
			builder1.append(e.getMessage());
			SLog.e(builder1.toString());
			StringOptimizer.recycleStringBuilder(builder1);
		}
		return hashedPwd;
	}

	/**
	 * Writes each byte as two lowercase hex digits followed by strSplit, including after the last
	 * byte: {0x0A, 0xFF} with ":" gives "0a:ff:".
	 */
	public static String toHexString(byte[] digest, String strSplit) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digest.length; ++i) {
			// Pads bytes below 0x10 because Integer.toHexString drops the leading zero (0x0A would
			// otherwise print as "a").
			if ((digest[i] & 0xFF) < 0x10) {
				StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
				builder1.append("0");
				builder1.append(Integer.toHexString(digest[i] & 0xFF));
				sb.append(builder1.toString()).append(strSplit);
				StringOptimizer.recycleStringBuilder(builder1);
			} else {
				sb.append(Integer.toHexString(digest[i] & 0xFF)).append(strSplit);
			}
		}
		return sb.toString();
	}

	public static boolean isNumeric(String str) {
		// The empty string is rejected explicitly because "[0-9]*" matches it. Only ASCII digits
		// pass, so "-1" and "1.5" are false.
		return str != null && !"".equals(str)
				&& Pattern.compile("[0-9]*").matcher(str).matches();
	}

	public static String getPreference(String key, String defaultValue) {
		return CONTEXT.getSharedPreferences(PREFERNCE_NAME,
				Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	@SuppressLint("NewApi")
	public static void putPreference(String key, String value) {
		// On API 9+ apply writes asynchronously; before that commit writes synchronously.
		if (Build.VERSION.SDK_INT >= 9) {
			CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE)
					.edit().putString(key, value).apply();
		} else {
			CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE)
					.edit().putString(key, value).commit();
		}
	}

	public static long getPreference(String key, long defaultValue) {
		return CONTEXT.getSharedPreferences(PREFERNCE_NAME,
				Context.MODE_PRIVATE).getLong(key, defaultValue);
	}

	@SuppressLint("NewApi")
	public static void putPreference(String key, long value) {
		if (Build.VERSION.SDK_INT >= 9) {
			CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE)
					.edit().putLong(key, value).apply();
		} else {
			CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE)
					.edit().putLong(key, value).commit();
		}
	}

	/**
	 * 获取用户信息字符串
	 *
	 * @param requestId
	 */
	public static String getUserData(String requestId) {

		// Adds requestid only when it is non-empty, and writes it into the map that getUserMap
		// returned.
		Map<String, String> deviceMap = AdCoreSystemUtil.getUserMap();
		if (!TextUtils.isEmpty(requestId)) {
			deviceMap.put("requestid", requestId);
		}
		return getEncryptData(deviceMap);
	}

	/**
	 * Builds "k1=v1&k2=v2" in map iteration order. Values are UTF-8 URL-encoded with "+" turned
	 * into "%20"; keys are not encoded. Null or empty values, or values that fail to encode,
	 * become empty: {a:"x y", b:null} gives "a=x%20y&b=". The joined string is passed to
	 * EncryptUtil.encryptUserData.
	 */
	public static String getEncryptData(Map<String, String> dataMap) {
		StringBuilder sBuilder = new StringBuilder();
		for (Map.Entry<String, String> entry : dataMap.entrySet()) {
			if (entry != null) {
				String value = "";
				try {
					if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
						value = URLEncoder.encode(entry.getValue(), "UTF-8").replace("+", "%20");
					}
				} catch (Exception e) {
				}
				sBuilder.append(entry.getKey()).append("=").append(value)
						.append("&");
			}
		}
		// Drops the trailing "&"; an empty map leaves an empty string to encrypt.
		if (sBuilder.length() > 0) {
			sBuilder.deleteCharAt(sBuilder.length() - 1);
		}

		String before = sBuilder.toString();
		String result = EncryptUtil.encryptUserData(before);
		{
			StringBuilder builder = StringOptimizer.obtainStringBuilder();
			builder.append("getEncryptData ");
			builder.append("before: ");
			builder.append(before);
			builder.append("  ");
			builder.append("result: ");
			builder.append(result);
			SLog.d("AdCoreUtils", builder.toString());
			StringOptimizer.recycleStringBuilder(builder);
		}
		return result;

	}

	public static String nonNullString(String value) {
		return value == null ? "" : value;
	}

	public static String getUUID() {
		String uuid;
		try {
			uuid = UUID.randomUUID().toString();
		} catch (Throwable e) {
			StringBuilder builder = StringOptimizer.obtainStringBuilder();
			builder.append(System.currentTimeMillis());
			builder.append("_");
			builder.append(AdCoreSystemUtil.getImei());
			builder.append("_");
			builder.append(String.valueOf(Math.random()));
			uuid = builder.toString();
			StringOptimizer.recycleStringBuilder(builder);
		}
		return uuid;
	}

	/**
	 * The caller owns the returned stream; null content throws NullPointerException.
	 */
	public static InputStream string2InputStreamUtf(String content)
			throws Exception {
		ByteArrayInputStream bais = new ByteArrayInputStream(
				content.getBytes("utf-8"));
		return bais;
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.size() == 0;
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.size() == 0;
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isHttpUrl(String url) {
		return url != null && (url.startsWith("http://") || (url.startsWith("https://")));
	}

	public static boolean isSDCardExist() {
		boolean result = false;
		try {
			result = Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState());
		} catch (Exception e) {
			SLog.e(e.getMessage());
		}
		return result;
	}

	/**
	 * Returns "<external files dir>/ad/" with a trailing separator. Returns null when CONTEXT is
	 * unset or external storage is unavailable. A failed mkdirs is only logged, and the path is
	 * still returned.
	 */
	public static String getExternalStoragePath() {
		String dataDir = null;
		if (CONTEXT != null) {
			File externalFilesDir = CONTEXT.getExternalFilesDir(null);
			if (externalFilesDir != null) {
				File dataFile = new File(externalFilesDir, "ad");
				if (!dataFile.exists()) {
					if (!dataFile.mkdirs()) {
						StringBuilder builder = StringOptimizer.obtainStringBuilder();
						builder.append("make dir failed:");
						builder.append(dataFile.getAbsolutePath());
						SLog.d(TAG, builder.toString());
						StringOptimizer.recycleStringBuilder(builder);
					}
				}
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append(dataFile.getAbsolutePath());
				builder.append(File.separator);
				dataDir = builder.toString();
				StringOptimizer.recycleStringBuilder(builder);
			}
		}
		return dataDir;
	}

	/**
	 * Deletes depth-first: children go before their directory, because File.delete fails on a
	 * non-empty directory. Each failure is logged, and the walk continues.
	 */
	public static void deleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isFile()) {
			if (!file.delete()) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append("delete file failed:");
				builder.append(file.getAbsolutePath());
				SLog.d(TAG, builder.toString());
				StringOptimizer.recycleStringBuilder(builder);
			}
			return;
		}
		if (file.isDirectory()) {
			// listFiles can return null on an I/O error; isEmpty covers that case.
			File[] files = file.listFiles();
			if (!AdCoreUtils.isEmpty(files)) {
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			if (!file.delete()) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append("delete file failed:");
				builder.append(file.getAbsolutePath());
				SLog.d(TAG, builder.toString());
				StringOptimizer.recycleStringBuilder(builder);
			}
		}
	}

	public static String getDeviceInfo() {
		Map<String, String> deviceMap = AdCoreSystemUtil.getDeviceMap();
		return getEncryptData(deviceMap);
	}

	/**
	 * Parses the part after the first "?" (or the whole link if there is none), taking pairs split
	 * on "&" and "=". Only pairs with exactly one "=" and a non-empty value count, so "a=" and
	 * "a=b=c" are skipped. The first name that ends with key wins: for "h?uid=5&id=7" and key
	 * "id", "5" is returned.
	 */
	public static String getValueFromLink(String link, String key) {
		if (TextUtils.isEmpty(link) || TextUtils.isEmpty(key)) {
			return null;
		}
		int idx = link.indexOf("?");
		if (idx >= 0 && link.length() > idx) {
			link = link.substring(idx + 1);
		}
		String[] params = link.split("&");
		for (String eachParam : params) {
			String[] keyValue = eachParam.split("=");
			if (keyValue.length == 2 && keyValue[0] != null) {
				if (keyValue[0].endsWith(key)) {
					return keyValue[1];
				}
			}
		}
		return null;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		PackageInfo pi = null;
		boolean installed = false;
		try {
			// getPackageInfo throws when the package is missing; the catch below turns that into
			// false.
			pi = context.getPackageManager().getPackageInfo(packageName, 0);
			installed = pi != null;
			if (installed) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append("packageName: ");
				builder.append(pi.packageName);
				builder.append(", ");
				builder.append("versionCode: ");
				builder.append(pi.versionCode);
				SLog.v(TAG, builder.toString());
				StringOptimizer.recycleStringBuilder(builder);
			}
		} catch (Exception e) {
			StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
			builder1.append("");
			builder1.append(e);
			SLog.v(TAG, builder1.toString());
			StringOptimizer.recycleStringBuilder(builder1);
		}
		return installed;
	}

	public static void startApp(Context context, String packageName) {
		try {
			SLog.v(TAG, "startApp");
			// getLaunchIntentForPackage returns null when the package has no launcher entry, and
			// the resulting failure is caught and only logged.
			context.startActivity(context.getPackageManager()
					.getLaunchIntentForPackage(packageName));
		} catch (Exception e) {
			StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
			builder1.append("");
			builder1.append(e);
			SLog.v(TAG, builder1.toString());
			StringOptimizer.recycleStringBuilder(builder1);
		}
	}

	/**
	 * Parses "k=v; k2=v2" cookie text. Keys and values are trimmed and keys are matched
	 * case-sensitively. A later duplicate overwrites an earlier one, and pairs whose value
	 * contains "=" are ignored.
	 */
	public static void handleLoginCookie(String cookieStr) {
		String skey = "";
		String openId = "";
		String qqopenid = "";
		String consumerId = "";
		String appId = "";
		String appid = "";
		if (cookieStr != null) {
			try {
				String[] cookies = cookieStr.split(";");
				for (String cookie : cookies) {
					String[] kv = cookie.split("=");
					if (kv.length == 2 && kv[0] != null) {
						String key = kv[0].trim();
						String value = kv[1].trim();
						if (key.equals("skey")) {
							skey = value;
						} else if (key.equals("openid")) {
							openId = value;
						} else if (key.equals("open_openid")) {
							qqopenid = value;
						} else if (key.equals("oauth_consumer_key")) {
							consumerId = value;
						} else if (key.equals("appid")) {
							appId = value;
						} else if (key.equals("open_appid")) {
							appid = value;
						}
					}
				}
			} catch (Throwable throwable) {
			}
		}
		// All six setters run on every call, so any key missing from the cookie, or a null
		// cookieStr, resets that store field to "".
		AdCoreStore.getInstance().setSkey(skey);
		AdCoreStore.getInstance().setOpenId(openId);
		AdCoreStore.getInstance().setQqOpenid(qqopenid);
		AdCoreStore.getInstance().setConsumerId(consumerId);
		AdCoreStore.getInstance().setAppId(appId);
		AdCoreStore.getInstance().setQqAppid(appid);
	}

	/**
	 * Hashes in 4 KB chunks. Returns null when the argument is not a regular file or reading
	 * fails; a null file throws NullPointerException.
	 */
	public static String getFileMD5(File file) {
		String fileMD5 = null;
		if (file.isFile()) {
			MessageDigest digest = null;
			FileInputStream in = null;
			byte[] buffer = new byte[4096];
			int len;
			try {
				digest = MessageDigest.getInstance("MD5");
				in = new FileInputStream(file);
				while ((len = in.read(buffer, 0, buffer.length)) != -1) {
					digest.update(buffer, 0, len);
				}
				fileMD5 = toHexString(digest.digest(), "");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return fileMD5;
	}

	public static InputStream fetchUrl(String url) {
		InputStream inputStream = null;
		HttpClient client = null;
		try {
			client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			// Only status 200 yields a stream. Any other status or exception returns null.
			if (response.getStatusLine().getStatusCode() == 200) {
				inputStream = response.getEntity().getContent();
			}
		} catch (Exception e) {
		} finally {
			// On success the client stays open because the returned entity stream still reads from
			// its connection; the caller must close that stream.
			if (inputStream == null && client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return inputStream;

	}

	/**
	 * Overwrites filePath and returns the File, or null on an empty path or write error. A partial
	 * file can stay on disk after a failure, and the input stream is left open for the caller.
	 */
	public static File inputStream2File(InputStream fis, String filePath) {
		File file = null;
		if (!TextUtils.isEmpty(filePath)) {
			file = new File(filePath);
			FileOutputStream os = null;
			try {
				os = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int length;
				while ((length = fis.read(buffer, 0, buffer.length)) != -1) {
					os.write(buffer, 0, length);
				}
				os.flush();
			} catch (Throwable t) {
				file = null;
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (Throwable t) {
					}
				}
			}
		}
		return file;
	}

	public static boolean isH5Supported() {
		return Build.VERSION.SDK_INT >= 11;
	}

	public static Drawable drawableFromAssets(String name, float factor) {
		Drawable drawable = null;
		if (CONTEXT != null && !TextUtils.isEmpty(name)) {
			// The cache key is the name followed by the factor, for example "icon.png1.5". Failed
			// loads are not cached, so they are retried on the next call.
			StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder();
			keyBuilder.append(name);
			keyBuilder.append(factor);
			String key = keyBuilder.toString();
			StringOptimizer.recycleStringBuilder(keyBuilder);
			if (CACHE.containsKey(key)) {
				drawable = CACHE.get(key);
			} else {
				Bitmap bitmap = bitmapFromAssets(CONTEXT, name);
				if (factor != 1 && bitmap != null) {
					try {
						// Target sizes are truncated to int: a 101 px side at factor 1.5 becomes
						// 151.
						Bitmap dst = Bitmap.createScaledBitmap(bitmap,
								(int) (bitmap.getWidth() * factor),
								(int) (bitmap.getHeight() * factor), true);
						// createScaledBitmap can return the same instance when the size is
						// unchanged; the source is recycled only when a distinct copy was made.
						if (dst != bitmap) {
							bitmap.recycle();
							bitmap = dst;
						}
					} catch (Exception e) {
						SLog.e(e.getMessage());
					} catch (OutOfMemoryError e) {
						SLog.e(e.getMessage());
					}
				}
				if (bitmap != null) {
					drawable = new BitmapDrawable(CONTEXT.getResources(),
							bitmap);
					CACHE.put(key, drawable);
				}

			}
		}
		return drawable;
	}

	@SuppressLint("NewApi")
	public static Bitmap bitmapFromAssets(Context context, String assetName) {
		Bitmap bitmap = null;
		AssetManager assestManager = null;

		// With a configured assets path, a fresh AssetManager is built by reflection and that path
		// is added to it. If the file is missing, nothing is added, open fails below, and null is
		// returned after a warning.
		String assestFlie = AppAdCoreConfig.getInstance().getAssetsPath();
		if (assestFlie == null) {
			assestManager = context.getAssets();
		} else {
			try {
				assestManager = AssetManager.class.newInstance();
				File file = new File(assestFlie);
				if (file.exists()) {
					AssetManager.class.getMethod("addAssetPath", String.class)
							.invoke(assestManager, assestFlie);
				}
			} catch (Exception exp) {
				exp.printStackTrace();
			}
		}

		if (assestManager != null) {
			InputStream is = null;
			try {
				is = assestManager.open(assetName);
				bitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
				builder1.append("bitmapFromAssets error.");
				builder1.append(e.toString());
				SLog.w(TAG, builder1.toString());
				StringOptimizer.recycleStringBuilder(builder1);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * An empty name always returns true. A null or empty rule list always returns false.
	 */
	public static boolean isIntercepted(String activityName) {
		boolean retValue = false;
		if (TextUtils.isEmpty(activityName)) {
			retValue = true; // 没有设置，直接拦截
		} else {
			List<String> interceptSet = AdCoreStore.getInstance().getInterceptList();
			boolean whiteList = AdCoreStore.getInstance().isWhiteList();
			if (interceptSet == null || interceptSet.size() == 0) { // 没有设置拦截列表，即不拦截
				retValue = false;
			} else { // 拦截列表不为空
				Iterator<String> iterator = interceptSet.iterator();
				if (iterator == null) { // 避免空指针
					retValue = false;
				} else {
					// 没有匹配时，是否拦截跟白名单的取值相同
					retValue = whiteList;
					String pattern = null; // 匹配规则
					while (iterator.hasNext()) {
						pattern = iterator.next();
						if (!TextUtils.isEmpty(pattern)) {
							try {
								if (activityName.matches(pattern)) {
									// 是否拦截跟白名单的取值相反
									retValue = !whiteList;
									break;
								}
							} catch (PatternSyntaxException exception) {
								// Removes a malformed pattern from the list held by AdCoreStore
								// itself, so later calls no longer try it.
								iterator.remove();
								continue; // 语法错误时，继续循环
							}
						}
					}
				}
			}
		}
		return retValue;
	}

	public static int dip2px(int dipValue) {
		return dip2px(dipValue * 1.0f);
	}

	/**
	 * dip转换成pixel
	 */
	public static int dip2px(float dipValue) {
		// Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 gives
		// 27.5+0.5=28. Returns 0 for any input while sDensity is still 0.
		return (int) (dipValue * sDensity + 0.5f);
	}

	/**
	 * Creates the output directory if needed, then walks every entry. Entries whose names contain
	 * "../", and entries that would resolve outside outputDirectory, are skipped. A copy error
	 * closes the zip and rethrows, with the finally block closing that entry's streams.
	 */
	public static void unZipFile(String zipFileName, File outputDirectory)
			throws Exception {
		if (!outputDirectory.exists()) {
			if (!outputDirectory.mkdirs()) {
				StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
				builder1.append("unzip folder create failed:");
				builder1.append(outputDirectory.getAbsolutePath());
				SLog.d(TAG, builder1.toString());
				StringOptimizer.recycleStringBuilder(builder1);
			}
		}
		ZipFile zipFile = new ZipFile(zipFileName);
		Enumeration<? extends ZipEntry> e = zipFile.entries();
		ZipEntry zipEntry = null;
		int readedBytes = 0;
		byte[] buf = new byte[1024];
		while (e.hasMoreElements()) {
			zipEntry = e.nextElement();
			String name=zipEntry.getName();
			if(name!=null&&name.contains("../")){ //修复路劲穿越漏洞
				continue;
			}
			if (zipEntry.isDirectory()) {
				{
					StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
					builder1.append(outputDirectory);
					builder1.append(File.separator);
					builder1.append(zipEntry.getName());
					String folderName = builder1.toString();
					StringOptimizer.recycleStringBuilder(builder1);
					// Re-reads the entry name's ISO-8859-1 bytes as GB2312 text before building
					// the directory path; getRealFileName does the same for file entries.
					folderName = new String(folderName.getBytes("8859_1"),
							"GB2312");
					File directory = new File(folderName);
					if (!isInsideDirectory(outputDirectory, directory)) {
						continue;
					}
					// Uses mkdir, so only one level is created; a nested directory whose parent
					// does not exist yet only logs, and file entries create their own parents.
					if (!directory.mkdir()) {
						builder1 = StringOptimizer.obtainStringBuilder();
						builder1.append("unzip folder create failed:");
						builder1.append(directory.getAbsolutePath());
						SLog.d(TAG, builder1.toString());
						StringOptimizer.recycleStringBuilder(builder1);
					}
				}
			} else {
				OutputStream os = null;
				InputStream is = null;
				try {
					File targetFile = getRealFileName(
							outputDirectory.getAbsolutePath(),
							zipEntry.getName());
					if (!isInsideDirectory(outputDirectory, targetFile)) {
						continue;
					}
					os = new BufferedOutputStream(
							new FileOutputStream(targetFile));
					is = new BufferedInputStream(zipFile.getInputStream(zipEntry));
					while ((readedBytes = is.read(buf, 0, 1024)) != -1) {
						os.write(buf, 0, readedBytes);
					}
				} catch (Exception e1) {
					zipFile.close();
					throw e1;
				} finally {
					if (is != null) {
						is.close();
					}
					if (os != null) {
						os.close();
					}
				}
			}
		}
		if (zipFile != null) {
			zipFile.close();
		}
	}


	/**
	 * Canonical paths resolve "." and ".." segments. Requiring the base plus a separator as prefix
	 * keeps "/data/outside/x" from counting as inside "/data/out".
	 */
	private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath)
				|| targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Splits the entry name on "/" and re-decodes every segment. It appends each segment under
	 * baseDir and creates the parent directories: "/o" with "a/b/c.txt" gives /o/a/b/c.txt and
	 * creates /o/a/b. A single-segment name is appended without re-decoding.
	 */
	public static java.io.File getRealFileName(String baseDir, String absFileName) {
		String[] dirs = absFileName.split("/");
		File ret = new File(baseDir);
		String substr = null;
		if (dirs.length > 1) {
			for (int i = 0; i < dirs.length - 1; i++) {
				substr = dirs[i];
				try {
					substr = new String(substr.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e) {
				}
				ret = new File(ret, substr);
			}
			if (!ret.exists())
				ret.mkdirs();
			substr = dirs[dirs.length - 1];
			try {
				substr = new String(substr.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
			}
			ret = new File(ret, substr);
		} else if (dirs.length == 1) {
			ret = new File(ret, dirs[0]);
		}

		return ret;
	}

	/**
	 * Concatenates lines without separators, so "a\nb" becomes "ab". It uses the default charset
	 * and does not close the stream.
	 */
	public static String readInputStreamAsString(InputStream in)
			throws IOException {

		InputStreamReader reader = new InputStreamReader(in);
		StringBuilder builder = new StringBuilder();

		BufferedReader bufferedReader = new BufferedReader(reader);
		String line = bufferedReader.readLine();
		while (line != null) {
			builder.append(line);
			line = bufferedReader.readLine();
		}

		return builder.toString();
	}

	public static void runOnUiThread(Runnable runnable, long delayMillis) {
		if (runnable != null) {
			// A positive delay is always posted. Zero or a negative delay runs inline when already
			// on the main thread; otherwise it is posted to run as soon as possible.
			if (delayMillis > 0) {
				HANDLER.postDelayed(runnable, delayMillis);
			} else {
				Thread current = Thread.currentThread();
				Thread mainThread = Looper.getMainLooper().getThread();
				if (current == mainThread) {
					runnable.run();
				} else {
					HANDLER.post(runnable);
				}
			}
		}

	}

	/**
	 * 将url上的图片存到指定path
	 *
	 * @return 0 失败，1 成功，-1 存在
	 */
	public static int imageUrlToFile(String url, String path) {
		// An existing file returns -1 before any network access. Responses below 400, including
		// 3xx, are treated as success. A null body stream leaves the result at 0 with no file
		// written.
		int ret = 0;
		if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
			return ret;
		}
		// 判断是否存在，若存在返回-1
		File file = new File(path);
		if (file.exists()) {
			return -1;
		}
		URL requestUrl;// 请求地址
		try {
			requestUrl = new URL(url);
		} catch (Exception e) {
			SLog.e(TAG, "imageUrlToFile, url error.", e);
			return 0;
		}
		HttpURLConnection connection = null;
		InputStream iStream = null;
		FileOutputStream fos = null;
		try {
			connection = (HttpURLConnection) requestUrl.openConnection();
			connection.setInstanceFollowRedirects(true);
			connection.setRequestMethod("GET"); // 请求方式
			// The connect and read timeouts are each 30 seconds.
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			// 实际上在此就发出了请求
			connection.connect();
			int responseCode = connection.getResponseCode();
			{
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append("imageUrlToFile, download start, ");
				builder.append("responseCode: ");
				builder.append(responseCode);
				SLog.d(TAG, builder.toString());
				StringOptimizer.recycleStringBuilder(builder);
			}
			if (responseCode >= 0 && responseCode < 400) {
				iStream = connection.getInputStream();
				if (iStream != null) {
					byte[] buf = new byte[16 * 1024];
					fos = new FileOutputStream(file);
					int len = 0;
					while ((len = iStream.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
					{
						StringBuilder builder = StringOptimizer.obtainStringBuilder();
						builder.append("imageUrlToFile, save file success, ");
						builder.append("path: ");
						builder.append(path);
						SLog.d(TAG, builder.toString());
						StringOptimizer.recycleStringBuilder(builder);
					}
					ret = 1;
				}
			}
		} catch (IOException e) {
			SLog.e(TAG, "imageUrlToFile, image download error.", e);
			// Removes any partially written file so the -1 "already exists" check cannot later
			// treat it as a complete download.
			if (file != null) {
				file.delete();
			}
			ret = 0;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (iStream != null) {
				try {
					iStream.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	@SuppressLint("NewApi")
	public static boolean checkPermission(Context context, String permission) {
		boolean ret = false;
		int result = 0;
		// Before API 23 result stays 0, which equals PackageManager.PERMISSION_GRANTED, so every
		// permission reports true.
		if (Build.VERSION.SDK_INT >= 23) {
			result = ContextCompat.checkSelfPermission(context, permission);
		}
		if (result == 0) {
			//已经允许
			ret = true;
		}
		return ret;
	}

	/**
	 * Encodes toString() as UTF-8 with "%20" for spaces. Null, an empty string or an encoding
	 * failure gives "".
	 */
	public static String urlEncode(Object obj) {
		if (obj == null) {
			return "";
		}
		String ret="";
		String str = obj.toString();
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		try {
			ret = URLEncoder.encode(str, "UTF-8").replace("+", "%20");
		} catch (Throwable e) {
		}
		return ret;
	}
	
	/**
	 * Only the first call's context is used; later calls return the cached label or "", whatever
	 * they are passed.
	 */
	public static String getAppName(Context context){
		if(appName==null){
			try {
				Context con = context.getApplicationContext();
				PackageManager pm = con.getPackageManager();
				appName=pm.getApplicationLabel(pm.getApplicationInfo(con.getPackageName(), 0)).toString();
			}catch (Exception e){
				appName="";
			}
		}
		return appName;
	}
}
