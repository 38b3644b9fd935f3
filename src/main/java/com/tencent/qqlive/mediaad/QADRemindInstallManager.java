/*
 * Tracks ad APK downloads that request an install reminder and, after one finishes, reports it to
 * a callback five minutes later if the app is still not installed. saveDownloadItem records items
 * whose remind type is 1 in a pending list and registers one download listener. When the service
 * reports a finish state, the listener moves the item into a done list and posts a delayed
 * runnable. That runnable marks the item as five-minute ready and hands it to the registered
 * callback. Both lists are accessed under the instance monitor.
 */
package com.tencent.qqlive.mediaad;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.IApkDownloadListener;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.ArrayList;

public class QADRemindInstallManager {
	public static final String TAG = "QADRemindInstallManager";
	private static QADRemindInstallManager manager = new QADRemindInstallManager();
	/**
	 * Set on the first qualifying save, so registration is attempted only once, even when no
	 * service handler was available at that time.
	 */
	private boolean hasRegisterDownloadListener;

	/**
	 * Downloads still in progress, matched by package name when the service reports a state
	 * change.
	 */
	private ArrayList<DownloadItem> list = new ArrayList<DownloadItem>();
	/**
	 * Finished downloads in completion order; an item leaves when its reminder callback returns
	 * normally or when clearData runs.
	 */
	private ArrayList<RemindItem> downLoadDoneList = new ArrayList<RemindItem>();
	private volatile RemindInstallCackback remindInstallCackback;
	public static final int DEFAULT_DURATION_TIME = 5;
	public static final int DELAY_SHOW_BAR_TIME = 1000;
	/**
	 * 5 * 60 * 1000 = 300000 ms between a finished download and its reminder.
	 */
	public static final int DELAY_SHOW_WARNING_TIME = 5 * 60 * 1000; //5 分钟后开启风险提示
	public static final int OPEN_INSTALL_WARNING_FLAG = 1; // 需要开启风险提示

	public static final int DEFAULT_BAR_PADDING = 88;

	public static class DownloadItem {
		public AdDownloadItem adDownloadItem;
		public String key;
		public String param;
	}


	private QADRemindInstallManager() {
	}

	public static class RemindItem {
		public AdDownloadItem adDownloadItem;
		public String key;
		public String param;
		public Runnable remindRunnable;
		public volatile boolean isFiveMin;
		public String savePath;
	}

	public static QADRemindInstallManager getInstance() {
		return manager;
	}

	/**
	 * 保存下载的广告.
	 */
	public synchronized void saveDownloadItem(AdDownloadItem downloadItem, String key, String param) {
		StringBuilder param0 = StringOptimizer.obtainStringBuilder();
		param0.append("saveDownloadItem")
				.append(downloadItem);
		StringOptimizer.recycleStringBuilder(param0);
		QAdLog.d(TAG, param0.toString());
		// Only items whose remind type equals OPEN_INSTALL_WARNING_FLAG are tracked; other items
		// register nothing. Saving the same package twice adds a second entry, and getEqualItem
		// returns the first of them.
		if (list != null && downloadItem != null && downloadItem.remindInstallItem != null
				&& downloadItem.remindInstallItem.remindInstallType == OPEN_INSTALL_WARNING_FLAG) {
			QAdLog.d(TAG, "downloadItem.remindInstallItem.remindInstallType = " + OPEN_INSTALL_WARNING_FLAG);
			DownloadItem item = new DownloadItem();
			item.adDownloadItem = downloadItem;
			item.key = key;
			item.param = param;
			list.add(item);
			if (!hasRegisterDownloadListener) {
				registerDownloadListener();
				hasRegisterDownloadListener = true;
			}
		}
	}

	/**
	 * 获得最后下载完成的广告.
	 */
	public synchronized RemindItem getRemindInstallItem() {
		// Returns the most recently finished item whether or not its five minutes have passed;
		// returns null when none exist.
		return (downLoadDoneList != null && downLoadDoneList.size() > 0) ? downLoadDoneList.get(downLoadDoneList.size() - 1) : null;
	}

	/**
	 * 获得下载完成已满五分钟的广告.
	 */
	public synchronized RemindItem getFiveMinRemindInstallItem() {
		if (downLoadDoneList != null && downLoadDoneList.size() > 0) {
			StringBuilder param = StringOptimizer.obtainStringBuilder();
			param.append("getFiveMinRemindInstallItem")
					.append(downLoadDoneList.size());
			StringOptimizer.recycleStringBuilder(param);
			QAdLog.d(TAG, param.toString());
			// Walks from the newest end so that the latest item whose timer has fired is returned;
			// with [A ready, B not ready], A is returned.
			for (int i = downLoadDoneList.size() - 1; i >= 0; i--) {
				QAdLog.d(TAG, "getFiveMinRemindInstallItem isFiveMin" + downLoadDoneList.get(i).isFiveMin);
				if (downLoadDoneList.get(i).isFiveMin) {
					return downLoadDoneList.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * 清除所有信息
	 */
	public synchronized void clearData() {
		if (downLoadDoneList != null) {
			// Pending timers are cancelled before the list is cleared, so removed items never
			// reach the callback.
			for (RemindItem item : downLoadDoneList) {
				HandlerUtils.removeCallbacks(item.remindRunnable);
			}
			downLoadDoneList.clear();
		}
	}

	public void startTimer(Runnable remindRunnable) {
		QAdLog.d(TAG, "startTimer");
		// Removing first leaves at most one pending post for this runnable if it is started again.
		HandlerUtils.removeCallbacks(remindRunnable);
		HandlerUtils.postDelayed(remindRunnable, DELAY_SHOW_WARNING_TIME);
	}

	/**
	 * 注册回调
	 */
	public void registerCallback(RemindInstallCackback callback) {
		QAdLog.d(TAG, "registerFragment");
		// The runnable reads this volatile field when it fires, so a callback registered after the
		// download finished still receives the reminder.
		this.remindInstallCackback = callback;
	}

	/**
	 * 注销回调
	 */
	public void unRegisterCallback() {
		QAdLog.d(TAG, "unRegisterFragment");
		this.remindInstallCackback = null;
	}

	private void registerDownloadListener() {
		QADServiceHandler handler = getVideoAdServieHandler();
		if (handler != null) {
			QAdLog.d(TAG, "registerDownloadListener");
			handler.registerApkDownloadListener(mApkDownloadListener);
		}
	}

	private QADServiceHandler getVideoAdServieHandler() {
		return QADUtilsConfig.getServiceHandler();
	}

	private IApkDownloadListener mApkDownloadListener = new IApkDownloadListener() {
		@Override
		public void onDownloadTaskProgressChanged(String key, String type, float value) {
		}

		@Override
		public void onDownloadTaskStateChanged(String key, String packageName, int state, int extraErrorCode, String originDownloadUrl, final String savePath) {
			// Packages not saved through saveDownloadItem find no item and are ignored.
			final DownloadItem item = getEqualItem(packageName);
			if (item != null) {
				switch (state) {
					case 10:
					case 12:
					case 14:
						StringBuilder param0 = StringOptimizer.obtainStringBuilder();
						param0.append("SDK DownloadState: 根据实际安装状态显示UI")
								.append(state);
						StringOptimizer.recycleStringBuilder(param0);
						QAdLog.d(TAG, param0.toString());
						break;
					// States 11 and 15, which the log text marks as download finished, turn the
					// pending item into a reminder. The other listed states are only logged, and
					// unlisted states do nothing.
					case 11:
					case 15:
						StringBuilder param = StringOptimizer.obtainStringBuilder();
						param.append("SDK DownloadState: 下载完成")
								.append(state);
						StringOptimizer.recycleStringBuilder(param);
						QAdLog.d(TAG, param.toString());
						synchronized (QADRemindInstallManager.this) {
							// Removed before the reminder is built, so a repeated finish report
							// for the same package finds no item and creates no second reminder.
							list.remove(item);
						}
						final RemindItem remindItem = new RemindItem();
						remindItem.adDownloadItem = item.adDownloadItem;
						remindItem.key = item.key;
						remindItem.param = item.param;
						remindItem.savePath = savePath;
						remindItem.remindRunnable = new Runnable() {
							@Override
							public void run() {
								StringBuilder param0 = StringOptimizer.obtainStringBuilder();
								param0.append("isFiveMinsavePath :")
										.append(savePath);
								StringOptimizer.recycleStringBuilder(param0);
								QAdLog.d(TAG, param0.toString());
								// Set even when no callback fires, so getFiveMinRemindInstallItem
								// can still return this item.
								remindItem.isFiveMin = true;
								// Requires a registered callback, a non-empty package name and an
								// isAppInstall result at or below zero. The item leaves the done
								// list only if the callback returns without throwing.
								if (remindInstallCackback != null && !TextUtils.isEmpty(remindItem.adDownloadItem.packageName)
										&& AppUtils.isAppInstall(remindItem.adDownloadItem.packageName) <= 0) {
									try {
										QAdLog.d(TAG, "callbackAdDownloadItem");
										remindInstallCackback.callbackAdDownloadItem(remindItem);
										synchronized (QADRemindInstallManager.this) {
											downLoadDoneList.remove(remindItem);
										}
									} catch (Throwable e) {
										e.printStackTrace();
									}
								}
							}
						};
						synchronized (QADRemindInstallManager.this) {
							// Added before the timer is posted, so the runnable's later removal
							// finds the item.
							downLoadDoneList.add(remindItem);
						}
						startTimer(remindItem.remindRunnable);
						break;
					case 13:
					case 16:
					case 18:
						StringBuilder param1 = StringOptimizer.obtainStringBuilder();
						param1.append("SDK DownloadState: 正在下载")
								.append(state);
						StringOptimizer.recycleStringBuilder(param1);
						QAdLog.d(TAG, param1.toString());
						break;
				}
			}
		}
	};

	public interface RemindInstallCackback {
		void callbackAdDownloadItem(RemindItem remindItem);
	}


	/**
	 * Linear scan that returns the first match; an empty or null package name never matches.
	 */
	private synchronized DownloadItem getEqualItem(String packageName) {
		if (list != null && !TextUtils.isEmpty(packageName)) {
			for (DownloadItem item : list) {
				if (item.adDownloadItem != null && packageName.equals(item.adDownloadItem.packageName)) {
					return item;
				}
			}
		}
		return null;
	}
}
