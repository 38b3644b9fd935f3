/*
 * Decides per network whether to use an IPv6 or IPv4 address by comparing one probe connection to
 * each, shared as a lazily created singleton. startCheck clears both family states and arms a 20 s
 * timer that records a failure. Each probe result enters onIPConnectFinish, is combined with the
 * other family's state and may set the decided IP, with IPv6 preferred. After a decision, results
 * only count consecutive failures, and any connectivity change resets everything.
 */
package com.tencent.qqlive.route;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.APN;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.NetworkMonitor;
import com.tencent.qqlive.utils.Utils;

/**
 * 设备双栈探测者类
 */
public class DualStackIPDecider {

	private static final String TAG = "DualStackIPDecider";

	public static final int IP_TYPE_V4 = 0;
	public static final int IP_TYPE_V6 = 1;

	private static final int CONNECT_STATE_NONE = 0;
	private static final int CONNECT_STATE_SUCC = 1;
	private static final int CONNECT_STATE_FAIL = 2;

	/**
	 * Five failed checks, or ten consecutive failures on the decided IP, make needNac true, so
	 * needCheck returns false until reset.
	 */
	private static final int CHECK_RETRY_LIMIT = 5;
	private static final int DECIDED_IP_FAIL_LIMIT = 10;
	// 毫秒
	private static final int V4_WAIT_V6_TIME = 500;
	private static final int FORCE_FAIL_DELAY_MILLIS = 20000;

	private String mDecidedIp;
	private int mIPV4ConnectState = CONNECT_STATE_NONE;
	private int mIPV6ConnectState = CONNECT_STATE_NONE;
	private int mRetryCount = 0;

	private int mDecidedIPFailCount = 0;

	private boolean mIsChecking = false;

	private DualStackIPDecider() {
		NetworkMonitor.getInstance().register(connectivityChangeListener);
	}

	public static DualStackIPDecider getInstance() {
		return InstanceHolder.sInstance;
	}

	private static class InstanceHolder {
		private static DualStackIPDecider sInstance = new DualStackIPDecider();
	}

	public void startCheck() {
		synchronized (this) {
			mIPV4ConnectState = CONNECT_STATE_NONE;
			mIPV6ConnectState = CONNECT_STATE_NONE;
			mIsChecking = true;
		}
		HandlerUtils.postDelayed(mFailRunnable, FORCE_FAIL_DELAY_MILLIS);
	}

	public boolean onIPConnectFinish(int ipType, String ip, boolean succ) {
		boolean ret = true;
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("onIPConnectFinish: ipType = ").append(ipType).append(", ip = ").append(ip).append(", succ = ")
		 .append(succ);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		synchronized (this) {
			// Probe logic runs while a check is open or nothing is decided; the result is true
			// when the caller should deliver this response, and false for an unknown ip type.
			if (isChecking() || !isDecided()) {
				// 完成探测
				if (ipType == IP_TYPE_V4) {
					ret = onIPV4ConnectFinish(ip, succ);
				} else if (ipType == IP_TYPE_V6) {
					ret = onIPV6ConnectFinish(ip, succ);
				} else {
					ret = false;
				}
			} else {
				// 探测之外请求，请求结果由上层处理
				if (succ) {
					mDecidedIPFailCount = 0;
				} else {
					mDecidedIPFailCount ++;
					// Ten failures in a row clear the decided IP, and the count left at ten keeps
					// needNac true so no new probe starts.
					if (mDecidedIPFailCount >= DECIDED_IP_FAIL_LIMIT) {
						mDecidedIp = null;
					}
				}
			}
		}
		return ret;
	}

	public boolean isDecided() {
		synchronized (this) {
			return !Utils.isEmpty(mDecidedIp);
		}
	}

	private boolean onIPV4ConnectFinish(String ip, boolean succ) {
		if (succ) {
			return onIPV4ConnectSucc(ip);
		} else {
			return onIPV4ConnectFail();
		}
	}

	/**
	 * If v6 already succeeded this returns false and the v4 response is dropped; if v6 failed, v4
	 * is decided. Otherwise the wait releases the monitor held since onIPConnectFinish for up to
	 * 500 ms, letting a v6 result notify it; if still undecided, v4 is chosen with the check left
	 * open so a later v6 success can replace it.
	 */
	private boolean onIPV4ConnectSucc(String ip) {
		boolean ret = false;
		mIPV4ConnectState = CONNECT_STATE_SUCC;
		switch (mIPV6ConnectState) {
			case CONNECT_STATE_SUCC: {
			}
			break;
			case CONNECT_STATE_FAIL: {
				onCheckSucc(ip, true);
				ret = true;
			}
			break;
			default: {
				// 阻塞线程，等待500ms，再测试v4的成功结果
				synchronized (this) {
					try {
						wait(V4_WAIT_V6_TIME);
					} catch (InterruptedException ignore) {
					}
					
					if (!isDecided()) {
						onCheckSucc(ip, false);
						ret = true;
					}
				}
			}
			break;
		}
		return ret;
	}

	/**
	 * A v4 failure fails the check only once v6 has failed too, and its response is delivered only
	 * in that case.
	 */
	private boolean onIPV4ConnectFail() {
		boolean ret = false;
		mIPV4ConnectState = CONNECT_STATE_FAIL;
		switch (mIPV6ConnectState) {
			case CONNECT_STATE_SUCC: {
			}
			break;
			case CONNECT_STATE_FAIL: {
				onCheckFail();
				ret = true;
			}
			break;
			default: {
				// v4失败，v6未成功前不做决策
			}
			break;
		}
		return ret;
	}

	private boolean onIPV6ConnectFinish(String ip, boolean succ) {
		if (succ) {
			return onIPV6ConnectSucc(ip);
		} else {
			return onIPV6ConnectFail();
		}
	}

	/**
	 * If v4 already succeeded, v6 replaces it while undecided or checking, closes the check and
	 * wakes a v4 caller waiting in onIPV4ConnectSucc. If v4 failed, v6 is final; if v4 has not
	 * reported, v6 is chosen but the check stays open.
	 */
	private boolean onIPV6ConnectSucc(String ip) {
		boolean ret = false;
		mIPV6ConnectState = CONNECT_STATE_SUCC;
		switch (mIPV4ConnectState) {
			case CONNECT_STATE_SUCC: {
				// v6优先于v4，v6连接成功后，如果查询不到ip则可以唤醒v4
				if (!isDecided() || isChecking()) {
					onCheckSucc(ip, true);
					synchronized (this) {
						notifyAll();
					}
					ret = true;
				}
			}
			break;
			case CONNECT_STATE_FAIL: {
				onCheckSucc(ip, true);
				ret = true;
			}
			break;
			default: {
				// v6成功，v4比v6晚，不触发决策
				onCheckSucc(ip, false);
				ret = true;
			}
			break;
		}
		return ret;
	}

	private boolean onIPV6ConnectFail() {
		boolean ret = false;
		mIPV6ConnectState = CONNECT_STATE_FAIL;
		switch (mIPV4ConnectState) {
			case CONNECT_STATE_SUCC: {
				// Wakes a v4 success waiting for this result so it can decide without using the
				// full 500 ms.
				synchronized (this) {
					notifyAll();
				}
			}
			break;
			case CONNECT_STATE_FAIL: {
				onCheckFail();
				ret = true;
			}
			break;
			default: {
			}
			break;
		}
		return ret;
	}

	/**
	 * With decide false the check stays open, so later results still reach the probe logic; both
	 * paths cancel the 20 s failure timer.
	 */
	private void onCheckSucc(String ip, boolean decide) {
		synchronized (this) {
			StringBuilder s = StringOptimizer.obtainStringBuilder();
			s.append("onCheckSucc: ip = ").append(ip);
			StringOptimizer.recycleStringBuilder(s);
			Log.i(TAG, s.toString());
			mDecidedIp = ip;
			mIsChecking = !decide;
		}
		HandlerUtils.removeCallbacks(mFailRunnable);
	}

	public void onCheckFail() {
		synchronized (this) {
			Log.i(TAG, "onCheckFail: ");
			mDecidedIp = null;
			mRetryCount ++;
			mIsChecking = false;
			HandlerUtils.removeCallbacks(mFailRunnable);
		}
	}

	private Runnable mFailRunnable = new Runnable() {
		@Override
		public void run() {
			onCheckFail();
		}
	};

	public void reset() {
		synchronized (this) {
			mIPV4ConnectState = CONNECT_STATE_NONE;
			mIPV6ConnectState = CONNECT_STATE_NONE;
			mRetryCount = 0;
			mDecidedIPFailCount = 0;
			mDecidedIp = null;
			mIsChecking = false;
			HandlerUtils.removeCallbacks(mFailRunnable);
		}
	}

	private boolean needNac() {
		synchronized (this) {
			return mRetryCount >= CHECK_RETRY_LIMIT || mDecidedIPFailCount >= DECIDED_IP_FAIL_LIMIT;
		}
	}

	private boolean isChecking() {
		synchronized (this) {
			return mIsChecking;
		}
	}

	/**
	 * True only when neither limit is reached, no check is running and no IP is decided.
	 */
	public boolean needCheck() {
		boolean needNac = needNac();
		boolean isChecking = isChecking();
		boolean isDecided = isDecided();
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("needCheck: ").append("needNac = ").append(needNac)
		 .append(", checking = ").append(isChecking)
		 .append(", decided = ").append(isDecided);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		return !needNac && !isChecking && !isDecided;
	}

	private NetworkMonitor.ConnectivityChangeListener connectivityChangeListener = new NetworkMonitor.ConnectivityChangeListener() {

		@Override
		public void onDisconnected(APN gat) {

		}

		@Override
		public void onConnected(APN gat) {
			reset();
		}

		@Override
		public void onConnectivityChanged(APN oldGat, APN newGat) {
			reset();
		}
	};

	public String getDecidedIp() {
		synchronized (this) {
			return mDecidedIp;
		}
	}
}
