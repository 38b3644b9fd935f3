/*
 * Exposes static entry points for starting the SDK and tracking events, forwarding each to the
 * EventReporter singleton, with event calls guarded by StatConfig2's event-report switch. It also
 * looks up stored Properties by uuid and routes the SDK's own failures to ErrorReporter.
 */
package com.tencent.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class StatService {

	private static volatile Map statisticsMap = new ConcurrentHashMap();

	/**
	 * Flushes pending events through the EventReporter when event reporting is on, and returns
	 * nothing.
	 */
	public static void isInitialized(Context context) {
		
		if (StatConfig2.isEventReportEnabled()){

			EventReporter.getInstance(context).flushEvents(context);
		}
	}

	/**
	 * Always returns true, even when a setter rejects the key or channel and only logs it.
	 */
	public static boolean init(Context context, String appKey,
			String installChannel) {
		StatConfig2.setAppKey(appKey);
		StatConfig2.setInstallChannel(installChannel);
		EventReporter.getInstance(context);

		return true;
	}

	/** The SDK's own failures go to its error reporter. */
	public static void reportException(Context context, String message, Throwable throwable, int code) {
		ErrorReporter.getInstance(context).report(throwable, code, message);
	}

	public static boolean initWithDefaults(Context context) {
		return init(context, null, null);
	}

	public static void trackCustomEvent(Context context, String event,
			Properties props) {

		if (StatConfig2.isEventReportEnabled()) {
			EventReporter.getInstance(context).trackCustomEndEvent(context,
					event, null, props);
		}

	}

	/**
	 * An empty or null uuid gets a new empty Properties; an unknown uuid gets null from the map.
	 */
	public static Properties getProperties(String uuid) {
		if (TextUtils.isEmpty(uuid)) {
			return new Properties();
		}
		return (Properties) statisticsMap.get(uuid);
	}
}
