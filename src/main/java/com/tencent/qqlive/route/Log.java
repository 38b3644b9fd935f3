/*
 * Static logging facade forwarding each call to a replaceable RouteConfig.Logger, which defaults
 * to android.util.Log.
 */
package com.tencent.qqlive.route;

public class Log {

	/**
	 * Public and non-final so a host app can swap in its own logger; all five static methods read
	 * it on each call.
	 */
	public static RouteConfig.Logger sLogger = new RouteConfig.Logger() {

		@Override
		public void d(String tag, String msg) {
			android.util.Log.d(tag, msg);
		}

		@Override
		public void i(String tag, String msg) {
			android.util.Log.i(tag, msg);
		}

		@Override
		public void e(String tag, String msg) {
			android.util.Log.e(tag, msg);
		}

		@Override
		public void e(String tag, String msg, Throwable tr) {
			android.util.Log.e(tag, msg, tr);
		}
	};

	public static void d(String tag, String msg) {
		sLogger.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		sLogger.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		sLogger.e(tag, msg);
	}

	/**
	 * Logs only the throwable, with an empty message.
	 */
	public static void e(String tag, Throwable e) {
		sLogger.e(tag, "", e);
	}

	public static void e(String tag, String msg, Throwable tr) {
		sLogger.e(tag, msg, tr);
	}
}
