/*
 * Binds the app to a remote service component through Android's start and bind service calls, and
 * keeps the resulting binder in remoteService. Each asynchronous request is wrapped in a
 * PendingRequest. The request is tracked in a shared set and on a timeout handler, then sent from
 * a single invoker thread that blocks in waitForRemoteService until a binder arrives. The service
 * replies through the request's binder callback, which is moved onto a separate callback thread
 * watched by CallbackWatchdog. Connection fields are guarded by the instance monitor, and bindLock
 * wakes waiters once onServiceConnected finishes. A disconnect stops the service, fails requests
 * already sent, and rebinds while fewer than three disconnects have happened since the last
 * dispatch.
 */
package com.tencent.wns.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.AppContext;
import com.tencent.base.log.PerfLog;
import com.tencent.base.os.BackgroundHandler;
import com.tencent.base.util.MapUtil;
import com.tencent.base.util.ProcessUtil;
import com.tencent.base.util.ThrowableWrapper;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ClientConfig;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.ipc.BundleBase;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.RemoteWnsService;
import com.tencent.wns.ipc.ResultCallbacks;
import com.tencent.wns.log.WnsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.Set;

/**
 * Android calls onServiceConnected and onServiceDisconnected on this object because startService
 * passes it to bindService. Service notifications that onMessage does not consume are republished
 * to Observers.
 */
public class WnsServiceClient extends Observable implements ServiceConnection {

	// 上次bindservice失败上报的时间
	private static long lastBindFailReportTime = 0;
	/**
	 * Null means no usable binder; isConnected checks only this field. It is set in
	 * onServiceConnected and nulled in stopAndUnbindService, and it is volatile so the invoker and
	 * timeout threads see each change.
	 */
	private volatile RemoteWnsService remoteService;
	/**
	 * Integer.MIN_VALUE is the sentinel onServiceConnected checks after setClientInfo to decide
	 * whether the handshake failed.
	 */
	private volatile int clientId = Integer.MIN_VALUE;
	/**
	 * Forwarded to the service as the "onStartCommandReturn" intent extra in initService.
	 */
	private int startCommandReturn;
	/**
	 * True between a successful bindService and the next onServiceConnected or
	 * stopAndUnbindService. While it is set, startService returns true at once, so repeated starts
	 * do not bind twice.
	 */
	private volatile boolean connecting = false;
	/**
	 * waitForRemoteService waits on this for at most 20 s per round. onServiceConnected calls
	 * notifyAll on it whether the connect succeeded or failed.
	 */
	private volatile Object bindLock = new Object();
	/**
	 * Every startService sets this to true. onServiceDisconnected schedules a rebind only while it
	 * is true.
	 */
	private volatile boolean restartOnDisconnect = true;
	private Client client;
	protected CustomizeServer customizeServer;

	/**
	 * Runs on the notifier thread. setChanged must precede notifyObservers, because Observable
	 * skips notification when the changed flag is clear.
	 */
	private Handler.Callback notifyCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (!WnsServiceClient.this.onMessage(msg)) {
				setChanged();
				notifyObservers(msg);
			}
			return false;
		}
	};

	/** Dispatches service notifications in a single thread */
	private BackgroundHandler notifierThread;

	/**
	 * Runnables posted through runOnInvoker carry their own callback, so Handler runs them
	 * directly and never reaches this callback.
	 */
	private Handler.Callback invokerCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	};

	private Handler.Callback timeoutCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			return false;
		}
	};

	private Handler.Callback bizCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	};

	/** Executes invoke messages in a single thread */
	private BackgroundHandler invokerThread;

	/** Monitors request timeouts in a single thread */
	private BackgroundHandler timeoutThread;

	/** 业务回调独立线程 */
	private BackgroundHandler callbackThread;

	/**
	 * Requests awaiting a final result, guarded by synchronizing on the set itself. markDone(true)
	 * removes a single entry; onStateChanged and completeExpiredRequests drain entries in bulk.
	 */
	private HashSet<PendingRequest> pendingRequests;

	/**
	 * Start time of the business callback now running on callbackThread, and 0 when that thread is
	 * idle. CallbackWatchdog compares its own copy with this value to detect the same callback
	 * still running after 10 s.
	 */
	private volatile long bizCallbackGuard = 0;

	/**
	 * Incremented by each onServiceDisconnected and reset by each dispatch. Rebinding happens only
	 * while the count is below 3, so a third disconnect with no new request in between stops
	 * automatic restarts.
	 */
	private volatile int disconnectCount = 0;

	/**
	 * The labels only show up in the log lines written by startService and stopService.
	 */
	private enum StartReason {
		UserCall("用户调用"), Restart("断开后重连"), Disconnect("服务主动断开"), ClientError(
				"发生错误断开"), RemoteDead("服务挂了"), SystemFatal("服务启动失败");

		private String label;

		private StartReason(String label) {
			this.label = label;
		}

		public String toString() {
			return label;
		}
	}

	private String serverIp = null;
	private String debugIpKey = "wns.debug.ip";
	protected Boolean background = null;
	/**
	 * Filled by the observer's onMapReceived from maps the service pushes.
	 */
	private ClientConfig config = new ClientConfig();

	/**
	 * Defaults of 20 s and 60 s. waitForRemoteService reloads both from PrefsStore, where
	 * onMapReceived stores the values the service sends.
	 */
	private long bindWaitTimeMin = 20 * 1000;
	private long bindWaitTimeMax = 60 * 1000;
	/**
	 * Used only to post the restart-device dialog from waitForRemoteService.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The process check runs only when a process name is known; running outside the main process
	 * is logged as an error but not refused. All four handler threads and the pending set are
	 * created here.
	 */
	public WnsServiceClient(final Client client) {
		final long t1 = System.currentTimeMillis();

		if (!TextUtils.isEmpty(ProcessUtil.getProcessName(AppContext
				.getContext()))
				&& !ProcessUtil.isMainProcess(AppContext.getContext())) {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("call this from main proc!,curr proc name is ")
					.append(ProcessUtil.getProcessName(AppContext.getContext()));
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.error("WnsClient", "",
					ThrowableWrapper.create(builder.toString()));
		}

		setClient(client);

		// Its messenger is handed to the service in onServiceConnected, so service notifications
		// arrive on this thread and pass through notifyCallback.
		notifierThread = new BackgroundHandler(
				"Tencent_Wns.Event.Notifier", true, 10, notifyCallback);
		invokerThread = new BackgroundHandler(
				"Tencent_Wns.Service.Invoker", true, 0, invokerCallback);
		timeoutThread = new BackgroundHandler(
				"Tencent_Wns.Timeout.Monitor", true, 0, timeoutCallback);
		callbackThread = new BackgroundHandler(
				"Tencent_Wns.Service.callback", true, 0, bizCallback);

		pendingRequests = new HashSet<PendingRequest>();

		// Registers the built-in observer on this Observable, so it also receives messages that
		// onMessage does not consume.
		addObserver(observer);

		long t2 = System.currentTimeMillis();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("WnsServiceHost init cost=").append(t2 - t1);
		StringOptimizer.recycleStringBuilder(builder);
		PerfLog.logPerf(builder.toString());
	}

	/**
	 * Creates none of the handler threads and no pending set; dispatching or binding needs those
	 * fields to be assigned first.
	 */
	protected WnsServiceClient() {

	}

	/**
	 * Of all the observer callbacks, only onMapReceived does any work.
	 */
	WnsObserver observer = new WnsObserver() {

		@Override
		public void onValueReceived(int typeId, long value) {

		}

		@Override
		public void onUserEvent(long from, int type, String data) {

		}

		@Override
		public void onStateChanged(int state) {

		}

		@Override
		public void onNamedResult(String name, int result) {
		}

		@Override
		public void onLongIntReceived(long messageId, int messageType) {

		}

		@Override
		public void onLongReceived(long value) {

		}

		@Override
		public void onDetailReceived(int type, String data, String content) {

		}

		@Override
		public void onDataReceived(int type, String data) {

		}

		@Override
		public void onClosed() {

		}

		@Override
		public void onCodeReceived(int code, int arg) {

		}

		@Override
		public void onMessage(Message message) {

		}

		@Override
		public void onMapReceived(Map<String, Map<String, Object>> map) {
			// The map is copied before config.load keeps it. The bind wait bounds are then
			// persisted, with 60 s and 20 s as defaults when a key is missing, and committed so
			// the next waitForRemoteService reads them.
			Map<String, Map<String, Object>> newMap = MapUtil.copy(map);
			config.load(newMap);
			long maxWait = config.getLong("BindWaitTimeMax", 60 * 1000L);
			long minWait = config.getLong("BindWaitTimeMin", 20 * 1000L);
			PrefsStore.putLong("BindWaitTimeMin", minWait);
			PrefsStore.putLong("BindWaitTimeMax", maxWait);
			PrefsStore.commit();
		}
	};

	/**
	 * Returns true only for what == 12. That case sets the collector's run mode from arg1 and
	 * keeps the message away from observers; every other code falls through to notifyObservers.
	 */
	protected boolean onMessage(Message msg) {
		boolean bRet = false;
		switch (msg.what) {
		case 12: {
			AccessCollector.getInstance().setRunMode(msg.arg1);
			bRet = true;
			break;
		}
		default:
			break;
		}
		return bRet;
	}

	/**
	 * Starts the service explicitly before startService binds it. Any exception is only logged, so
	 * the bind attempt that follows still runs.
	 */
	private void initService() {
		try {
			Intent intent = new Intent();

			intent.putExtra("start_source", 0);

			intent.putExtra("onStartCommandReturn", startCommandReturn);

			intent.setComponent(new ComponentName(AppContext.getContext(),
					"com.tencent.wns.service.WnsMain"));

			ComponentName name = AppContext.startService(intent);

			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("Service Prepared as <").append(name)
					.append("> with flag = ").append(intent.getFlags());
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.info("WnsClient", builder.toString());
		} catch (Exception e) {
			WnsLogger.error("WnsClient", "initService failed", e);
		}
	}

	public static interface StartCallback {
		public void onResult(StartResult result);
	}

	public static enum StartResult {
		Success, SystemError, NativeDownloadFailed, NativeUnzipFailed, NativeLoadFailed
	}

	/**
	 * Starts and binds the service with reason UserCall and reports Success or SystemError to the
	 * callback, based on what startService returned.
	 */
	public boolean logout(StartCallback callback) {
		return logout(true, callback);
	}

	/**
	 * The callback runs synchronously on the caller's thread. An exception from startService
	 * leaves bRet false, so the callback receives SystemError.
	 */
	private boolean logout(boolean resume, StartCallback callback) {
		boolean bRet = false;
		long t1 = System.currentTimeMillis();
		try {
			bRet = startService(StartReason.UserCall); // true:成功启动
		} catch (Exception e) {
			WnsLogger.error("WnsClient",
					"startService(Reason.Restart) exception  :", e);
		}
		if (callback != null) {
			callback.onResult(bRet ? StartResult.Success
					: StartResult.SystemError);
		}
		long t2 = System.currentTimeMillis();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("startService  cost=").append(t2 - t1);
		StringOptimizer.recycleStringBuilder(builder);
		PerfLog.logPerf(builder.toString());
		return bRet;
	}

	/**
	 * Holds the instance monitor for the whole attempt, serializing it against onServiceConnected,
	 * onServiceDisconnected and stopService. Returning true means a binding is in flight, not that
	 * a binder has arrived.
	 */
	private boolean startService(StartReason reason) {
		synchronized (this) {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("Service START for ").append(reason);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn("WnsClient", builder.toString());

			if (connecting) {
				WnsLogger.warn("WnsClient",
						"I'm Connecting now, Take it Easy, Man?");
				return true;
			}

			boolean success = true;

			restartOnDisconnect = true;

			// Starting first keeps the service running apart from this binding, since a started
			// service is not destroyed when the last client unbinds.
			initService();

			Intent intent = new Intent();

			intent.setComponent(new ComponentName(AppContext.getContext(),
					"com.tencent.wns.service.WnsMain"));

			success = AppContext.bindService(intent, this,
					Context.BIND_AUTO_CREATE);
			if (!success) {
				WnsLogger.info("WnsClient",
						"bindService() first time failed!!");
				// 第一次失败重试一次
				try {
					// A single retry after 100 ms; the caller's thread blocks for that time while
					// holding the monitor.
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				success = AppContext.bindService(intent, this,
						Context.BIND_AUTO_CREATE);
				if (!success) {
					WnsLogger.info("WnsClient",
							"bindService() second time failed too!!");
					// 两次都失败，先stopservice，再以空binder回调onServiceConnected
					stopService(StartReason.SystemFatal);
					(new Handler(AppContext.getMainLooper())).postDelayed(
							new Runnable() {
								@Override
								public void run() {
									WnsLogger
											.info("WnsClient",
													"bindService() twice failed , then inform the client by called onServiceConnected()");
									onServiceConnected(
											new ComponentName(AppContext
													.getContext(),
													"com.tencent.wns.service.WnsMain"),
											null);
								}
							}, 200);
					return false;
				}
			}
			WnsLogger.info("WnsClient", "bindService() success!!");
			if (success) {
				connecting = true;
			}

			return success;
		}
	}

	/**
	 * Connection handshake: clear connecting, wrap and ping the binder, then register client info
	 * to obtain clientId. On success, the customize server, the background flag and all stored
	 * extra device infos are reapplied after every connect. Any exception stops the service.
	 * bindLock is notified last on every path.
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (this) {
			try {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("onServiceConnected, service=").append(service);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.error("WnsClient", builder.toString());
				if (connecting) {
					connecting = false;
				}
				remoteService = RemoteWnsService.RemoteWnsServiceStub
						.asInterface(service);
				// A null binder or a false ping stops the service. That nulls remoteService, so
				// the isConnected guard below skips setClientInfo.
				if ((remoteService != null) ? !remoteService.ping() : true) {
					WnsLogger.warn("WnsClient", "ping failed");
					stopService(StartReason.ClientError);
				}
				// Registration bundle: the client description, the messenger the service posts
				// notifications through, and this process's name.
				Bundle message = new Bundle();
				message.putParcelable("ipc.client.info", getClient());
				message.putParcelable("ipc.client.notifier",
						notifierThread.getMessenger());
				message.putString("ipc.client.proc_name",
						ProcessUtil.getProcessName(AppContext.getContext()));

				if (isConnected())
					clientId = remoteService.setClientInfo(message);
				if (clientId == Integer.MIN_VALUE) {
					WnsLogger.warn("WnsClient", "setClientInfo failed");
					stopService(StartReason.ClientError);
				} else {

					// 服务正常，重连完后要重做的东西：
					// 1. 自定义服务器
					if (isRemoteAlive())
						pushCustomizeServer();

					// 2. 设置后台心跳的情况
					if (this.background != null) {
						StringBuilder bgBuilder = StringOptimizer
								.obtainStringBuilder()
								.append("Set background => ")
								.append(this.background);
						StringOptimizer.recycleStringBuilder(bgBuilder);
						WnsLogger.info("WnsClient", bgBuilder.toString());
						setExtraParams("idle.timespan",
								String.valueOf(this.background));
					}

					// 3. 设置额外的数据
					resendExtraParams();
				}
			} catch (Exception e) {
				WnsLogger.warn("WnsClient", "", e);
				stopService(StartReason.ClientError);
			}

			if (remoteService != null)
				WnsLogger.error("WnsClient", "onServiceConnected got a binder");

			// Notified outside the try block so waiters wake whether or not the handshake
			// succeeded.
			synchronized (bindLock) {
				bindLock.notifyAll();
			}
		}
	}

	/**
	 * Takes the instance monitor around stopAndUnbindService and logs the reason; exceptions are
	 * swallowed.
	 */
	private void stopService(StartReason reason) {
		synchronized (this) {
			try {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("Service STOP for ").append(reason);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.warn("WnsClient", builder.toString());
				stopAndUnbindService();
			} catch (Exception e) {
				WnsLogger.error("WnsClient", "", e);
			}
		}
	}

	/**
	 * Each teardown step has its own try block, so a failing unbind does not skip stopping either
	 * component. Clearing connecting lets the next startService bind again, and nulling
	 * remoteService makes isConnected false.
	 */
	private void stopAndUnbindService() {
		WnsLogger.warn("WnsClient", "stopAndUnbindService now");

		connecting = false;

		try {
			AppContext.unbindService(this);
		} catch (Exception e) {
			WnsLogger.error("WnsClient", "", e);
		}

		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(AppContext.getContext(),
					"com.tencent.wns.service.WnsMain"));
			AppContext.stopService(intent);
		} catch (Exception e) {
			WnsLogger.error("WnsClient", "", e);
		}
		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(AppContext.getContext(),
					"com.tencent.wns.export.EmptyService"));
			AppContext.stopService(intent);
		} catch (Exception e) {
			WnsLogger.error("WnsClient", "", e);
		}
		remoteService = null;
	}

	/**
	 * Android calls this when the bound service goes away. The rebind work is posted to the front
	 * of the timeout thread's queue, which keeps its 500 ms sleep and the restart off the thread
	 * Android calls this on.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		synchronized (this) {
			disconnectCount++;
			stopService(StartReason.Disconnect);
			if (restartOnDisconnect) {
				timeoutThread.getHandler().postAtFrontOfQueue(new Runnable() {

					@Override
					public void run() {
						WnsLogger
								.warn("WnsClient",
										"Service is disconnected, just callback queued request");
						// Fails with 528 only the requests whose expired flag is set, meaning
						// sendRequest already returned for them. Requests not yet sent stay in the
						// set and are still queued on the invoker.
						completeExpiredRequests(528);

						try {
							// This sleep also holds up any request timeouts due on the same thread
							// for 500 ms.
							Thread.sleep(500);
						} catch (InterruptedException e) {
						}

						if (disconnectCount < 3) {
							try {
								startService(StartReason.Restart);
							} catch (Exception e) {
								WnsLogger
										.error("WnsClient",
												"startService(Reason.Restart) exception  :",
												e);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Only checks for a non-null binder. isRemoteAlive makes an actual IPC ping and returns false
	 * on any exception.
	 */
	public boolean isConnected() {
		return remoteService != null;
	}

	public boolean isRemoteAlive() {
		boolean success = false;
		try {
			if (isConnected()) {
				success = remoteService.ping();
			}
		} catch (Exception e) {
			WnsLogger.error("WnsClient", "Remote Service is Dead", e);
		}

		return success;
	}

	/**
	 * Blocks the calling thread, normally the invoker, until a binder arrives or up to 100 rounds
	 * pass. Each round starts or rebinds the service, then waits up to 20 s on bindLock; if the
	 * start fails it sleeps 1 s, and after an exception it sleeps 5 s.
	 */
	public RemoteWnsService waitForRemoteService() {
		if (remoteService == null) {
			int maxRetry = 100;
			boolean restart = false;
			int retry = 0;
			// waitTime takes the field value from before the PrefsStore reload below, so a
			// reloaded minimum applies from the next call onward.
			long waitTime = bindWaitTimeMin;
			int failErrCode = 0;
			long startWaitTs = System.currentTimeMillis();
			bindWaitTimeMin = PrefsStore.getLong("BindWaitTimeMin", 20000);
			bindWaitTimeMax = PrefsStore.getLong("BindWaitTimeMax", 60 * 1000L);
			// 距下一次解绑重试剩余的等待时间
			long timeout = waitTime;

			while (remoteService == null && retry++ < maxRetry) {
				try {
					if (restart) {
						// Trace with the default bounds of 20 s and 60 s: round 2 brings timeout
						// to 0, so the service is unbound and waitTime rises to 40 s. Round 4
						// reaches 0 again, and waitTime becomes 60 s. In round 7 waitTime equals
						// the maximum, so the dialog is scheduled and the loop ends after about
						// 120 s of waiting.
						timeout -= 20 * 1000;
						if (timeout <= 0) {

							// 等待时间达到上限后，提示用户重启手机，并在上报中带上错误码
							if (waitTime >= bindWaitTimeMax
									&& bindWaitTimeMax >= bindWaitTimeMin) {
								WnsLogger.warn("WnsClient","post delay to clean app user data");
								failErrCode = (Build.VERSION.SDK_INT >= 19) ? 604
										: 605;
								mainHandler.postDelayed(
										new Runnable() {
											@SuppressLint("NewApi")
											@Override
											public void run() {
												WnsLogger.warn("WnsClient","warn user to restart device");
												AppContext.getDialogHelper().showDialog("提示","异常情况导致应用无法正常启动，请尝试重启手机解决问题");
											}
										}, 10 * 1000);
								break;
							}

							StringBuilder builder = StringOptimizer
									.obtainStringBuilder()
									.append("stop and unbind service ,wait time = ")
									.append(waitTime);
							StringOptimizer.recycleStringBuilder(builder);
							WnsLogger.warn("WnsClient", builder.toString());
							stopAndUnbindService();
							waitTime += 20 * 1000;
							timeout = waitTime;
						}
					}
					// After a rebind, startService sets connecting, so later rounds return true
					// right away and just wait again on bindLock.
					restart = startService(StartReason.Restart);
					if (restart) {
						synchronized (bindLock) {
							try {
								// 最多等20秒
								bindLock.wait(20 * 1000);
							} catch (InterruptedException e) {
							}
						}
					} else {
						// 启动失败则sleep 1秒再重试
						SystemClock.sleep(1000);
					}
				} catch (Exception e) {
					WnsLogger.error("WnsClient",
							"startService(Reason.Restart) exception  ", e);

					SystemClock.sleep(5000);
				}
			}
			long endWaitTs = System.currentTimeMillis();
			long endToStartCostS = (endWaitTs - startWaitTs) / 1000;
			// 10000 means no status entry was found; otherwise the key of the last entry the map
			// iterates is kept. The report string shows 10000 as 0.
			long bindCnt = 10000;
			Map<Long, String> status = getRemoteStatusMap();
			if (status != null) {
				for (Map.Entry<Long, String> entry : status.entrySet()) {
					bindCnt = entry.getKey().longValue();
				}
			}

			Statistic analy = AccessCollector.getInstance().newStatistic();
			analy.setValue(9, Long.valueOf(bindCnt));
			analy.setValue(10, "wns.bind.fail");
			analy.setValue(12, endToStartCostS);

			// The bind-failure report fires at most once per 2 hours per process, since
			// lastBindFailReportTime is static. Each eligible failure then has a 1 in 100000
			// chance of being reported.
			if (remoteService == null) {
				Random random = new Random(System.currentTimeMillis());
				// 仅在绑定失败时上报：两小时内最多一次，并随机抽样
				boolean timeRange = (System.currentTimeMillis() - lastBindFailReportTime >= 2 * 3600 * 1000) ? true
						: false;
				if (timeRange && random.nextInt(10000 * 10) == 0) {
					lastBindFailReportTime = System.currentTimeMillis();
					AppContext.DialogHelper dlgHelper = AppContext.getDialogHelper();
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
							.append(getClient().getPlatform())
							.append("-").append(Build.VERSION.SDK_INT)
							.append("-").append("wns.bind.fail")
							.append("-")
							.append(bindCnt == 10000 ? 0 : bindCnt)
							.append("-").append(failErrCode)
							.append("-").append(endToStartCostS);
					StringOptimizer.recycleStringBuilder(builder);
					dlgHelper.report(builder.toString(), "");
				}
			}
			// The statistic is reported whenever remoteService was null on entry, including when
			// the wait ended in success; in that case failErrCode is 0.
			analy.setValue(11, failErrCode);
			AccessCollector.getInstance().report(analy);

			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("wns.bind.fail report to mm , errCode = ")
					.append(failErrCode).append(",timecost=")
					.append(endToStartCostS).append(" s");
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.info("WnsClient", builder.toString());
		}

		return remoteService;
	}

	/**
	 * A single thread runs posted calls in order, so one call blocked in waitForRemoteService
	 * delays every later call.
	 */
	protected void runOnInvoker(Runnable runnable) {
		invokerThread.getHandler().post(runnable);
	}

	/**
	 * Timeouts of 0 or 1 ms get no timer. The request serves as both the Runnable and the token,
	 * so removeCallbacks(pending, pending) cancels exactly this timer. When the timer fires, run
	 * reports resultCode, 528 by default.
	 */
	private void addPendingRequest(PendingRequest pending) {
		if (pending.getTimeoutMs() > 1) {
			timeoutThread.getHandler().postAtTime(pending, pending,
					SystemClock.uptimeMillis() + pending.getTimeoutMs());
		}
		synchronized (pendingRequests) {
			pendingRequests.add(pending);
		}
	}

	private void removePendingRequest(PendingRequest pending) {
		synchronized (pendingRequests) {
			timeoutThread.getHandler().removeCallbacks(pending, pending);
			pendingRequests.remove(pending);
		}
	}

	/**
	 * Drains the entire set under the lock and then completes each request outside it, on the
	 * caller's thread. Because the set is already empty, the removePendingRequest triggered by
	 * markDone finds nothing to remove.
	 */
	private void onStateChanged(int state) {
		Set<PendingRequest> copy = null;
		synchronized (pendingRequests) {
			copy = new HashSet<PendingRequest>(pendingRequests);
			pendingRequests.clear();
		}
		if (copy != null) {
			for (PendingRequest pending : copy) {
				timeoutThread.getHandler().removeCallbacks(pending, pending);
				pending.resultCode = state;
				pending.run();
			}
		}
	}

	/**
	 * Same as onStateChanged, but it removes and fails only requests whose expired flag is set.
	 */
	private void completeExpiredRequests(int state) {
		Set<PendingRequest> copy = null;
		synchronized (pendingRequests) {
			copy = new HashSet<PendingRequest>();
			for (Iterator<PendingRequest> i = pendingRequests.iterator(); i
					.hasNext();) {
				PendingRequest pending = i.next();
				if (pending.isExpired()) {
					copy.add(pending);
					i.remove();
				}
			}
		}
		if (copy != null) {
			for (PendingRequest pending : copy) {
				timeoutThread.getHandler().removeCallbacks(pending, pending);
				pending.resultCode = state;
				pending.run();
			}
		}
	}

	/**
	 * The service calls this object back through the binder, and the timeout handler runs it as a
	 * Runnable. Once done is set, neither onResponse nor onError is called again. onResponse may
	 * be called repeatedly while it keeps returning false.
	 */
	protected class PendingRequest extends RemoteCallback.Stub implements
			Runnable {

		private ResultCallbacks.BaseCallback callback;
		private long timeoutMs = 90 * 1000;
		private int type;
		private BundleBase requestInfo;
		protected volatile boolean done = false;
		protected volatile boolean expired = false;
		/**
		 * The code that run reports through onError; the timeout path leaves it at 528, while bulk
		 * completion overwrites it first.
		 */
		public int resultCode = 528;

		/**
		 * The markDone(false) call returns immediately, since done already starts out false.
		 */
		public PendingRequest(int type, BundleBase data,
				ResultCallbacks.BaseCallback callback, long timeoutMs) {
			setType(type);
			setRequestInfo(data);
			setCallback(callback);
			setTimeoutMs(timeoutMs);
			markDone(false);
		}

		public PendingRequest(int type, BundleBase data,
				ResultCallbacks.BaseCallback callback) {
			this(type, data, callback, 90 * 1000);
		}

		/**
		 * Registered for timeout tracking at once, even before the service is connected. It is
		 * sent only after waitForRemoteService returns.
		 */
		public void dispatch() {
			disconnectCount = 0;
			addPendingRequest(this);
			runOnInvoker(new RemoteCall() {

				@Override
				public void execute() throws RemoteException {
					// Skips requests that timed out or were cleared while still queued.
					if (!isDone()) {
						RemoteWnsService remote = waitForRemoteService();
						if (remote != null) {
							// expired stays false while sending and turns true once sendRequest
							// returns; completeExpiredRequests reads it as "handed to the
							// service".
							setExpired(false);
							try {
								remote.sendRequest(type, getRequestInfo()
										.getBundle(), PendingRequest.this);
							} catch (DeadObjectException de) {
								throw de;
							} catch (RemoteException e) {
								// Any other RemoteException fails the request right away and is
								// rethrown only to be logged by RemoteCall.
								PendingRequest.this.run();
								throw e;
							}
							setExpired(true);
						} else {
							timeoutThread.getHandler().removeCallbacks(this,
									this);
							// No binder after the whole wait: the request fails with its current
							// resultCode, and markDone cancels its timer.
							PendingRequest.this.run();
						}
					}
				}
			});
		}

		/**
		 * Called on a binder thread. Posting to callbackThread serializes all business callbacks
		 * and keeps them off binder threads.
		 */
		@Override
		public void onCallback(final Bundle data) throws RemoteException {
			callbackThread.getHandler().post(new Runnable() {

				@Override
				public void run() {

					bizCallbackGuard = System.currentTimeMillis();
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
							.append("bizcallback begin, guard = ")
							.append(bizCallbackGuard)
							.append(", args = ").append(requestInfo);
					StringOptimizer.recycleStringBuilder(builder);
					WnsLogger.debug("WnsClient", builder.toString());

					// Checks 10 s later on the timeout thread whether this same callback is still
					// running.
					CallbackWatchdog watchdog = new CallbackWatchdog(
							bizCallbackGuard);
					watchdog.start();

					try {
						ResultCallbacks.BaseCallback callback = PendingRequest.this.callback;
						// Checking done and calling onResponse under the request's monitor means a
						// concurrent run either sees done or waits until onResponse returns.
						synchronized (PendingRequest.this) {
						if (callback != null && !isDone()) {
							boolean succ = callback.onResponse(requestInfo,
									data);
							if (succ)
								markDone(succ);
						}
						}
					}

					catch (Exception e) {
						WnsLogger.error("Binder",
								"Remote Exception Protection : ", e);
					}

					watchdog.stop();

					StringBuilder endBuilder = StringOptimizer
							.obtainStringBuilder()
							.append("bizcallback end, guard = ")
							.append(bizCallbackGuard)
							.append(",cost(ms) = ")
							.append(System.currentTimeMillis()
									- bizCallbackGuard);
					StringOptimizer.recycleStringBuilder(endBuilder);
					WnsLogger.debug("WnsClient", endBuilder.toString());
					// Zero marks the thread idle, so a late watchdog for this callback finds no
					// match.
					bizCallbackGuard = 0;
				}
			});
		}

		/**
		 * The failure path, used both for timeouts and for direct calls. With a null callback it
		 * does nothing at all.
		 */
		@Override
		public void run() {
			ResultCallbacks.BaseCallback callback = this.callback;
			if (callback != null) {
				synchronized (this) {
					if (isDone())
						return;
					markDone(true);
				}
				// onError runs outside the monitor, after done has been set, so at most one
				// onError is ever delivered.
				callback.onError(requestInfo, resultCode);
			}
		}

		public final BundleBase getRequestInfo() {
			return requestInfo;
		}

		public final void setRequestInfo(BundleBase requestInfo) {
			this.requestInfo = requestInfo;
		}

		public final void setCallback(ResultCallbacks.BaseCallback callback) {
			this.callback = callback;
		}

		public final void setType(int type) {
			this.type = type;
		}

		public void setTimeoutMs(long timeoutMs) {
			this.timeoutMs = timeoutMs;
		}

		public long getTimeoutMs() {
			return timeoutMs;
		}

		private boolean isDone() {
			synchronized (this) {
				return done;
			}
		}

		/**
		 * Returns early when the value is unchanged. Setting done to true also removes the request
		 * from the pending set and cancels its timer.
		 */
		private void markDone(boolean done) {
			if (this.done == done)
				return;
			synchronized (this) {
				this.done = done;
			}
			if (done) {
				WnsServiceClient.this.removePendingRequest(this);
			}
		}

		public boolean isExpired() {
			return this.expired;
		}

		public void setExpired(boolean expired) {
			this.expired = expired;
		}

	}

	/**
	 * Posted on the timeout thread by start and cancelled by stop. On expiry it reports the
	 * callback thread's current stack, then pauses reporting and restarts the scheduler.
	 */
	protected class CallbackWatchdog implements Runnable {
		private long guard = 0;
		private long timeoutMs = 10000; // default 10 second

		public CallbackWatchdog(long guard) {
			super();
			this.guard = guard;
		}

		@Override
		public void run() {
			// A match means bizCallbackGuard has not been reset or replaced, so the callback that
			// started this watchdog is still running.
			if (guard == bizCallbackGuard) {
				RuntimeException stackEx = new RuntimeException(
						"business callback timeout, please check!");
				try {
					stackEx.setStackTrace(callbackThread.getThread()
							.getStackTrace());
					StringBuilder builder = StringOptimizer.obtainStringBuilder()
							.append("bizCenter thread blocking, asyncDealGuard = ")
							.append(guard);
					StringOptimizer.recycleStringBuilder(builder);
					WnsLogger.error("BizCallbackMonitor", builder.toString(),
							stackEx);

					String srack = Log.getStackTraceString(stackEx);

					Statistic analy = AccessCollector.getInstance()
							.newStatistic();
					analy.setValue(9, Long.valueOf(this.timeoutMs));
					analy.setValue(10, "wns.callback.monitor");
					analy.setValue(12, System.currentTimeMillis() - guard);
					analy.setValue(11, Integer.valueOf(0));
					analy.setValue(17, srack);

					AccessCollector.getInstance().report(analy);

					AccessCollector.getInstance().pauseReporting();

					AccessCollector.getInstance().restartScheduler();
				} catch (Throwable e1) {
					WnsLogger.error("WnsClient", "BizCallbackMonitor", e1);
				}
			}
		}

		public void start() {
			timeoutThread.getHandler().postDelayed(this, 10000);
		}

		public void stop() {
			timeoutThread.getHandler().removeCallbacks(this, this);
		}
	}

	/**
	 * Wraps one IPC call for the invoker thread. On DeadObjectException it fails already-sent
	 * requests at the front of the timeout queue, stops the service and calls run again. Each dead
	 * binder adds one level of recursion.
	 */
	protected abstract class RemoteCall implements Runnable {

		public abstract void execute() throws RemoteException;

		@Override
		public void run() {
			try {
				execute();
			} catch (DeadObjectException de) {
				timeoutThread.getHandler().postAtFrontOfQueue(new Runnable() {

					@Override
					public void run() {
						WnsLogger.warn("WnsClient",
								"Service is dead, just callback queued request");
						completeExpiredRequests(528);
					}
				});

				stopService(StartReason.RemoteDead);
				run();
			} catch (RemoteException e) {
				WnsLogger.error("WnsClient", "Remote Code Exception : ", e);
			}
		}
	}

	/**
	 * Type 4 with the default 90 s timeout.
	 */
	public void queryAccount(BundleBase.QueryArgs account,
			ResultCallbacks.TypedCallback callback) {
		new PendingRequest(4, account, callback)
				.dispatch();
	}

	/**
	 * For example, a transfer timeout of 30000 ms gives a request timeout of 120000 ms.
	 */
	public void transfer(BundleBase.TransferArgs transfer,
			ResultCallbacks.AckCallback callback) {
		// 调用超时时间 = 传输超时 + 90秒缓冲
		new PendingRequest(9, transfer, callback,
				transfer.getTimeout() + 90000L).dispatch();
	}

	public void requestLogin(BundleBase.AccountProfile profile,
			ResultCallbacks.TypedCallback callback) {
		new PendingRequest(5, profile, callback).dispatch();
	}

	public void requestLogout(BundleBase.AccountArgs accountArgs,
			ResultCallbacks.PlainCallback callback) {
		logoutAccount(accountArgs, callback);
	}

	/**
	 * Fails every pending request with 583 before queuing the logout, then uses a 20 s timeout
	 * when the server must be told and 15 s otherwise.
	 */
	public void logoutAccount(BundleBase.AccountArgs accountArgs,
			ResultCallbacks.PlainCallback callback) {
		WnsLogger.warn("WnsClient", "Clear All Pendin' Request For LOGOUT");
		onStateChanged(583);

		// 调用超时时间：需要通知服务器时更长
		long timeout = accountArgs.isTellServer() ? 20000L : 15000L;
		new PendingRequest(6, accountArgs,
				callback, timeout).dispatch();
	}

	/**
	 * Synchronous, with no waiting. Returns null when not connected or on any Throwable; only
	 * ClassCastException is logged.
	 */
	public Map<Long, String> getRemoteStatusMap() {
		if (isConnected()) {
			try {
				return remoteService.getStatusMap();
			} catch (Throwable e) {
				if (e instanceof ClassCastException) {
					WnsLogger.error("WnsClient", "Cannot use the Map", e);
				}
			}
		}
		return null;
	}

	/**
	 * The bundle is sent even when customizeServer is null; only the log line depends on it.
	 */
	public void pushCustomizeServer() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("ipc.server.info", customizeServer);
		if (customizeServer != null) {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("Set customizeServer =>").append(customizeServer);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.info("WnsClient", builder.toString());
		}
		setExtraInfos("ipc.server.info", bundle);
	}

	/**
	 * Asynchronous. The measured cost covers only posting to the invoker, not the IPC call itself.
	 */
	public void setExtraInfos(final String key, final Bundle bundle) {

		long t1 = System.currentTimeMillis();
		runOnInvoker(new RemoteCall() {
			@Override
			public void execute() throws RemoteException {
				RemoteWnsService remote = waitForRemoteService();
				if (remote != null) {
					remote.setExtraInfos(key, bundle);
				}
			}
		});
		long t2 = System.currentTimeMillis();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("setExtraInfos cost=").append(t2 - t1);
		StringOptimizer.recycleStringBuilder(builder);
		PerfLog.logPerf(builder.toString());
	}

	public void setExtraParams(final String key, final String value) {

		long t1 = System.currentTimeMillis();
		runOnInvoker(new RemoteCall() {
			@Override
			public void execute() throws RemoteException {
				RemoteWnsService remote = waitForRemoteService();
				if (remote != null) {
					remote.setExtraParams(key, value);
				}
			}
		});
		long t2 = System.currentTimeMillis();
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("setExtraParams cost=").append(t2 - t1);
		StringOptimizer.recycleStringBuilder(builder);
		PerfLog.logPerf(builder.toString());
	}

	/**
	 * Every device-info pair ever put is kept here so resendExtraParams can replay it after each
	 * connect; a later put with the same key replaces the earlier value.
	 */
	private Map<String, String> extraParams = new HashMap<String, String>();
	private ArrayList<String> extraList = null;

	/**
	 * The value is stored before the call is posted, so it is replayed on the next connect even if
	 * this send never reaches the service.
	 */
	public void putExtraDeviceInfo(final String key, final String value) {
		extraParams.put(key, value);
		runOnInvoker(new RemoteCall() {

			@Override
			public void execute() throws RemoteException {
				RemoteWnsService remote = waitForRemoteService();
				if (remote != null) {
					remote.setExtraDeviceInfo("extra.deviceinfos", key, value);
				}
			}
		});
	}

	/**
	 * Each replay goes back through putExtraDeviceInfo, which writes the same value again and
	 * queues one more IPC call per entry.
	 */
	private void resendExtraParams() {
		for (Map.Entry<String, String> entry : extraParams.entrySet()) {
			putExtraDeviceInfo(entry.getKey(), entry.getValue());
		}
	}

	public Client getClient() {
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}

	/**
	 * Synchronous and non-waiting, like remoteCancel, remoteAck and remoteCheck. False means not
	 * connected, a thrown error or a false reply, and these cases cannot be told apart.
	 */
	public boolean remoteSend(long type, String data) {
		if (isConnected()) {
			try {
				return remoteService.send(type, data);
			} catch (Throwable e) {
				WnsLog.error("WnsClient", "", e);
			}
		}
		return false;
	}

	public boolean remoteCancel(long type, String data) {
		if (isConnected()) {
			try {
				return remoteService.cancel(type, data);
			} catch (Throwable e) {
				WnsLog.error("WnsClient", "", e);
			}
		}
		return false;
	}

	public boolean remoteAck(long type, String data) {
		if (isConnected()) {
			try {
				return remoteService.ack(type, data);
			} catch (Throwable e) {
				WnsLog.error("WnsClient", "", e);
			}
		}
		return false;
	}

	public boolean remoteCheck(long type, String data) {
		if (isConnected()) {
			try {
				return remoteService.check(type, data);
			} catch (Throwable e) {
				WnsLog.error("WnsClient", "", e);
			}
		}
		return false;
	}

	/**
	 * Not queued and not retried: when no binder is present, the ack is dropped and only logged.
	 */
	public void ackPush(long type, long msgSeq) {
		if (isConnected()) {
			try {
				remoteService.ackPush(type, msgSeq);
			} catch (Throwable e) {
				WnsLog.error("WnsClient", "", e);
			}
		} else {
			WnsLogger.info("WnsClient",
					"service not available, client ack push failed");
		}
	}
}
