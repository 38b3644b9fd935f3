/*
 * Singleton that keeps the latest order-check result and tells listeners when it changes.
 * Broadcasts and other triggers call notifyCheck. When logging is enabled, notifyCheck schedules
 * OrderQuery.query on the TmsService looper; otherwise it forwards the request through
 * MessageDispatcher. handleResult compares each new result with the one in OrderStore, saves it,
 * notifies OnChangeListeners and shell callbacks (shell callbacks get JSON), and may queue another
 * query. registerListeners wires up the receivers and factories that drive all of this.
 */
package talvarix.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import dualsim.common.DualErrCode;
import dualsim.common.IKcActivationInterface;
import dualsim.common.IKcActivationViewer;
import dualsim.common.IKcApplyInterface;
import dualsim.common.IKcApplyViewer;
import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.OrderCheckResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class KingCardStateManager implements IKingCardInterface {

	static private volatile KingCardStateManager instance = null;

	/**
	 * Counts queries queued by handleResult since the last reset; 0 selects retryDelay for the
	 * next delay and any higher value selects maxRetryDelay.
	 */
	private int retryCount;

	/**
	 * Created lazily on the TmsService looper. It runs Runnables sent with what 1, so
	 * removeMessages(1) cancels any pending NotifyTask.
	 */
	private Handler messageHandler = null;
	/**
	 * Together with initialized, makes each part of registerListeners run at most once per
	 * instance.
	 */
	private boolean receiverRegistered = false;
	private boolean initialized = false;
	/**
	 * Vector synchronizes each individual add, remove and contains call; the register methods
	 * reject duplicates.
	 */
	private Vector<IKingCardInterface.OnChangeListener> onChangeListeners = new Vector<IKingCardInterface.OnChangeListener>();
	private Vector<Handler.Callback> shellCallbacks = new Vector<Handler.Callback>();
	/**
	 * Delays in milliseconds: 60000 for the first queued query and 300000 for later ones.
	 */
	private long retryDelay = 60 * 1000;
	private long maxRetryDelay = 5 * 60 * 1000;

	private KingCardStateManager() {
	}

	public static KingCardStateManager getInstance() {
		// Double-checked locking; the volatile field ensures other threads see a fully constructed
		// instance.
		if (instance == null) {
			synchronized (KingCardStateManager.class) {
				if (instance == null) {
					instance = new KingCardStateManager();
				}
			}
		}

		return instance;
	}

	/**
	 * Returns true when exactly one side is null. If detailInfo is null on either side, the
	 * product comparison throws and the result stays true.
	 */
	private static boolean isStateChanged(OrderCheckResult2 oldRet, OrderCheckResult2 newRet) {
		boolean isStateChanged = true;

		if ((oldRet == null && newRet != null) || (oldRet != null && newRet == null)) {
			// 其中一个为空的情况
		} else {
			// With both results present, a difference in errorCode, isKingCard, phoneNum or imsi
			// counts as a change; only when all four match does productIdentity decide. For
			// example, identical fields with product 5 on both sides return false.
			if (oldRet.errorCode == newRet.errorCode && oldRet.isKingCard == newRet.isKingCard
					&& LcUtil.isEqual(oldRet.phoneNum, newRet.phoneNum) && LcUtil.isEqual(oldRet.imsi, newRet.imsi)) {
				// 其余字段一致时, 再比较 detailInfo.productIdentity
				try {
					isStateChanged = (oldRet.detailInfo.productIdentity != newRet.detailInfo.productIdentity);
				} catch (Throwable th) {

				}
				if (!isStateChanged) {
					return false;
				}
			}
		}

		return isStateChanged;
	}

	public static void refreshState() {
		try {
			// The key defaults to -1, so any value other than 0, including a missing key, clears
			// every stored result.
			int config = ServiceLocator.getService(ConfigService2.class).getConfig().getInt(KeyConstants.ClcKeys.clcKey28, -1);
			if (config != 0) {
				OrderStore.getInstance().clearAll();
			}
		} catch (Throwable th) {

		}
	}

	private void notifyState(OrderCheckResult2 newRet) {
		OrderCheckResult ret = toOrderCheckResult(newRet);
		// With logging enabled, the result is also sent to CommandRegistry before local listeners
		// run; with logging disabled, only local listeners and shell callbacks are notified.
		boolean immediate = AppContextHolder.isLogEnabled();
		notifyListeners(ret, immediate);
	}

	private Handler getMessageHandler() {
		if (messageHandler == null) {
			messageHandler = new Handler(ServiceLocator.getService(TmsService.class).getLooper()) {

				@Override
				public final void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Only what 1 is acted on, and only when obj is a Runnable, normally a
					// NotifyTask.
					if (msg.what == 1) {
						Object obj = msg.obj;
						if (obj != null && obj instanceof Runnable) {
							((Runnable) obj).run();
						}
					}
				}
			};
		}
		return messageHandler;
	}

	/**
	 * kingcard is 0 on any error, 1 for a king card and -1 otherwise. product is 0 when there is
	 * no detailInfo.
	 */
	private static OrderCheckResult toOrderCheckResult(OrderCheckResult2 newRet) {
		OrderCheckResult ret = new OrderCheckResult();
		int kingCard;

		if (newRet.errorCode != 0) {
			kingCard = 0;
		} else {
			kingCard = newRet.isKingCard ? 1 : -1;
		}
		ret.kingcard = kingCard;
		ret.product = newRet.detailInfo != null ? newRet.detailInfo.productIdentity : 0;
		// Only an 11-character number is masked and copied; any other length leaves ret.phoneNum
		// unset.
		if (newRet.phoneNum != null && newRet.phoneNum.length() == 11) {
			ret.phoneNum = OrderChecks.maskPhone(newRet.phoneNum);
		}

		// A non-empty phone number forces operator 1; without one, the operator is derived from
		// the IMSI.
		if (!TextUtils.isEmpty(newRet.phoneNum)) {
			ret.operator = 1;
		} else {
			ret.operator = DeviceIdUtil.getOperatorType(newRet.imsi);
		}
		ret.activationUrl = PersonalCardUrl.buildUrl(newRet, false);

		return ret;
	}

	public static OrderCheckResult2 getCachedState() {
		// Reads the last result OrderStore saved; callers in this class treat null as nothing
		// cached.
		return OrderStore.getInstance().getSavedResult();
	}

	final class NotifyTask implements Runnable {

		private String msgType;

		public NotifyTask(String msgType) {
			this.msgType = msgType;
		}

		@Override
		public final void run() {
			try {
				// Runs on the message handler's looper. The query result re-enters handleResult,
				// which may queue the next NotifyTask. A thrown query is swallowed, so no
				// follow-up is scheduled from it.
				handleResult(OrderQuery.query());
			} catch (Throwable th) {
			}
		}
	}

	public final void notifyListeners(OrderCheckResult newRet, boolean immediate) {
		// An immediate call also publishes the result as a Parcelable under "state" via
		// CommandRegistry send(3, 17).
		if (immediate) {
			Bundle data = new Bundle();
			data.putParcelable("state", newRet);
			ServiceLocator.getService(CommandRegistry.class).send(3, 17, data);
		}

		// A non-immediate call made while logging is enabled stops here, so in that mode local
		// listeners are reached only by immediate calls.
		if (!immediate && AppContextHolder.isLogEnabled()) {
			return;
		}

		if (onChangeListeners.size() != 0) {
			for (IKingCardInterface.OnChangeListener l : onChangeListeners) {
				l.onChanged(newRet);
			}
		}

		if (shellCallbacks.size() != 0) {
			for (Handler.Callback c : shellCallbacks) {
				// Each shell callback gets its own JSON string. If a put throws, the partly filled
				// object is still sent.
				JSONObject jsonRet = new JSONObject();
				try {
					jsonRet.put("kingcard", newRet.kingcard);
					jsonRet.put("activationUrl", newRet.activationUrl);
					jsonRet.put("phoneNum", newRet.phoneNum);
					jsonRet.put("operator", newRet.operator);
					jsonRet.put("product", newRet.product);
				} catch (Throwable e) {
					Logger3.logStackTrace();
				}
				Message msg = new Message();
				msg.obj = jsonRet.toString();
				c.handleMessage(msg);
			}
		}
	}

	public final void notifyCheck(String msgType, boolean immediate) {
		// With logging enabled, any pending task is cancelled before a new one is posted. A burst
		// of non-immediate calls therefore collapses into one query 3000 ms after the last call,
		// while an immediate call queries at once.
		if (AppContextHolder.isLogEnabled()) {
			String userId = UserIdProvider.getUserId(AppContextHolder.getContext());
			StringBuilder builder = StringOptimizer.obtainStringBuilder();
			builder.append(userId).append("-- notifyCheck msg: ").append(msgType).append("   immediate: ")
					.append(immediate);
			StringOptimizer.recycleStringBuilder(builder);
			Logger3.log("KcState", builder.toString());
			getMessageHandler().removeMessages(1);
			NotifyTask notifyTask = new NotifyTask(msgType);
			Message msg = Message.obtain(getMessageHandler(), 1, notifyTask);
			getMessageHandler().sendMessageDelayed(msg, immediate ? 0 : 3000);
			return;
		}
		// Otherwise the check is handed to MessageDispatcher send(3, 2) with msgType and immediate
		// in the bundle.
		Bundle data = new Bundle();
		data.putString("msgType", msgType);
		data.putBoolean("immediate", immediate);
		ServiceLocator.getService(MessageDispatcher.class).send(3, 2, data, null);
	}

	public final void handleResult(OrderCheckResult2 ret) {
		try {
			ILogPrint lp = ServiceLocator.getService(ILogPrint.class);
			StringBuffer sb = new StringBuffer();
			sb.append("errorCode:").append(ret.errorCode).append(", isKingCard:").append(ret.isKingCard)
					.append(", requestParamType:").append(ret.requestParamType).append(", requestParamValue:")
					.append(ret.requestParamValue);
			if (ret.detailInfo != null) {
				sb.append(", unicomRet:").append(ret.detailInfo.result);
				sb.append(", Product:").append(ret.detailInfo.productIdentity);
			}
			if (ret.phoneGetResult != null) {
				sb.append(", phone-ErrorCode:").append(ret.phoneGetResult.errCode).append("[")
						.append(DualErrCode.printCodeName(ret.phoneGetResult.errCode)).append("], phone-Source:")
						.append(ret.phoneGetResult.detailSource).append(", phone-subErrCode:").append(ret.phoneGetResult.subErrCode);
				sb.append(", phone-Ip:").append(ret.phoneGetResult.ipAddr).append(", phone-NetworkCode:")
						.append(ret.phoneGetResult.networkCode).append(", phone-imsi:").append(ret.phoneGetResult.imsi);
			}
			lp.print(sb.toString());
		} catch (Throwable th) {

		}

		// A successful result is always saved, but listeners hear about it only when
		// isStateChanged reports a difference from the cached result.
		if (ret.errorCode == 0) {
			OrderCheckResult2 lastResult = KingCardStateManager.getCachedState();
			boolean stateChanged = KingCardStateManager.isStateChanged(lastResult, ret);
			OrderStore.getInstance().saveResult(ret);
			if (stateChanged) {
				notifyState(ret);
			}
		} else {
			// A failed result replaces the cache only when nothing is cached or the cached result
			// is stale. cycleType 1 checks staleness with isRecent; any other cycle type uses
			// isSameMonth on fetchTime. For example, a cached result fetched this month blocks a
			// new error result when cycleType is not 1.
			OrderCheckResult2 lastResult = getCachedState();
			OrderCheckResult2 newResult = null;
			if (lastResult == null) {
				newResult = ret;
			} else {
				boolean isSameTime = false;
				if (lastResult != null) {
					if (lastResult.cycleType == 1) {
						isSameTime = OrderStore.getInstance().isRecent(lastResult.fetchTime);
					} else {
						isSameTime = OrderStore.getInstance().isSameMonth(lastResult.fetchTime);
					}
				}
				if (!isSameTime) {
					newResult = ret;
				}
			}
			if (newResult != null) {
				OrderStore.getInstance().saveResult(newResult);
				notifyState(newResult);
			}
		}

		// When isErrorRetryable returns false, another query is queued after 60000 ms the first
		// time and 300000 ms afterwards; a result for which it returns true resets the counter.
		if (!OrderChecks.isErrorRetryable(ret.errorCode)) {
			getMessageHandler().removeMessages(1);
			NotifyTask notifyTask = new NotifyTask("NET_RETRY");
			Message msg = Message.obtain(getMessageHandler(), 1, notifyTask);
			getMessageHandler().sendMessageDelayed(msg, retryCount == 0 ? retryDelay : maxRetryDelay);
			retryCount++;
			// Wraps to 2 before overflow, so the delay stays at maxRetryDelay.
			if (retryCount == Integer.MAX_VALUE) {
				retryCount = 2;
			}
		} else {
			retryCount = 0;
		}
	}

	public final void registerListeners(boolean registerBroadcastReceivers) {
		// The SimStateFactory is registered with MessageDispatcher under 3 and 17 once per
		// instance, whatever the argument.
		if (!this.initialized) {
			ServiceLocator.getService(MessageDispatcher.class).register(3, 17, new SimStateFactory(this));
			this.initialized = true;
		}

		// The StateCheckFactory, broadcast receiver and command handler are set up once, and only
		// on a call that passes true.
		if (registerBroadcastReceivers && !this.receiverRegistered) {
			ServiceLocator.getService(CommandRegistry.class).register(3, new StateCheckFactory(this));

			NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
			filter.addAction("android.intent.action.SIM_STATE_CHANGED");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			try {
				// A failed receiver registration is logged and setup continues, so
				// receiverRegistered still becomes true.
				AppContextHolder.getContext().registerReceiver(receiver, filter);
			} catch (Throwable th) {
				Logger3.log("KcState", th);
			}
			// Starts a first check right after the receiver is registered; with logging enabled it
			// is debounced by 3000 ms.
			notifyCheck("test", false);
			// These command ids are passed to EventStatsReporter with a single
			// ConfigCommandHandler.
			List<Integer> eventIds = new ArrayList<Integer>();
			eventIds.add(6032);
			eventIds.add(6034);
			eventIds.add(6039);
			eventIds.add(6040);
			eventIds.add(2071);
			eventIds.add(6048);
			eventIds.add(6200);
			ServiceLocator.getService(EventStatsReporter.class).registerCommands(eventIds, new ConfigCommandHandler());

			this.receiverRegistered = true;
		}
	}

	@Override
	public IKcActivationInterface generateActivationInterface(Context context) {
		return new ActivationInterface(context);
	}

	@Override
	public IKcActivationViewer generateActivationView(Context context) {
		return new ActivationViewer(context);
	}

	@Override
	public IKcApplyInterface generateApplyInterface(Context context) {
		return new ApplyInterface(context);
	}

	@Override
	public IKcApplyViewer generateApplyViewer(Context context) {
		return new ApplyViewer(context);
	}

	@Override
	public String getGuid() {
		return ServiceLocator.getService(GuidService.class).getGuid();
	}

	@Override
	public OrderCheckResult getResult() {
		try {
			OrderCheckResult2 res = getCachedState();

			if (res != null) {
				return toOrderCheckResult(res);
			}
		} catch (Throwable th) {
			Logger3.log("KcState", th);
		}

		// Used when nothing is cached or the conversion threw: an otherwise blank result carrying
		// only the default activation URL.
		OrderCheckResult result = new OrderCheckResult();
		result.activationUrl = PersonalCardUrl.buildDefaultUrl(false);
		return result;
	}

	@Override
	public void registerOnChangeListener(OnChangeListener l) {
		// Null listeners are ignored, and a listener already present is not added again.
		if (l != null) {
			if (!onChangeListeners.contains(l)) {
				onChangeListeners.add(l);
			}
		}
	}

	@Override
	public void registerShellOnChangeListener(Handler.Callback callback) {
		if (shellCallbacks != null) {
			// Adds the callback only if it is not already in the list.
			if (!shellCallbacks.contains(callback)) {
				shellCallbacks.add(callback);
			}
		}
	}

	@Override
	public void unRegisterOnChangeListener(OnChangeListener l) {
		if (l != null) {
			if (onChangeListeners.contains(l)) {
				onChangeListeners.remove(l);
			}
		}
	}

	@Override
	public void unRegisterShellOnChangeListener(Handler.Callback callback) {
		if (shellCallbacks != null) {
			if (shellCallbacks.contains(callback)) {
				shellCallbacks.remove(callback);
			}
		}
	}
}
