/*
 * Moves cookies between AdCoreCookie's store and URLConnection requests and responses. Before a
 * request, injectCookieIfNessary sets the Cookie header by hand only when there is no process-wide
 * default handler, or on API 9+ when that handler is a CookieManager whose store is not
 * AdCorePersistentCookieStore. After a response, saveCookieToCookieStore copies each Set-Cookie
 * header into AdCoreCookie's CookieManager store.
 */
package com.tencent.adcore.network;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class AdCoreCookieHelper {

	private static final String TAG = "AdCoreCookieHelper";

	public static void injectCookieIfNessary(String url,
			URLConnection connection) {

		CookieHandler cookieHandler = CookieHandler.getDefault();
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		sb.append("injectCookieIfNessary, cookieHandler: ").append(cookieHandler);
		SLog.d(TAG, sb.toString());
		StringOptimizer.recycleStringBuilder(sb);

		// Cases: no default handler means inject; API 9+ with a CookieManager whose store is not
		// AdCorePersistentCookieStore means inject; any other handler, or any handler below API 9,
		// means nothing is set here.
		if (cookieHandler == null)
			AdCoreCookieHelper.injectCookies(url, connection);
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				if (cookieHandler instanceof CookieManager) {
					CookieStore cookieStore = ((CookieManager) cookieHandler)
							.getCookieStore();
					StringBuilder inStr = StringOptimizer.obtainStringBuilder();
					inStr.append("injectCookieIfNessary, CookieStore: ").append(cookieStore);
					SLog.d(TAG, inStr.toString());
					StringOptimizer.recycleStringBuilder(inStr);

					if (!(cookieStore instanceof AdCorePersistentCookieStore))
						AdCoreCookieHelper.injectCookies(url, connection);
				}
			}
		}

	}

	public static void saveCookieToCookieStore(String url, URLConnection connection) {
		Map<String, List<String>> headerFields = connection.getHeaderFields();

		if (headerFields != null) {
			// Only this exact key is looked up; each value in the list is one Set-Cookie header.
			List<String> cookiesHeader = headerFields.get("Set-Cookie");

			if (cookiesHeader != null) {
				// initCookie runs once per response that carries Set-Cookie headers, before any
				// cookie is added to the store.
				AdCoreCookie.getInstance().initCookie();

				for (String cookie : cookiesHeader) {

					// Only the length is logged so cookie values stay out of the log
					StringBuilder str = StringOptimizer.obtainStringBuilder();
					str.append("saveCookieToCookieStore, cookie length: ").append(cookie == null ? 0 : cookie.length());
					SLog.d(TAG, str.toString());
					StringOptimizer.recycleStringBuilder(str);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

						try {
							// HttpCookie.parse can return several cookies for one header, but only
							// the first is stored; a bad URL or an unparseable header is logged
							// and the loop moves on to the next header.
							AdCoreCookie.getInstance().getCookieManager().getCookieStore()
									.add(new URI(url), HttpCookie.parse(cookie).get(0));
						}catch (URISyntaxException use) {
							SLog.e(TAG, "saveCookieToCookieStore error.", use);
						}catch (IllegalArgumentException iae) {
							SLog.e(TAG, "saveCookieToCookieStore error.", iae);
						}
					}
				}
			}
		}
	}

	private static void injectCookies(String url, URLConnection connection) {

		// An empty URL or a null connection makes this a no-op.
		if (!TextUtils.isEmpty(url) && connection != null) {
			try {
				String cookieString = ((AdCoreCookie.getInstance())).getCookie(new URI(url));

				// Only whether a cookie exists is logged, not its value
				StringBuilder str0 = StringOptimizer.obtainStringBuilder();
				str0.append("injectCookies, cookieString empty: ").append(TextUtils.isEmpty(cookieString));
				SLog.d(TAG, str0.toString());
				StringOptimizer.recycleStringBuilder(str0);

				if (!TextUtils.isEmpty(cookieString)) {
					// Must run before the connection connects, since URLConnection rejects request
					// properties afterwards with IllegalStateException; an empty cookie string
					// leaves the header unset.
					connection.setRequestProperty("Cookie", cookieString);
				}
			} catch (URISyntaxException use) {
				SLog.e(TAG, "injectCookies error.", use);
			}
		}
	}
}
