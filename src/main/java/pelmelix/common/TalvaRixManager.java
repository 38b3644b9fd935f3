/*
 * Public entry point to the dual-SIM and card features, as a lazily created singleton. Almost
 * every method forwards to the TalvaRixController singleton, either by setting its config,
 * logPrint and phoneInfoBridge fields or by calling its static methods. Only the outer shark
 * interface is held here. The deprecated Handler.Callback overloads adapt a callback into the
 * matching interface by passing values through Message fields.
 */
package pelmelix.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.IOuterSharkInterface;
import dualsim.common.IPhoneInfoBridge;
import dualsim.common.ISimInterface;
import dualsim.common.KcConfig;

import talvarix.internal.CallbackSharkInterface;
import talvarix.internal.TalvaRixController;
import talvarix.internal.Logger3;

public final class TalvaRixManager {

	public static final String TAG = "TalvaRix";

	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built object.
	 */
	private static volatile TalvaRixManager obf_INSTANCE;
	private IOuterSharkInterface outerSharkInterface;

	private TalvaRixManager() {
	}

	public final ISimInterface getDualSimManager() {
		// Called only to make sure the controller exists before its static getter runs; the same
		// pattern appears in the other forwarding methods.
		TalvaRixController.getInstance();
		return TalvaRixController.getDualSimManager();
	}

	public final IOuterSharkInterface getOuterSharkInterface() {
		return this.outerSharkInterface;
	}

	public final boolean init(Context context) {
		return TalvaRixController.getInstance().init(context);
	}

	public final void setConfig(Bundle args) {
		TalvaRixController.getInstance();
		TalvaRixController.setConfig(args);
	}

	/**
	 * Stores the config object as given. For a non-null config it also copies ten fields into a
	 * Bundle under their own names and forwards that Bundle through the Bundle-based setConfig. A
	 * null config is stored, but nothing is forwarded.
	 */
	public final void setConfig(final KcConfig config) {
		TalvaRixController.getInstance().config = config;
		if (config != null) {
			Bundle args = new Bundle();
			args.putLong("phoneNumberSucInterval", config.phoneNumberSucInterval);
			args.putLong("phoneNumberFailInterval", config.phoneNumberFailInterval);
			args.putLong("kingCardCheckInterval", config.kingCardCheckInterval);
			args.putLong("kingCardCheckRetryTimes", config.kingCardCheckRetryTimes);
			args.putLong("phoneNumberGetRetryTimes", config.phoneNumberGetRetryTimes);
			args.putLong("phoneNumberSucNotAdapterInterval", config.phoneNumberSucNotAdapterInterval);
			args.putLong("clearNetworkChangeInterval", config.clearNetworkChangeInterval);
			args.putLong("manuallyLoginExpiredTime", config.manuallyLoginExpiredTime);
			args.putBoolean("closeAutoClearCache", config.closeAutoClearCache);
			args.putBoolean("manualLoginFirst", config.manualLoginFirst);
			TalvaRixController.setConfig(args);
		}
	}

	public final void setLogEnable(boolean enable) {
		TalvaRixController.getInstance();
		TalvaRixController.setLogEnable(enable);
	}

	@Deprecated
	public final void setLogPrint(final Handler.Callback cb) {
		// Each message becomes the obj of a new Message. A null callback turns print into a no-op.
		TalvaRixController.getInstance().logPrint = new ILogPrint() {
			public void print(String msg) {
				if (cb != null) {
					Message m = new Message();
					m.obj = msg;
					cb.handleMessage(m);
				}
			}
		};
	}

	public final void setLogPrint(ILogPrint logPrint) {
		TalvaRixController.getInstance().logPrint = logPrint;
	}

	@Deprecated
	public final void setOuterSharkInterface(Handler.Callback cb) {
		// A null callback leaves the current interface unchanged, whereas the interface overload
		// stores null.
		if (cb != null) {
			outerSharkInterface = new CallbackSharkInterface(cb);
		}
	}

	public final void setOuterSharkInterface(IOuterSharkInterface iface) {
		outerSharkInterface = iface;
	}

	@Deprecated
	public final void setPhoneInfoBridge(final Handler.Callback cb) {
		// getInfo sends what=2 with the key as obj and returns whatever obj holds afterwards; if
		// the callback does not replace it, the key itself comes back. isAllow sends what=1 and
		// returns handleMessage's result. Any exception, including one from a null callback,
		// yields null or false.
		TalvaRixController.getInstance().phoneInfoBridge = new IPhoneInfoBridge() {
			public Object getInfo(String key) {
				try {
					Message m = Message.obtain();
					m.what = 2;
					m.obj = key;
					cb.handleMessage(m);
					return m.obj;
				} catch (Throwable t) {
					Logger3.onCaught();
					return null;
				}
			}

			public boolean isAllow(String key) {
				try {
					Message m = Message.obtain();
					m.what = 1;
					m.obj = key;
					return cb.handleMessage(m);
				} catch (Throwable t) {
					Logger3.onCaught();
					return false;
				}
			}
		};
	}

	public final void setPhoneInfoBridge(IPhoneInfoBridge bridge) {
		TalvaRixController.getInstance().phoneInfoBridge = bridge;
	}

	public static TalvaRixManager getInstance() {
		// Double-checked locking: only the first caller pays for the lock, and only one instance
		// is ever created.
		if (obf_INSTANCE == null) {
			synchronized (TalvaRixManager.class) {
				if (obf_INSTANCE == null) {
					obf_INSTANCE = new TalvaRixManager();
				}
			}
		}
		return obf_INSTANCE;
	}

	public final IKingCardInterface getKingCardManager() {
		TalvaRixController.getInstance();
		return TalvaRixController.getKingCardManager();
	}
}
