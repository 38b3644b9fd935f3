/*
 * Routes log messages to one of two loggers, chosen by a flag that is read once from AppContext
 * when the lazily built singleton is created. Each static method passes a numeric level (1
 * verbose, 2 debug, 4 info, 8 warn, 16 error). The message goes to the client package's logger
 * when the flag is on, and to the log package's logger otherwise.
 */
package com.tencent.wns.log2;

import com.tencent.base.AppContext;

public class WnsLogger {
	

	/**
	 * Volatile so the double-checked locking in getInstance never lets another thread see a
	 * half-built instance.
	 */
	private static volatile WnsLogger instance = null;

	private boolean enabled = true;

	private WnsLogger() {
		// Read only here, so later changes to the app's log setting are not seen.
		enabled = AppContext.isLogEnabled();
	}

	public static WnsLogger getInstance() {
		if (instance == null)
			synchronized (WnsLogger.class) {
				if (instance == null) {
					instance = new WnsLogger();
				}
			}
		return instance;
	}

	/**
	 * log verbose level message
	 */
	public final static void verbose(String tag, String text) {
		// The message is logged in both branches; the flag only picks where it goes.
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(1, tag,
					text, null);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(1, tag, text,
					null);
	}

	/**
	 * log debug level message
	 */
	public final static void debug(String tag, String text) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(2, tag,
					text, null);
		else
			com.tencent.wns.log.WnsLogger.getInstance()
					.log(2, tag, text, null);
	}

	/**
	 * log information level message
	 */
	public final static void info(String tag, String text) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(4, tag,
					text, null);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(4, tag, text,
					null);
	}

	/**
	 * log warning level message
	 */
	public final static void warn(String tag, String text) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(8, tag,
					text, null);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(8, tag, text,
					null);
	}

	/**
	 * log warning level message
	 */
	public final static void warn(String tag, String text, Throwable throwable) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(8, tag,
					text, throwable);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(8, tag, text,
					throwable);
	}

	/**
	 * log error level message
	 */
	public final static void error(String tag, String text, Throwable throwable) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(16, tag,
					text, throwable);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(16, tag, text,
					throwable);
	}

	/**
	 * Passes lvl through unchanged, without checking it against the numbers the named methods use.
	 */
	public static void log(int lvl, String tag, String text, Throwable throwable) {
		if (getInstance().isEnabled())
			com.tencent.wns.client.WnsLogger.getInstance().log(lvl, tag,
					text, throwable);
		else
			com.tencent.wns.log.WnsLogger.getInstance().log(lvl, tag, text,
					throwable);
	}

	public boolean isEnabled() {
		return enabled;
	}

}
