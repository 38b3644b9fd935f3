/*
 * Keeps one process-wide java.net.CookieManager, backed by AdCorePersistentCookieStore and
 * installed as the default CookieHandler. Callers use it to read cookies for a URI, or to add raw
 * Set-Cookie header text to the store and persist it. initCookie() must run first; before it
 * getCookieListByUri returns null and saveCookie does nothing. The synchronized methods share the
 * instance lock.
 */
package com.tencent.adcore.service;

import android.text.TextUtils;

import com.tencent.adcore.network.AdCorePersistentCookieStore;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.caster.lib.StringOptimizer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class AdCoreCookie {
	private static final String TAG = "AdCoreCookie";

	private CookieManager cookieManager = null;

	private static class AdCoreCookieHolder {
		private static AdCoreCookie INSTANCE = new AdCoreCookie();
	}

	private AdCoreCookie() {

	}

	public static AdCoreCookie getInstance() {
		return AdCoreCookieHolder.INSTANCE;
	}

	public CookieManager getCookieManager() {
		return cookieManager;
	}
	
	public synchronized List<HttpCookie> getCookieListByUri(URI uri) {
		List<HttpCookie> list = null;
		if(cookieManager != null && uri != null) {
			list = cookieManager.getCookieStore().get(uri);
		}
		return list;
	}

	public synchronized void initCookie() {
		// Creates the manager only once; later calls keep the existing store and default handler.
		if (cookieManager == null) {
			cookieManager = new CookieManager(new AdCorePersistentCookieStore(),
					CookiePolicy.ACCEPT_ALL);
			// As the JVM-wide default handler it is the store that URLConnection requests read
			// cookies from and save them to.
			CookieHandler.setDefault(cookieManager);
		}
	}
	
	public void saveCookiePersistent(final String cookie) {
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
						.append("saveCookiePersistent, cookie: ").append(cookie);
				StringOptimizer.recycleStringBuilder(logBuilder);
				SLog.d(TAG, logBuilder.toString());
				try {
					if (!TextUtils.isEmpty(cookie)) {
						// Input may hold several headers: "Set-Cookie: a=1\r\nSet-Cookie: b=2"
						// splits into "", "a=1\r\n" and "b=2", and the empty leading piece is
						// dropped after trimming.
						String[] cookieStrArray = cookie.split("Set-Cookie: ");
						List<HttpCookie> httpCookies = new ArrayList<HttpCookie>();
						for (String cookieStr : cookieStrArray) {
							cookieStr = cookieStr.trim().replace("\r\n", "");
							if (cookieStr.length() != 0) {
								// The prefix is put back because HttpCookie.parse accepts a
								// leading "Set-Cookie:" header name and parses the rest as the
								// cookie line.
								StringBuilder cookieStrBuilder = StringOptimizer.obtainStringBuilder()
										.append("Set-Cookie: ").append(cookieStr);
								StringOptimizer.recycleStringBuilder(cookieStrBuilder);
								cookieStr = cookieStrBuilder.toString();
								StringBuilder cookieLogBuilder = StringOptimizer.obtainStringBuilder()
										.append("saveCookiePersistent, cookieStr: ").append(cookieStr);
								StringOptimizer.recycleStringBuilder(cookieLogBuilder);
								SLog.d(TAG, cookieLogBuilder.toString());
								// A piece that fails to parse is logged and skipped, so the other
								// cookies are still stored.
								try {
									List<HttpCookie> list = HttpCookie.parse(cookieStr);
									httpCookies.addAll(list);
								} catch (Exception e) {
									SLog.e(TAG, "saveCookiePersistent, parse cookie error.", e);
								}
							}
						}
						for (HttpCookie httpCookie : httpCookies) {
							AdCorePersistentCookieStore cookieStore = (AdCorePersistentCookieStore)cookieManager.getCookieStore();
							cookieStore.addCookie(httpCookie);
						}
					}
					// Runs even when the input was empty, so the current store is still persisted.
					saveCookie();
				} catch (Throwable t) {
					SLog.e(TAG, t);
				}
			}
		};
		// Returns at once; parsing and persisting happen on the background pool.
		WorkThreadManager.getInstance().getBackgroundThreadPool().execute(runnable);
	}

	public synchronized void saveCookie() {
		if (cookieManager != null) {
			AdCorePersistentCookieStore cookieStore = (AdCorePersistentCookieStore) cookieManager
					.getCookieStore();
			if (cookieStore != null) {
				cookieStore.persistentCookies();
			}
		}
	}

	public String getCookie(URI uri) {
		StringBuilder startBuilder = StringOptimizer.obtainStringBuilder().append("getCookie start: ").append(uri);
		StringOptimizer.recycleStringBuilder(startBuilder);
		SLog.i(TAG, startBuilder.toString());
		List<HttpCookie> cookies = cookieManager.getCookieStore().get(uri);
		StringBuilder sizeBuilder = StringOptimizer.obtainStringBuilder().append("getCookie cookies.size:").append(cookies.size());
		StringOptimizer.recycleStringBuilder(sizeBuilder);
		SLog.i(TAG, sizeBuilder.toString());
		StringBuilder cookieSb = new StringBuilder();
		// Builds "name=value;" per cookie, e.g. "a=1;b=2;", and an empty string when the store has
		// none for the URI.
		for (HttpCookie cookie : cookies) {
			cookieSb.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
		}
		String cookieString = cookieSb.toString();
		StringBuilder endBuilder = StringOptimizer.obtainStringBuilder().append("getCookie end:").append(cookieString);
		StringOptimizer.recycleStringBuilder(endBuilder);
		SLog.i(TAG, endBuilder.toString());
		return cookieString;
	}
}
