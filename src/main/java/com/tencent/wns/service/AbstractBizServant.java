/*
 * Keeps one account's session alive inside the service, with a single background handler thread
 * (invoker) running ticket checks, token renewal, push registration and lifetime accounting in
 * order. Business requests enter through sendRequest, which makes sure a B2 ticket exists, renews
 * the access token when needed, sends through ForegroundMonitor and turns each success, push or
 * error into a TransferResult bundle for the remote callback. Push registration moves through the
 * PushState values, retries on a fixed delay table and is redone when push arguments change;
 * heartbeats go out only once registration has reached Success. Incoming pushes are merged with an
 * optional on-disk cache, filtered for duplicates, sent on and announced by a local broadcast. An
 * account can be written out with toString and rebuilt through recoverFromString or the restoring
 * constructor, and many entry points check stopped so the object goes quiet after error 1915.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.base.AppContext;
import com.tencent.base.os.BackgroundHandler;
import com.tencent.base.os.WnsExecutor;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.data.PushMessage;
import com.tencent.wns.data.WnsConfig;
import com.tencent.wns.data.push.PushTokenStore;
import com.tencent.wns.data.request.PushRegisterRequest;
import com.tencent.wns.data.request.Request2;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.event.StatisticProxy;
import com.tencent.wns.export.EmptyService;
import com.tencent.wns.heartbeat.HeartbeatManager;
import com.tencent.wns.ipc.BundleBase;
import com.tencent.wns.ipc.PushUtil;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.TokenInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.OAuthToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractBizServant {

	/**
	 * Delays in ms, indexed by pushRetryIndex in scheduleRegPush: the first attempt runs at once,
	 * the next after 30 s, the next after 60 s, and the trailing -1 ends retrying; the index is
	 * clamped to that last slot, so every later unforced attempt also stops.
	 */
	private static final long[] RETRY_DELAYS = { 0, 30000, 60000, -1 };
	
	/**
	 * Placeholder log tag; setUin replaces it with "Biz." followed by the uin.
	 */
	protected String tag = "Biz.X"; 
	protected String account;
	protected boolean guest = false;
	
	/**
	 * Set under this object's monitor when handleTicketError sees 1915; once true, many public
	 * methods return at once.
	 */
	protected volatile boolean stopped = false;
	/**
	 * Single worker thread whose handler runs every posted task in order and sends messages 1024
	 * to 1026 to the callback below.
	 */
	protected BackgroundHandler invoker;
	
	/**
	 * Position in RETRY_DELAYS; a forced registerPush resets it to 0 and each scheduleRegPush
	 * moves it forward by one.
	 */
	private volatile int pushRetryIndex = 0;
	protected volatile boolean pushEnable = false;
	protected volatile int pushFlag = 0;
	/**
	 * Scene of the latest registration, reused by reregisterPush and by onRegisterResult when it
	 * has to register again.
	 */
	private volatile short pushScene = 0;
	/**
	 * These four ids start empty; restoreFrom can set xiaomiId and huaweiId, onRegisterResult
	 * fills empty oppoId and vivoId from PushTokenStore, and all four are compared against the
	 * finished registration request.
	 */
	protected volatile String xiaomiId = "";
	protected volatile String oppoId = "";
	protected volatile String huaweiId = "";
	protected volatile String vivoId = "";

	/**
	 * WNS 主帐号
	 */
	protected long uin = 0;
	
	/** 帐号保活 Vs 缓存(内存+磁盘)恢复*/
	protected volatile boolean protectMode = false;

	/** B2 票据是否已经获取 */
	protected volatile boolean b2LoginDone = false;
	/** 推送是否已经注册 */
	protected volatile PushState pushState = PushState.NotDone;
	
	/**
	 * Set when a forced scene-1 registration arrives while one is Doing; onRegisterResult then
	 * throws that result away and registers again.
	 */
	private volatile boolean pushArgsChanged = false;
			
	/**
	 * ensureB2Ticket waits on this monitor for at most 60 s, and onB2LoginEnd wakes it after
	 * setting b2LoginDone.
	 */
	protected final Object waitLock = new Object();	
	/**
	 * Retry tasks added by handleTicketError, guarded by their own monitor; every ticket error
	 * adds its task here, even when no new 1024 message is sent.
	 */
	protected final List<Runnable> ticketCallbacks = new ArrayList<Runnable>();
	/**
	 * While true, handleTicketError only queues the retry and sends no 1024 message; this class
	 * never writes it.
	 */
	protected volatile boolean busy = false;
	
	/**
	 * The single delayed registration attempt; scheduleRegPush cancels the previous one before
	 * posting a new one, so this class keeps at most one queued.
	 */
	private Runnable retryRunnable;
	
	/**
	 * Keeps a second token request from starting while one is in flight; it is read and written
	 * only from tasks run on the invoker thread.
	 */
	private volatile TokenRenewState renewState = TokenRenewState.NotDone;
	
	/**
	 * registerPush tasks that have been posted but not finished; a task does its work only while
	 * it is still in this set, so cancelPendingPushes can void it. The set is synchronized because
	 * adds happen on the caller's thread and removes on the invoker.
	 */
	private Set<Runnable> pendingPushes = Collections.synchronizedSet(
			new HashSet<Runnable>());
	
	/**
	 * Starts at 0, so the first sendPeriodicHeartbeat call always passes its 30-minute check.
	 */
	private long lastHeartbeatMs = 0L;
	
	protected SessionOptions identity;
	/**
	 * Runs on the invoker thread; returning false lets the Handler's own handleMessage see the
	 * message as well.
	 */
	protected Handler.Callback callback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what) {
			case 1024: // ticket error
				onTicketError(msg.arg1);
				break;
			case 1025: // service timer
				// Lifetime is updated before the check, so the seconds just elapsed count toward
				// the 24-hour threshold.
				updateLifetime();
				reportLifetimeIfLong();
				break;
            case 1026: // service start report
                // The start report goes first; reportLifetime then reads the start source saved by
                // an earlier run before storing the current one.
                reportServiceStart();
                reportLifetime();
                break;
			}
			return false;
			
		}
	};
	
	/**
	 * Base for lifetime counting; elapsedRealtime is monotonic and includes deep sleep, so changes
	 * to the wall clock do not affect it.
	 */
	private long lifetimeStart = SystemClock.elapsedRealtime();
	/**
	 * Shared by every instance in the process: the first successful registration sends heartbeat
	 * type 1 and later ones type 2.
	 */
	public static volatile boolean sFirstPushDone = false;

    /**
     * guest is false when this runs, so setGuest(true) reaches onGuestModeChanged with
     * newGuestMode true and registers nothing, and setGuest(false) changes nothing; no
     * registration can therefore start before pushEnable and pushFlag are assigned.
     */
    private AbstractBizServant(SessionOptions identity, String account,
							   boolean isGuest, boolean pushEnable, int pushFlag, boolean protectMode) {
		invoker = new BackgroundHandler("Wns.Account.Invoker", false, 0, callback); 
		setIdentity(identity);
		setAccount(account);
		setGuest(isGuest);
		
		this.pushEnable = pushEnable;
		this.pushFlag = pushFlag;
		this.protectMode = protectMode;
		
		start();
	}
	
	/**
	 * Rebuilds an account from the fields split out of a toString line; protectMode is set before
	 * start(), so a non-guest account registers push again with scene 3. The tag is still the
	 * placeholder here because the uin is not set by this path.
	 */
	public AbstractBizServant(SessionOptions identity, String[] args) {
		invoker = new BackgroundHandler("Wns.Account.Invoker", false, 0, callback); 
		setIdentity(identity);
		restoreFrom(args);
		
		this.protectMode = true;

		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.verbose(tag, sb.append("Account Protection : ").append(Arrays.toString(args)).toString());
		StringOptimizer.recycleStringBuilder(sb);
		
		start();
	}

	public AbstractBizServant(SessionOptions identity, String account, boolean isGuest, boolean pushEnable, int pushFlag) {
		this(identity, account, isGuest, pushEnable, pushFlag, false);
	}
	
	public AbstractBizServant(SessionOptions identity, String account, boolean isGuest) {
		this(identity, account, isGuest, false, 0, false);
	}
	
	/**
	 * Guests fetch a ticket on the invoker; non-guests in protect mode queue an unforced scene-3
	 * registration; other non-guests register nothing here. Every path then calls
	 * sendPeriodicHeartbeat, which on the first call resends any cached pushes.
	 */
	public void start() {
		if(isGuest()) {
			enterGuestMode();
		} else {
			if(protectMode) { //保活模式需要重新注册推送(账号恢复）
				registerPush(false, (short) 3);
			}
		}
		
		sendPeriodicHeartbeat();
	}
	
	/**
	 * All the work is posted to the invoker, so ensureB2Ticket can block for up to 60 s without
	 * holding up the caller, and requests queue behind earlier ticket and registration tasks.
	 */
	public void sendRequest(final BundleBase.TransferArgs args, final RemoteCallback remoteCallback) {
		invoker.getHandler().post(new Runnable() {
			@Override
			public void run() {
				if (stopped)
					return;
			
				// isPushDeferred returns false in this class, so the ticket is checked for every
				// request unless a subclass overrides it.
				if(!isPushDeferred()) {
					ensureB2Ticket();
				}
				// renewAccessToken posts its renewal as a separate task that runs after this one,
				// so this request goes out with the current token; if the server answers 606,
				// sendWithRetry renews and sends again.
				renewAccessToken(args.getAccountUin(), false);
				sendWithRetry(args.getAccountUin(), args.getBusiData(), args.getCommand(), args.isTlvFlag(),
						args.needCompress(), 1, args.getTimeout(),
						new RetryInfo((short)args.getRetryFlag(), (short)args.getRetryCount(), args.getRetryPkgId()),
						args.getPriority(), new RequestCallback() {
					
					// Successfully received response from server
					public void onSuccess(long uin, int cmd, Object obj, boolean hasMore, Bundle extra) {
						// With no remote callback the response is simply dropped.
						if (null == remoteCallback) {
							return;
						}
						
						try {
							QmfDownstream down = (QmfDownstream) obj;
							if (down == null) {
								// A success with no body is turned into error 539 through this
								// callback's own onError, so the caller sees a failure.
								onError(uin, 539, "Success But No Data !?", extra);
								return;
							}
							
							long busiBuffSize = 0;
							if (down.BusiBuff != null) {
								busiBuffSize = down.BusiBuff.length;
							}
							// Bodies over 512 KiB (524288 bytes) are only logged; the result is
							// still delivered.
							if (busiBuffSize > 512 * 1024) {
								StringBuilder sb = StringOptimizer.obtainStringBuilder();
								WnsLogger.error(tag,sb.append("警告:业务回包过大，BusiBuff size=")
										.append(busiBuffSize)
										.append(",uin=").append(args.getAccountUin()).append(",cmd=").append(args.getCommand())
										.append(",sdk接受数据限制长度为512K字节。请联系你的后台同学，把回包减小（或分页）。详见文档：")
										.append("https://www.qcloud.com/document/product/276/3208 系统环境要求和限制")
										.toString());
								StringOptimizer.recycleStringBuilder(sb);
							}
							
							BundleBase.TransferResult result = new BundleBase.TransferResult();
							result.setWnsCode(down.WnsCode);
							result.setBizBuffer(down.BusiBuff);
							result.setBizCode(down.BizCode);
							result.setBizMsg(down.WnsErrorMsg);
							result.setHasNext(hasMore);
							// The TLV flag follows hasMore on this path, while onPush always sets
							// it and onError always clears it.
							result.setTlv(hasMore);
							result.setDefaultValue((Serializable) down.Extra);
							
							if (extra != null) {
								String svrIp = extra.getString("svrIp");
								if (!TextUtils.isEmpty(svrIp)) {
									result.setSvrIp(svrIp);
								}
								
								// Bundle.getInt returns 0 for a missing key, so accCost is set
								// only when the server reported a positive cost.
								int accCost = extra.getInt("accCost");
								if (accCost > 0) {
									result.setAccCost(accCost);
								}
							}
							
							StringBuilder builder = StringOptimizer.obtainStringBuilder();
							WnsLogger.warn(tag, builder.append("END Transfer(S) => ")
									.append(result)
									.append(",uin=")
									.append(args.getAccountUin())
									.append(",cmd=")
									.append(args.getCommand())
									.toString());
							StringOptimizer.recycleStringBuilder(builder);
							
							// A RemoteException here means the receiving process could not be
							// reached; it is logged and the result is lost.
							remoteCallback.onCallback(result.getBundle());
						}
						catch (RemoteException exc) {
							WnsLogger.warn(tag, "透传回调远端异常", exc);
						}
					}
					
					// Received extra push from server
					public void onPush(long uin, boolean response, byte[] buffer) {
						if (null == remoteCallback) {
							return;
						}
						
						try {
							// Interim data from the server is delivered as a normal result with
							// code 0, and hasNext tells the receiver whether more is coming.
							BundleBase.TransferResult result = new BundleBase.TransferResult();
							result.setWnsCode(0);
							result.setBizBuffer(buffer);
							result.setBizCode(0);
							result.setBizMsg(null);
							result.setHasNext(response);
							result.setTlv(true);
							
							StringBuilder sb = StringOptimizer.obtainStringBuilder();
							WnsLogger.warn(tag, sb.append("END Transfer(V) => ")
									.append(result)
									.toString());
							StringOptimizer.recycleStringBuilder(sb);
							
							remoteCallback.onCallback(result.getBundle());
						}
						catch (RemoteException exc) {
							WnsLogger.warn(tag, "透传回调远端异常", exc);
						}
					}

					// An error occurred during the request
					public void onError(long uin, int errcode, String message, Bundle extra) {
						if (null == remoteCallback) {
							return;
						}
						
						try {
							// Errors carry no buffer and never set hasNext, so the receiver treats
							// this as the last callback for the request.
							BundleBase.TransferResult result = new BundleBase.TransferResult();
							result.setWnsCode(errcode);
							result.setBizBuffer(null);
							result.setBizCode(0);
							result.setBizMsg(message);
							result.setHasNext(false);
							result.setTlv(false);
							
							if (extra != null) {
								String svrIp = extra.getString("svrIp");
								if (!TextUtils.isEmpty(svrIp)) {
									result.setSvrIp(svrIp);
								}
								
								int accCost = extra.getInt("accCost");
								if (accCost > 0) {
									result.setAccCost(accCost);
								}
							}
							
							StringBuilder sb = StringOptimizer.obtainStringBuilder();
							WnsLogger.error(tag, sb.append("END Transfer(F) => ")
									.append(result)
									.toString());
							StringOptimizer.recycleStringBuilder(sb);
							
							remoteCallback.onCallback(result.getBundle());
						}
						catch (RemoteException exc) {
							WnsLogger.warn(tag, "透传回调远端异常", exc);
						}
					}
					
				});
			}
		});
	}
		
	/**
	 * The log line is written even when stopped; otherwise the ticket fetch and the guest-mode
	 * notice both run later on the invoker.
	 */
	public void enterGuestMode() {
		WnsLogger.warn(tag, "Guest Account need Configs");
		if(stopped) return;
		invoker.getHandler().post(new Runnable() {
			@Override
			public void run() {
				ensureB2Ticket();
				ForegroundMonitor.getInstance().notifyGuestMode(getUin());
			}
		});     
	}
	
	/**
	 * Guest accounts and accounts for which isPushAllowed is false return before anything is
	 * queued; all other work is posted to the invoker.
	 */
	public void registerPush(final boolean force, final short scene) {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("BEGIN RegPush of ").append(getUin())
				.append(" with (").append(pushEnable).append(", ").append(pushFlag)
				.append(", ").append(scene).append(")").append(
						(force ? "FORCE" : ""))
				.append(",pushState=").append(pushState).toString());
		StringOptimizer.recycleStringBuilder(sb);
		if(stopped) return;
		if(isGuest()) {
			WnsLogger.warn(tag, "END RegPush Success, For it's Guest Mode. Nothing Happened");
			return;
		}
		if(!isPushAllowed()) {
			WnsLogger.warn(tag, "END RegPush Success, For it's Anonymous. Nothing Happened");
			return;
		}
		
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				ServiceManager2.ensureStarted();
				// cancelPendingPushes empties the set, so a task dequeued after cancellation finds
				// itself missing and does nothing.
				if (pendingPushes.contains(this)) {
					WnsLogger.warn(tag, "push register run");
					// A forced call adopts the new scene and resets the retry index, so its first
					// attempt runs without delay.
					if (force) {
						pushScene = scene;
						pushRetryIndex = 0;
					}
					// Success registers again only when forced; NotDone and Failed always
					// schedule; Doing schedules nothing, and a forced scene-1 call only marks
					// pushArgsChanged so the running attempt's result is discarded and redone.
					switch(pushState) {
						case Success:
							if (force) {
								scheduleRegPush(scene);
							}
							break;
						case NotDone:
						case Failed:
							scheduleRegPush(scene);
							break;
						case Doing:
							if (force) {
								switch(scene) {
									case 1:
										pushArgsChanged = true;
										break;
								}
							}
							break;
					}

					pendingPushes.remove(this);
				}


			}
		};

		// The task is added before it is posted so that its contains check finds it.
		pendingPushes.add(runnable);
		invoker.getHandler().post(runnable);
	}

	/**
	 * Picks the delay from RETRY_DELAYS: index 0 gives 0 ms, 1 gives 30000, 2 gives 60000, 3 gives
	 * -1 and stops; an index of 4 or more is clamped to 3. Unforced calls from NotDone or Failed
	 * keep the index, so repeated failures move down the table until a forced call resets it.
	 */
	private void scheduleRegPush(final short scene) {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("exec RegPush of ").append(getUin())
				.append(" with (pushEnable=").append(pushEnable).append(", pushflag=").append(pushFlag)
				.append(", scene=").append(scene).append(",xiaomiId=").append(xiaomiId).append(", huaweiId=").append(huaweiId)
				.append(", oppoId=").append(oppoId).append("vivoId").append(vivoId).append(")").toString());
		StringOptimizer.recycleStringBuilder(sb);

		if (pushRetryIndex >= RETRY_DELAYS.length) {
			pushRetryIndex = RETRY_DELAYS.length - 1;
		}
		long delay = RETRY_DELAYS[pushRetryIndex];

		sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.error(tag, sb.append("PUSH REG TIME => ").append(pushRetryIndex)
				.append(" & DELAY = ").append(delay).toString());
		StringOptimizer.recycleStringBuilder(sb);

		// The index grows even when the delay is -1; the clamp above keeps it in range next time.
		pushRetryIndex++;

		if (delay < 0) {
			WnsLogger.error(tag, "END RegPush Failed, For No retry Time");
		} else {

			// Cancelling the earlier delayed attempt keeps two registrations from going out for
			// one retry cycle.
			if(retryRunnable != null) {
				invoker.getHandler().removeCallbacks(retryRunnable);
			}

			retryRunnable = new Runnable() {
				@Override
				public void run() {
					// ensureB2Ticket may block for up to 60 s; the state becomes Doing only after
					// it returns, and onRegisterResult later moves it on.
					ensureB2Ticket();
					pushState = PushState.Doing;
					pushScene = scene;
					ForegroundMonitor.getInstance().registerPush(getUin(), isPushEnable(), getPushFlag(), scene,
							xiaomiId, huaweiId, oppoId, vivoId);
				}
			};

			invoker.getHandler().postDelayed(retryRunnable, delay);	
		}
	}

	/**
	 * Registers again with the scene last used.
	 */
	private void reregisterPush(boolean force) {
		registerPush(force, pushScene);
	}
		
	/**
	 * Each call posts 1025, so lifetime is counted even when no heartbeat is sent; the method
	 * returns true only when registration is in Success and the heartbeat was handed to
	 * HeartbeatManager.
	 */
	public boolean heartbeat(final byte type) {
		if(stopped) return false;
		if(isGuest()) {
			WnsLogger.debug(tag, "Guest Mode has No Heartbeat");
			return false;
		}
		
		invoker.getHandler().obtainMessage(1025).sendToTarget();
		// 只有在注册推送成功的情况下，才能进行 heartbeat
		if(pushState == PushState.Success) {
			HeartbeatManager.getInstance().sendHeartbeat(type, invoker.getHandler(), this);
			return true;
		} else {
			WnsLogger.verbose(tag, "No Push Registered, No HeartBeat");
			return false;
		}
	}
	
	/**
	 * The invoker is quit and the client deleted before businessType is checked, so a null type
	 * throws only after those steps. IM and SIMPLE make the same logout call; any other type is
	 * only logged.
	 */
	public void logout(boolean tellServer) {
		invoker.quit();
		AuthManager.getInstance().deleteClient(this.getAccount());
		WnsConfig.ClientMode businessType = AppRuntimeState.getClient().getBusinessType();
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("Logout of ").append(getUin()).append(", tellServer = ").append(tellServer).append(", businessType=").append(businessType).toString());
		StringOptimizer.recycleStringBuilder(sb);
		
		if (businessType == null) {
			throw new RuntimeException("must set businessType");
		}

		switch (businessType) {
			case IM:
				ForegroundMonitor.getInstance().logout(this.getUin(), tellServer, true);
				break;

			case SIMPLE:
				ForegroundMonitor.getInstance().logout(this.getUin(), tellServer, true);
				break;

			default:
				WnsLogger.verbose(tag, "unknown business type");
				break;
		}
	}
	
	public void goOffline() {
		ForegroundMonitor.getInstance().goOffline(getUin(), false);
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("Let ").append(getUin()).append(" => Offline").toString());
		StringOptimizer.recycleStringBuilder(sb);
	}
	
	/**
	 * Blocking check run on the invoker: uins below 10000 skip everything, a closed session is
	 * opened, and an invalid ticket starts a B2 login followed by a wait of up to 60 s. An
	 * interrupt ends the wait quietly, and the caller goes on whatever the ticket state.
	 */
	public void ensureB2Ticket() {
		if(stopped || getUin() < 10000) return;
		
		if(!ForegroundMonitor.getInstance().isSessionOpen()) {
			WnsLogger.warn(tag, "BEGIN OpenSession For It's not opened");
			ForegroundMonitor.getInstance().openSession(getUin(), 10);
		}
		
		if(!TicketManager.isB2TicketValid(getAccount(), getUin())) {
			StringBuilder sb = StringOptimizer.obtainStringBuilder();
			WnsLogger.error(tag, sb.append("FOUND B2 Ticket of <").append(uin).append("> Expired / NotExsit").toString());
			StringOptimizer.recycleStringBuilder(sb);
			
			sb = StringOptimizer.obtainStringBuilder();
			WnsLogger.error(tag, sb.append("BEGIN B2Login for <").append(uin).append("> ...").toString());
			StringOptimizer.recycleStringBuilder(sb);
			
			// Cleared before the call so that a callback delivered during b2Login sets it to true
			// and the wait is skipped.
			b2LoginDone = false;
			ForegroundMonitor.getInstance().b2Login(getUin());
			if(!b2LoginDone) {
				synchronized(waitLock) {
					try {
						waitLock.wait(60000L);
					} catch (InterruptedException exc) {
						//PASS
					}
				}
			} else {
				WnsLogger.error(tag, "B2Login Lock Detected, Callback got before Call");
			}
		}
	}
	
	/**
	 * Acts only for login type 1. A renewal is posted when forced, when no token is stored, or
	 * when the token expires within 10 minutes: with expireTime = now + 500000, now + 600000 is
	 * later, so it renews.
	 */
	public void renewAccessToken(long uin, boolean force) {
		if(1 == AuthManager.getInstance().getLoginType(String.valueOf(uin))) {
			final String account = AuthManager.getInstance().getAccountByUin(uin);
			final OAuthToken token = AuthManager.getInstance().getTicket(account);
			long now = System.currentTimeMillis();
			StringBuilder sb = StringOptimizer.obtainStringBuilder();
			WnsLogger.verbose(tag, sb.append("expireTime = ").append((token == null) ? "null" : token.expireTime).toString());
			StringOptimizer.recycleStringBuilder(sb);
			if (force || token == null || (now + 600000L) > token.expireTime) {
				sb = StringOptimizer.obtainStringBuilder();
				WnsLogger.info(tag, sb.append("need to renewal access token . force = ").append(force).toString());
				StringOptimizer.recycleStringBuilder(sb);
				
				invoker.getHandler().post(new Runnable() {
					@Override
					public void run() {
						//如果正在续期，则不需要在发请求
						if (renewState == TokenRenewState.Doing) {
							WnsLogger.info(tag, "renewal token request is doing, so ignor.");
						} else {
							renewState = TokenRenewState.Doing;
							ForegroundMonitor.getInstance().requestToken(uin, new RequestCallback() {
								@Override
								public void onSuccess(long uin, int cmd,
										Object obj, boolean hasMore, Bundle extra) {
									
									// The state becomes Success even when the reply holds no
									// usable token.
									setRenewState(TokenRenewState.Success);
									if (obj != null) {
										WnsCmdGetTokenRsp rsp = (WnsCmdGetTokenRsp)obj;
										// Only the first token in the reply is used, and only type
										// 193 is stored; expire_in is cast to long before being
										// multiplied by 1000 (7200 becomes 7200000), so the
										// product cannot overflow int.
										TokenInfo tokenInfo = rsp.tokens.get(0);
										if (tokenInfo != null && tokenInfo.type == 193) {
											//把返回的令牌记录下来
											AuthManager.getInstance().setSession(account, new OAuthToken(new String(tokenInfo.token), ((long)tokenInfo.expire_in)*1000));
										}
									}
								}

								@Override
								public void onPush(long uin, boolean hasMore, byte[] buffer) {
									
								}

								@Override
								public void onError(long uin, int errcode,
										String message, Bundle extra) {
									setRenewState(TokenRenewState.Failed);
								}
								
							});
						}
					}
				});
			}
		}
	}
	
	/**
	 * Posting the write to the invoker keeps every change to renewState on that one thread, since
	 * the request callbacks may arrive on another.
	 */
	public void setRenewState(final TokenRenewState state) {
		invoker.getHandler().post(new Runnable() {
			@Override
			public void run() {
				renewState = state;
			}
		});
	}
	
	/**
	 * Wraps the caller's callback: success and push pass straight through, and error 606 triggers
	 * one forced token renewal and one resend. The resend gets the caller's callback directly, so
	 * a second 606 reaches the caller and there is no loop.
	 */
	public boolean sendWithRetry(final long uin, final byte[] buf, final String cmd,
			final boolean hasTlv, final boolean compressed, final int authType,
			final int timeout, final RetryInfo retryInfo, final byte policy,
			final RequestCallback callback) {
		
		// Send time, used to work out how much of the timeout is left if a resend is needed.
		final long post = System.currentTimeMillis();
		
		return ForegroundMonitor.getInstance().sendRequest(uin, buf, cmd, hasTlv, compressed, authType, timeout,
				retryInfo, policy, new RequestCallback() {
			@Override
			public void onSuccess(long uin, int cmd, Object obj, boolean hasMore, Bundle extra) {
				if (callback != null) {
					callback.onSuccess(uin, cmd, obj, hasMore, extra);
				}
			}

			@Override
			public void onPush(long uin, boolean hasMore, byte[] buffer) {
				if (callback != null) {
					callback.onPush(uin, hasMore, buffer);
				}
			}

			@Override
			public void onError(long uin, int errcode, String message,
					Bundle extra) {
				// token expired: renew it and resend with the remaining timeout
				if (errcode == 606) {
					// Remaining time, with a floor of 1 s: a 15000 ms timeout that failed after
					// 14500 ms leaves 500, which is raised to 1000.
					long delta = System.currentTimeMillis() - post;
					long newTimeout = timeout - delta;
					if (newTimeout <= 1000) {
						newTimeout = 1000;
					}
					
					// The forced renewal is posted to the invoker and not waited on, so the resend
					// may go out before the new token is stored.
					renewAccessToken(uin, true);
					
					ForegroundMonitor.getInstance().sendRequest(uin, buf, cmd, hasTlv, compressed, authType,
								(int)newTimeout, retryInfo, policy, 192,
										callback);
				} else {
					if (callback != null) {
						callback.onError(uin, errcode, message, extra);
					}
				}
			}
		});
	}

	/**
	 * Returns true when the error was handled here. Ticket errors queue the retry and send at most
	 * one 1024 message, put at the front of the queue so onTicketError runs before other queued
	 * work, with the error in arg1. 1915 stops the account. Any other code returns false so the
	 * caller can fall back.
	 */
	public boolean handleTicketError(int error, final Runnable retry) {
		switch(error) {
		case -1234567:
		case 1903:
		case 1906:
		case 1910: {
			StringBuilder sb = StringOptimizer.obtainStringBuilder();
			WnsLogger.verbose(tag, sb.append("Ticket Expired Check of ").append(getUin()).append(" => err = ").append(error).toString());
			StringOptimizer.recycleStringBuilder(sb);

			// Holding this lock across the add, the busy check and the hasMessages check keeps two
			// threads from both sending 1024.
			synchronized (ticketCallbacks) {
				ticketCallbacks.add(retry);
				
				if(busy) {
				    return true;
				}
				
			    if(!invoker.getHandler().hasMessages(1024)) {
			    	Message msg = Message.obtain();
				    msg.what = 1024;
				    msg.arg1 = error;
				    invoker.getHandler().sendMessageAtFrontOfQueue(msg);
			    }
			}
			return true;
		}
		case 1915: {
			WnsLogger.verbose(tag, "Error QUA FORBIDDEN, Account Service Stop");
			synchronized (this) {
				stopped = true;
			}
			// Clears every queued task and message on the invoker, including delayed registration
			// retries and pending 1024 messages.
			invoker.getHandler().removeCallbacksAndMessages(null);
			
			try {
				// Reports the stopped account back through the identity with both flags false; a
				// RemoteException is ignored.
				getIdentity().handleAccountRequest(new BundleBase.AccountArgs(
						getUin(), getAccount(), false, false), null);
			} catch (RemoteException exc) {
			}
			return true;
		}
		default: {
			return false;
		}
		}
		
	}
	
	/**
	 * 心跳重试
	 * */
	public void retryHeartbeat(int err, final byte type) {
		// Ticket errors queue a later heartbeat of the same type; other errors are ignored here.
		// The periodic check runs either way.
		if(stopped) return;
		
		handleTicketError(err, new Runnable() {
			@Override
			public void run() {
				heartbeat(type);
			}
		});
		
		sendPeriodicHeartbeat();
	}
	
	/**
	 * Called on the invoker thread for each 1024 message, with the ticket error code.
	 */
	protected abstract void onTicketError(int error);
	
	/**
	 * A move into state 3 from any state except 4 forces registration: scene 3 if push is already
	 * in Success, otherwise the last scene.
	 */
	public void onStateChanged(int from, int to) {
		if(stopped) return;
		if( to == 3 &&
		    from != 4) {
			if (pushState == PushState.Success) {
				registerPush(true, (short) 3);
			} else {
				reregisterPush(true);
			}
		}
	}
	
	/**
	 * These three methods differ only in the heartbeat type byte (7, 5 or 6); each is dropped
	 * unless push registration is in Success.
	 */
	public void heartbeatLogin() {
		WnsLogger.warn(tag, "heartbeat to update login state");
		heartbeat((byte) 7);
	}
	
	public void heartbeatForeground() {
		WnsLogger.warn(tag, "heartbeat to notify entering foreground");
		heartbeat((byte) 5);
	}

	public void heartbeatBackground() {
		WnsLogger.warn(tag, "heartbeat to notify entering background");
		heartbeat((byte) 6);
	}
	
	/**
	 * Returns true when stopped. The flag is set and waiters are woken before the error is
	 * checked, so a blocked ensureB2Ticket returns at once; ticket errors queue another
	 * ensureB2Ticket, and the result of handleTicketError is returned.
	 */
	public boolean onB2LoginEnd(int reason) {
		if(stopped) return true;
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("END B2Login of ").append(getUin()).append(", ret = ").append(reason).toString());
		StringOptimizer.recycleStringBuilder(sb);
		
		b2LoginDone = true;
		synchronized(waitLock) {
			waitLock.notifyAll();
		}
		
		return handleTicketError(reason, new Runnable(){
			@Override
			public void run() {
				ensureB2Ticket();
			}
		});
	}
	
	/**
	 * req must be a PushRegisterRequest. Empty oppoId and vivoId are first filled from
	 * PushTokenStore, then the request's uin, enabled flag, appId and four ids are compared with
	 * the current values; any mismatch, or pushArgsChanged, discards the result and forces
	 * registration again with the last scene.
	 */
	public void onRegisterResult(final int reason, final Request2 req) {
		if(stopped) return;
		
		boolean forbit = false;
		synchronized (this) {
			PushRegisterRequest reg = (PushRegisterRequest) req;
			if (TextUtils.isEmpty(oppoId)){
				oppoId = PushTokenStore.getToken(getUin(), PushTokenStore.oppoTokenKey);
			}

			if (TextUtils.isEmpty(vivoId)){
				vivoId = PushTokenStore.getToken(getUin(), PushTokenStore.vivoTokenKey);
			}
			// A null xiaomiId or huaweiId counts as a mismatch; vivoId is compared with the
			// request's pushToken and oppoId with its deviceId.
			if (reg.getUin() != getUin() ||
					reg.enabled != isPushEnable() ||
					reg.appId != getPushFlag() ||
					xiaomiId == null || !xiaomiId.equals(reg.xiaomiId) ||
					huaweiId == null || !huaweiId.equals(reg.huaweiId) ||
					!vivoId.equals(reg.pushToken) ||
					!oppoId.equals(reg.deviceId)
					){
				forbit = true;
			}

		}

		if (forbit || pushArgsChanged) {
			WnsLogger.error(tag, "push args changed ,register again");
			pushState = PushState.NotDone;
			pushArgsChanged = false;
			registerPush(true, pushScene);

			return;
		}
		
		// sFirstPushDone is read before it is set, so only the first success in the process sends
		// heartbeat type 1.
		if (reason == 0) {
			pushState = PushState.Success;
			WnsLogger.error(tag, "END RegPush Success, So Heartbeat Once");
			boolean first = sFirstPushDone;
			synchronized (AbstractBizServant.class) {
				sFirstPushDone = true;
			}
			heartbeat(first ? (byte) 2
							: (byte) 1);
		} else {
			// A failure reported while the state is Success is only logged. Otherwise the state
			// becomes Failed; 1907 and 3020 end there, ticket errors queue an unforced
			// re-registration, and other codes re-register at once, moving through the 0, 30 s, 60
			// s delays before stopping.
			if(pushState != PushState.Success) {
				pushState = PushState.Failed;
				if (reason != 1907 && reason != 3020) {

					StringBuilder sb = StringOptimizer.obtainStringBuilder();
					WnsLogger.verbose(tag, sb.append("END RegPush Failed with ret = ").append(reason).toString());
					StringOptimizer.recycleStringBuilder(sb);
					
					if (!handleTicketError(reason,
							new Runnable() {
								@Override
								public void run() {
									reregisterPush(false);
								}
							})) {
							reregisterPush(false);
					}
				}
			}else {
				WnsLogger.error(tag, "push.register failed back when push state is success");
			}

		}
		
	}
	
	/**
	 * Any change to the push arguments forces registration with scene 2.
	 */
	private void onPushArgsChanged(boolean oldPushEnable, int oldPushFlag, boolean newPushEnable, int newPushFlag) {
		if(stopped) return;
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.error(tag, sb.append("Push Args Changed, From ")
				.append(oldPushEnable).append(",").append(oldPushFlag)
				.append(" → ").append(newPushEnable).append(",").append(newPushFlag).toString());
		StringOptimizer.recycleStringBuilder(sb);
		
		registerPush(true, (short) 2);
	}
	
	/**
	 * Only leaving guest mode registers push; entering it changes nothing here.
	 */
	private void onGuestModeChanged(boolean oldGuestMode, boolean newGuestMode) {
		if(stopped) return;
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.error(tag, sb.append("GuestMode Changed，From ")
				.append(oldGuestMode).append(" → ").append(newGuestMode)
				.append(" ...").toString());
		StringOptimizer.recycleStringBuilder(sb);
		
		//Guest Account::Update Push Configs
		if(!newGuestMode) {
			registerPush(true, (short) 2);
		}
	}

	/**
	 * At most once every 30 minutes (1800000 ms), calls onPush with an empty list; handlePushes
	 * then resends any cached pushes, or returns false when caching is off. A call 29 minutes
	 * after the last does nothing.
	 */
	private void sendPeriodicHeartbeat() {
		long now = System.currentTimeMillis();
		if (now - lastHeartbeatMs >= 1800000L) {
			lastHeartbeatMs = System.currentTimeMillis();
			onPush(Collections.EMPTY_LIST, (byte) 1);
		}
	}

	/**
	 * Counts cached messages older than 5 minutes (300000 ms) and reports the count only if it is
	 * positive: cached messages 2, 6 and 10 minutes old give 2.
	 */
	private void reportStaleCache(PushMessage[] cachedPush) {
		int stalePush = 0;
		long now = System.currentTimeMillis();
		for (PushMessage message : cachedPush) {
			if (now - message.getTime() > 300000L) {
				stalePush++;
			}
		}

		if (stalePush > 0) {
			
			AccessCollector.getInstance().reportRecord("wns.push.cache", uin, 0, stalePush,false);
		}
	}
	
	/**
	 * Logs and reports how many rows the cache cleanup deleted.
	 */
	private void reportExpiredPush(int expiredRows) {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("has ").append(expiredRows).append("expired push").toString());
		StringOptimizer.recycleStringBuilder(sb);		
		AccessCollector.getInstance().reportRecord("wns.push.cache.expire", uin, 0, expiredRows,false);
	}

    /**
     * Entry point for pushes that arrive as STMsg lists; it passes them straight on.
     */
    public boolean onPush(List<STMsg> messages, byte src) {
		return handlePushes(messages, src);
    }
    
    /**
     * Turns each pair into an STMsg with the data and add time; the flag keeps its default.
     */
    public boolean onPushWithTime(List<Pair<byte[], Long>> messages, byte src) {
    	List<STMsg> list = new ArrayList<>(messages.size());
    	if (messages != null) {
    		for (Pair<byte[], Long> message : messages) {
    			STMsg item = new STMsg();
    			item.setData(message.first);
    			item.setAddTime(message.second);
    			list.add(item);
    		}
    	}
    	
		return handlePushes(list, src);
    }
    
    /**
     * Returns true only when at least one message, cached or new, was sent on. Stopped accounts
     * report code 614 and guests 613, both only when new messages came in.
     */
    public boolean handlePushes(List<STMsg> messages, byte src) {
		int newCount = 0;
		if (messages != null) {
			newCount = messages.size();
		}
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		WnsLogger.warn(tag, sb.append("recv ").append(newCount).append(" pushes from ").append(src).toString());
		StringOptimizer.recycleStringBuilder(sb);
		
        if(stopped) {
        	WnsLogger.warn(tag, "assert true");
        	if(newCount > 0) {
                AccessCollector.getInstance().reportRecord("wns.push.fail", uin, 614, 0);
        	}
        	return false;
        }
        
		if(isGuest()) {
			WnsLogger.warn(tag, "guest mode donot send push to main proc");
			if(newCount > 0) {
				AccessCollector.getInstance().reportRecord("wns.push.fail", uin, 613, 0);
			}
			return false;
		}
		
		List<PushMessage> allMsgList = new ArrayList<PushMessage>();
		// Caching is on only when the config value is exactly 1.
		boolean sdkCachePush = (ConfigManager.getInstance().getLong("IsSdkCachePush", 0L) == 1L);
		
		PushMessage[] cachPush = null;
		if(sdkCachePush) {
		    //读取缓存
			long retainTimeMs = System.currentTimeMillis()  - (1000L * 3600L * 24L * ConfigManager.getInstance().getLong("SdkCachePushDuration", 7L));
		    // Old rows are deleted before the query, and the query uses the same cut-off, so only
		    // messages inside the window come back.
		    int expiredRows = TicketManager.getInstance().deleteExpired(uin, retainTimeMs);
		    if(expiredRows>0){
				WnsLogger.warn(tag, new StringBuilder().append("expiredRows=").append(expiredRows).toString());
		    	reportExpiredPush(expiredRows);
		    }
		    cachPush = TicketManager.getInstance().queryPushCache(uin, retainTimeMs);
		} else {
			WnsLogger.warn(tag, "sdk cache push closed");
		}

		// Cached messages go into the list ahead of the new ones and are sent again on every call
		// while they stay in the cache.
		if(cachPush != null && cachPush.length > 0) {
			WnsLogger.warn(tag, new StringBuilder().append("adding cached push count=").append(cachPush.length).toString());
			
			reportStaleCache(cachPush);
			
			for (int i = 0; i < cachPush.length; i++) {
				allMsgList.add(cachPush[i]);
			}
		}
		
		for(int i = 0; i < newCount; i++) {
			// Each incoming message is copied into a fresh PushMessage; its add time and flag then
			// replace the defaults.
			PushMessage msg = PushMessage.createWithCurrentTime();
			//copy
			msg.setData(messages.get(i).getData());
			msg.setAddTime(messages.get(i).getAddTime());
			msg.setFlag(messages.get(i).getFlag());
			
			msg.setSrc(src);
			boolean hasAdd = true;

			// Only messages without the flag bit are checked. With a cached message at addTime
			// 1000 from src 1, a new one at 1000 from src 2 is dropped, while one at 1000 from src
			// 1 is kept.
			if (!PushUtil.hasFlagBit(msg) && cachPush != null && cachPush.length > 0){
				for (PushMessage push : cachPush) {
					if (push != null && (push.getAddTime() == msg.getAddTime()) && (push.getSrc() != msg.getSrc())){
						//相同是addtime，不同src的，过滤掉
						hasAdd = false;
						break;
					}
				}
			}

			if (hasAdd){
				allMsgList.add(msg);
			}

			// Flagged messages are never cached, and dropped duplicates are only logged.
			if(sdkCachePush && !PushUtil.hasFlagBit(msg)){
			    if (hasAdd){
			        TicketManager.getInstance().savePush(uin, msg, src);
                } else {
					WnsLogger.warn(tag, new StringBuilder().append("push already exist in db ,addtime=").append(msg.getAddTime()).toString());
				}
			}
		}
		
		PushMessage[] allMsgArray = allMsgList.toArray(new PushMessage[0]);
		if(allMsgArray.length < 1) {
			WnsLogger.warn(tag, "there's no push to main proc");
			return false;
		} else {
			WnsLogger.warn(tag, new StringBuilder().append("sending ").append(allMsgArray.length).append(" pushes to main proc").toString());
		}
		
		WnsEvents.sendPushData(allMsgArray, uin);
		// The counter and the broadcast use the raw incoming count, so messages dropped as
		// duplicates are still counted.
		if(newCount > 0) {
			//Not Thread Safe
			if(AppContext.isMainProcess()) {
				PrefsStore.putInt("push_count_new", PrefsStore.getInt("push_count_new", 0) + newCount).commit();
			}
			
			WnsLogger.warn(tag, new StringBuilder().append("recv new push,sending broadcast ").append(WnsConfig.PushActions.recvAction).toString());
			Intent intent = new Intent(WnsConfig.PushActions.recvAction);
			intent.putExtra("param_uin", uin);
			intent.putExtra("param_push_count", newCount);
			// LocalBroadcastManager delivers only to receivers registered in this process.
			LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
		}
		return true;
    }
	
	/**
	 * Produces five semicolon-separated fields: account, guest, pushEnable, pushFlag, then -1;
	 * this is the minimum count isRecoverable accepts.
	 */
	@Override
	public String toString() {
		StringBuilder sb = StringOptimizer.obtainStringBuilder();
		String ret = sb.append("")
			   .append(account).append(";")
			   .append(guest).append(";")
			   .append(pushEnable).append(";")
			   .append(pushFlag).append(";")
			   .append(-1)
			   .toString();
		StringOptimizer.recycleStringBuilder(sb);
		return ret;
	}
	
	/**
	 * Needs at least five fields and a first field that is not blank and not "null" in any case.
	 * String.split drops trailing empty fields, so "acc;;;;" gives one field and is rejected.
	 */
	public static boolean isRecoverable(String buf) {
		if(buf != null) {
			String[] segs = buf.split(";");
			return segs != null && segs.length >= 5 &&
				   segs[0].trim().length() >= 1 && 
				   !"null".equalsIgnoreCase(segs[0]);
		} else {
			return false;
		}
	}
	
	/**
	 * The last field, trimmed and parsed as an int, picks the session type: 1, 3, 7 and 8 give
	 * B2LoginSession, 2 gives PresetUserSession, anything else null. Any exception, such as a null
	 * buffer or a non-numeric field, is logged and also gives null.
	 */
	public static AbstractBizServant recoverFromString(SessionOptions identity, String buf) {
		try {
		    String[] segs = buf.split(";");
		    int ctx = Integer.valueOf(segs[segs.length - 1].trim());
		    switch(ctx) {
		    case 1:
		    case 3:
		    case 7:
		    case 8:
		    	return new B2LoginSession(identity, segs);
		    case 2:
		    	return new PresetUserSession(identity, segs);
		    default:
		    	return null;
		    }
		} catch (Exception exc) {
			WnsLogger.warn("AbstractBizServant",
				"BizServant Recovery Failed", exc);
		    return null;
		}
	}
	
	/**
	 * Same type mapping as recoverFromString but keyed by method; PresetUserSession is always
	 * built with false here.
	 */
	public static AbstractBizServant create(SessionOptions identity, String account, boolean guest, int method) {
		try {
		    switch(method) {
		    case 1:
		    case 3:
	    	case 7:
	    	case 8:
		    	return new B2LoginSession(identity, account, guest);
		    case 2:
		    	return new PresetUserSession(identity, false);
		    default:
		    	return null;
		    }
		} catch (Exception exc) {
			WnsLogger.warn("AbstractBizServant",
				"BizServant Recovery Failed", exc);
		    return null;
		}
	}
	
	/**
	 * Scenes 0 and 4 and unknown scenes give null; 2 gives PresetUserSession with pushEnable; 1,
	 * 3, 7, 8 and 9 give B2LoginSession with both push arguments.
	 */
	public static AbstractBizServant createWithScene(SessionOptions identity, String account, boolean guest,
			boolean pushEnable, int pushFlag, int scene) {
		try {
		    switch(scene) {
		    case 0:
		    case 4:
		    	return null;
		    case 2:
		    	return new PresetUserSession(identity, pushEnable);
		    case 1:
		    case 3:
		    case 7:
			case 8:
			case 9:
		    	return new B2LoginSession(identity, account, guest, pushEnable, pushFlag);
		    default:
		    	return null;
		    }
		} catch (Exception exc) {
			WnsLogger.warn("AbstractBizServant",
				"BizServant Recovery Failed", exc);
		    return null;
		}
	}
	
	/**
	 * Fields 0 to 3 are parsed first, so a bad pushFlag throws before anything is assigned and the
	 * exception is only logged. xiaomiId is read only when there are more than five fields and
	 * huaweiId only when there are more than six: six fields set xiaomiId but not huaweiId.
	 * Boolean.valueOf treats anything but "true" (any case) as false.
	 */
	public void restoreFrom(String[] segs) {
		try {
			String account = segs[0];
			boolean guest = Boolean.valueOf(segs[1]);
			boolean pushEnable = Boolean.valueOf(segs[2]);
			int pushFlag = Integer.valueOf(segs[3]);
			if (segs.length > 5){
				xiaomiId = segs[4];
			}

			if (segs.length > 6){
				huaweiId = segs[5];
			}
			// A "null" account leaves account, guest and push settings untouched, though the ids
			// above may already have been set.
			if("null".equals(account)) {
				StringBuilder sb = StringOptimizer.obtainStringBuilder();
				WnsLogger.verbose(tag, sb.append("BizServant Recovery Failed : Account = ").append(account).toString());
				StringOptimizer.recycleStringBuilder(sb);
				return;
			}
			
			setAccount(account);
			setGuest(guest);
			this.pushEnable = pushEnable;
			this.pushFlag = pushFlag;
		} catch (Exception exc) {
			WnsLogger.warn(tag, "BizServant Recovery Failed", exc);
		}
	}
	
	public SessionOptions getIdentity() {
		return identity;
	}
	
	public void setIdentity(SessionOptions identity) {
		this.identity = identity;
	}
	
	public String getAccount() {
		return account;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}
	
	public boolean isGuest() {
		return guest;
	}
	
	/**
	 * The callback fires only on a real change, and leaving guest mode forces a push registration.
	 */
	public void setGuest(boolean guest) {
		boolean oldGuestMode = isGuest();
		this.guest = guest;
		if(oldGuestMode != guest) {
			onGuestModeChanged(oldGuestMode, isGuest());
		}
	}
	
	public boolean isPushEnable() {
		return pushEnable;
	}
	
	public int getPushFlag() {
		return pushFlag;
	}
	
	/**
	 * Runs under this object's monitor; guests keep their settings, and a change to either value
	 * forces a scene-2 registration.
	 */
	public void setPushArgs(boolean pushEnable, int pushFlag) {
		synchronized(this) {
			if(isGuest()) {
				WnsLogger.error(tag, "Guest DON'T Support PushArgs Change From Now On :(");
			} else {
				boolean oldPushEnable = this.pushEnable;
				int oldPushFlag = this.pushFlag;
				this.pushEnable = pushEnable;
				this.pushFlag = pushFlag;
				
				if(oldPushEnable != this.pushEnable || oldPushFlag != this.pushFlag) {
					onPushArgsChanged(oldPushEnable, oldPushFlag, this.pushEnable, this.pushFlag);
				}
			}
		}
	}

    /**
     * This setter and the three below call onPushArgsChanged every time, even when the id is
     * unchanged, so each call forces a scene-2 registration.
     */
    public void setXiaomiId(String xiaomiId) {
		this.xiaomiId = xiaomiId;
		onPushArgsChanged(pushEnable, pushFlag, this.pushEnable, this.pushFlag);
    }

    public void setOppoId(String oppoId) {
		this.oppoId = oppoId;
		onPushArgsChanged(pushEnable, pushFlag, this.pushEnable, this.pushFlag);
    }

	public void setHuaweiId(String huaweiId) {
		this.huaweiId = huaweiId;
		onPushArgsChanged(pushEnable, pushFlag, this.pushEnable, this.pushFlag);
	}

	public void setVivoId(String vivoId){
		this.vivoId = vivoId;
		onPushArgsChanged(pushEnable, pushFlag, this.pushEnable, this.pushFlag);
	}

	public long getUin() {
		return uin;
	}
	
	/**
	 * Besides the uin, the log tag is rebuilt and the statistics uin is updated later on
	 * WnsExecutor.
	 */
	public void setUin(final long newUin) {
		uin = newUin;
		final StringBuilder sb = StringOptimizer.obtainStringBuilder();
		tag = sb.append("Biz.").append(getUin()).toString();
		StringOptimizer.recycleStringBuilder(sb);
		
		WnsExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				AppContext.getStatistic().setUin(String.valueOf(newUin));
			}
		});
	}
	
	public boolean isProtectMode() {
		return protectMode;
	}

	public void setProtectMode(boolean protectMode) {
		this.protectMode = protectMode;
	}
	
	/**
	 * Hook for subclasses; returning true skips the ticket check in sendRequest.
	 */
	public boolean isPushDeferred() {
		return false;
	}
	
	/**
	 * Hook for subclasses; returning false makes registerPush return before anything is queued.
	 */
	protected boolean isPushAllowed() {
		return true;
	}

    /**
     * Doing covers the span from a scheduled attempt starting until onRegisterResult decides the
     * outcome.
     */
    private static enum PushState {
    	NotDone /* 未进行 */,
        Doing /* 正在进行 */,
        Success /* 推送成功 */,
        Failed /* 推送失败 */,
    }
    
    /**
     * Only Doing changes behaviour, by blocking a second token request; the other values let the
     * next renewal start.
     */
    private static enum TokenRenewState {
        NotDone,
        Doing,
        Success,
        Failed
    }

    /**
     * The set is copied, then emptied, then each copy is removed from the handler; emptying it
     * first means a task that has already been dequeued skips its body.
     */
    public void cancelPendingPushes() {
        Set<Runnable> runnables = new HashSet<>(pendingPushes);
        pendingPushes.clear();
        for (Runnable runnable: runnables) {
            invoker.getHandler().removeCallbacks(runnable);
        }
    }

    /**
     * Adds whole seconds since the last mark to the stored total, then resets the mark; with 90500
     * ms elapsed, 90 s are added and the extra 500 ms are not carried over.
     */
    private void updateLifetime() {
        int idle = (int)((SystemClock.elapsedRealtime() - lifetimeStart) / 1000);
        PrefsStore.putInt("key_lifetime", PrefsStore.getInt("key_lifetime", 0) + idle);
        PrefsStore.flush();
        lifetimeStart = SystemClock.elapsedRealtime();
    }

    /**
     * 86400 s is 24 hours of counted time.
     */
    private void reportLifetimeIfLong() {
        if (PrefsStore.getInt("key_lifetime", 0) >= 86400) {
            WnsLogger.warn(tag, "lifetime bigger than 24 hours, report now ");
            reportLifetime();
        }
    }

	/**
	 * Posts 1026, so the start and lifetime reports run on the invoker thread.
	 */
	public void requestStartReport() {
		invoker.getHandler().obtainMessage(1026).sendToTarget();
	}

    /**
     * Reports the current start source for this uin, then pauses and restarts the collector's
     * schedule.
     */
    private void reportServiceStart(){
        int scene = ServiceManager2.getStartSource();
        Statistic stat = AccessCollector.getInstance().newStatistic();
        stat.setValue(10, "wns.start.source");
        stat.setValue(9, uin);
        stat.setValue(12, 0);
        stat.setValue(11, scene);
        AccessCollector.getInstance().report(stat);

        AccessCollector.getInstance().pauseReporting();
        AccessCollector.getInstance().restartScheduler();
        WnsLogger.warn(tag,new StringBuilder().append("start service  scene = ").append(scene).toString());
    }


    /**
     * Reports under the start source stored by an earlier run, falling back to the current one,
     * then stores the current source for next time. Only a positive total is reported, under a
     * name that depends on whether the daemon is enabled; the stored total is then removed so
     * counting starts again from zero.
     */
    private void reportLifetime() {
        int lifetime = PrefsStore.getInt("key_lifetime", 0);
		int source = PrefsStore.getInt("start_source",ServiceManager2.getStartSource());
		PrefsStore.putInt("start_source",ServiceManager2.getStartSource());
		PrefsStore.flush();
        if (lifetime > 0) {
            String action;
            int sub;
            if (EmptyService.isDaemonEnabled()) {
                action = "wns.start.lifetime";
                sub = 4;
            } else {
                action = "wns.start.lifetime.nodaemon";
                sub = 5;
            }
            Statistic stat = AccessCollector.getInstance().newStatistic();
            stat.setValue(10, action);
            stat.setValue(9, uin);
            stat.setValue(12, lifetime);
            stat.setValue(11, source);
            AccessCollector.getInstance().report(stat);

			AccessCollector.getInstance().pauseReporting();
			AccessCollector.getInstance().restartScheduler();
            
            // Reset lifetime
            PrefsStore.remove("key_lifetime");
            PrefsStore.flush();
            
            StatisticProxy.getInstance().report(sub, "lifetime", lifetime);
        }
        WnsLogger.warn(tag, new StringBuilder().append("wns lifetime = ").append(lifetime).append("sec, start src = ").append(source).toString());
    }

}
