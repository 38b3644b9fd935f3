/*
 * Keeps one client connection to a server: it creates a transport for the profile's protocol,
 * connects, runs a handshake, then sends queued requests and passes received bytes to the request
 * manager. Most work goes through postMessage, which hands a message id and this object to the
 * connection; onEvent handles the same ids, where 1 connects, 2 sends a request, 3 checks timeouts
 * and 4 disconnects. After the connect, the connection's callbacks start the handshake, and
 * HandshakeCallback moves the state from connecting to connected or back to disconnected.
 * Connects, disconnects and failures are reported to ForegroundMonitor, and connect and
 * network-match results are reported as statistics.
 */
package com.tencent.wns.debug;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.base.BaseContext;
import com.tencent.base.os.info.Carrier;
import com.tencent.base.os.info.MacAddressUtil;
import com.tencent.base.os.info.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.config.ApnType;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.DefaultDomains;
import com.tencent.wns.config.FreeServerItem;
import com.tencent.wns.data.request.HandShakeRequest;
import com.tencent.wns.data.request.Request2;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.data.request.RequestManager;
import com.tencent.wns.data.request.RequestOperations;
import com.tencent.wns.acc.core.net.NetworkState;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.network.Connection;
import com.tencent.wns.network.ConnectionCallback;
import com.tencent.wns.network.DomainManager;
import com.tencent.wns.network.NativeConnection;
import com.tencent.wns.network.NativeConnection2;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.trace.TraceLogger;
import com.tencent.wns.util.IpAddressUtil;
import com.tencent.wns.util.IpChecker;
import com.tencent.wns.util.WupTool;

import java.util.regex.PatternSyntaxException;

public class Session implements ResultCallback, ConnectionCallback {
	private static final String TAG = "Session";

	/**
	 * Created in open from the profile's protocol, 1 giving NativeConnection2 and 2 giving
	 * NativeConnection, and set to null by close and closeWithError; while it is null postMessage
	 * returns false, so handleRequest fails new requests with 520.
	 */
	private Connection connection = null;
	private ServerAddress serverProfile = null;
	/**
	 * Set only when a handshake answer names a redirect server whose IP differs from the current
	 * one.
	 */
	private ServerAddress redirectProfile = null;
	private boolean pendingRedirect;
	/**
	 * Passed into each handshake; open forces it to false for profile types 7, 8 and 9.
	 */
	private boolean allowIpv6 = true;
	private RequestManager requestQueue = null;
	private ReceiveBuffer receiveBuffer = null;
	/**
	 * Set by open and sent with every handshake and statistic; the request manager's own session
	 * id is reset to 0 before a handshake is sent.
	 */
	private long sessionId = 0;
	/**
	 * Counts read timeouts since data last arrived; both receive callbacks reset it, and
	 * checkReadTimeoutTooMany forces a reconnect once it reaches TimeoutRetryThreshold.
	 */
	private int readTimeoutCount = 0;
	private long connectStartTime = 0;
	private long lastRequestTime;
	// 0: 未连接, 1: 连接中, 2: 已连接
	private int state = 0;
	/**
	 * Drawn from WifiAuthDetector.nextSequence at construction; it prefixes log lines, is the
	 * sequence returned to the request manager, and is stamped on each request as its service
	 * flags.
	 */
	private int sessionNo = 0;
	/**
	 * Written by markConnected and markDisconnected; getConnectElapsed subtracts connectStartTime
	 * from it.
	 */
	private long stateChangeTime = 0;
	private long connectCost = 0; // 连接前解析服务器地址的耗时

	/**
	 * True when the last accepted handshake answer had cross_opr equal to 1.
	 */
	private boolean crossOperator = false;
	/**
	 * Changed only by incrementOverloadCount; volatile so reads see writes made on other threads.
	 */
	private volatile int overloadCount = 0;

	/**
	 * Becomes true in markConnected and is never cleared here; until then a 621 code from the
	 * request manager does not disconnect the session.
	 */
	private volatile boolean canResetByOverload;

	/**
	 * Zero means unset; once set through setCloseErrorCode, close fails pending requests with it
	 * instead of 515.
	 */
	private int closeErrorCode = 0;
	/**
	 * Host part of the handshake clientinfo, stored only when the handshake is accepted and
	 * clientinfo is non-empty.
	 */
	private String clientIp = null;
	/**
	 * Supplied by the caller; for type-2 profiles, a handshake whose client IP differs from this
	 * IPv4 value is rejected.
	 */
	private String lastClientIp = null;

	private ReceiveCallback connectionCallback = new ReceiveCallback() {
		@Override
		public boolean onRecv(byte[] data) {
			//清空mReadTimeoutCount,这是为了避免连续超时几次后进行断开连接的操作
			readTimeoutCount = 0;
			return requestQueue.onRecv(data);
		}

		@Override
		public boolean onTlvRecv(boolean isEncrypt, boolean isCompress, int encoding, byte[] data) {
			//清空mReadTimeoutCount,这是为了避免连续超时几次后进行断开连接的操作
			readTimeoutCount = 0;
			return requestQueue.onTlvRecv(isEncrypt, isCompress, encoding, data);
		}

		@Override
		public boolean onTimeout(int seqNo) {
			// A receive timeout is routed to status 530, which extends that request's timeout
			// instead of failing it.
			return Session.this.onSendProgress(seqNo, 530);
		}
	};

	/**
	 * Hooks the request manager calls back into: getSequence yields sessionNo, timeout codes lead
	 * to a disconnect or onSocketError, and retries are resubmitted through handleRequest.
	 */
	private RequestOperations requestCallback = new RequestOperations() {
		@Override
		public int getSequence() {
			return sessionNo;
		}

		@Override
		public void setTimeout(final int errCode) {
			// Code 621 disconnects only once the session has connected and the EnableResetOverload
			// setting, default 1, equals 1; any other code is handled by onSocketError for the
			// current state.
			if (errCode == 621) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder();
				builder.append("[Session No:").append(sessionNo).append("]: ")
						.append("onResetSessionCallback\uff0cerrCode:")
						.append(errCode).append(" canResetByOverload:")
						.append(canResetByOverload);
				StringOptimizer.recycleStringBuilder(builder);
				TraceLogger.debug(TAG, builder.toString());

				if (canResetByOverload) {
					if ((int) ConfigManager.getInstance().getSettingsStore()
							.getLong("EnableResetOverload", 1L) != 1) {
						TraceLogger.warn(TAG,
								"ignore to trigger reset when overload");
					} else {
						disconnectWithError(errCode);
					}
				}

			} else {
				onSocketError(errCode);
			}
		}

		@Override
		public boolean shouldRetry(int oldReqSeqNo) {
			// A retry is allowed only when the connection reports the old sequence number as fully
			// sent; with no connection it is refused.
			return connection != null ? connection.isSendDone(oldReqSeqNo)
					: false;
		}

		@Override
		public boolean isSameRequest(Request2 request) {
			// Resubmits the request through handleRequest and returns whether it was posted.
			return handleRequest(request);
		}
	};

	public Session() {
		connection = null;
		serverProfile = null;
		readTimeoutCount = 0;
		// The number is drawn before the request manager is built, which reads it through
		// getSequence.
		sessionNo = WifiAuthDetector.nextSequence();

		requestQueue = new RequestManager(requestCallback);
		// The receive buffer gets a size argument of 65536 bytes and reports parsed data through
		// connectionCallback.
		receiveBuffer = new ReceiveBuffer(connectionCallback, 64 * 1024);
		state = 0;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setLastClientIp(String clientip) {
		this.lastClientIp = clientip;
	}

	/**
	 * Only records the code; it takes effect when close runs later, replacing the default 515.
	 */
	public void setCloseErrorCode(int errorCode) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("[Session No:").append(sessionNo)
				.append("] should be closed later when closeErrorCode:")
				.append(errorCode);
		StringOptimizer.recycleStringBuilder(builder);
		TraceLogger.warn(TAG, builder.toString());
		this.closeErrorCode = errorCode;
	}

	public void incrementOverloadCount() {
		++overloadCount;
	}

	public int getOverloadCount() {
		return overloadCount;
	}

	/**
	 * Returns false and changes nothing when the profile is null or its protocol is 0. On first
	 * open it creates and starts a transport; a start failure is reported to ForegroundMonitor as
	 * 562, yet open still returns true. Either way the state becomes connecting and message 1 is
	 * posted to begin the connect.
	 */
	public boolean open(long sessionId, ServerAddress serverProfile,
			boolean allowIpv6) {
		boolean ret = true;
		if (serverProfile == null || serverProfile.getProtocol() == 0) {
			ret = false;
		} else {
			this.sessionId = sessionId;
			this.allowIpv6 = allowIpv6;
			readTimeoutCount = 0;

			if (this.serverProfile == null) {
				if (serverProfile.getProtocol() == 1) {

					connection = new NativeConnection2(this);
				} else if (serverProfile.getProtocol() == 2) {
					connection = new NativeConnection(this);
				}
				this.serverProfile = serverProfile;

				boolean result = true;
				try {
					result = connection.start();
				} catch (Throwable e) {
					WnsLogger.warn(TAG, "connection start failed", e);
					result = false;
				}

				if (!result) {

					ForegroundMonitor.getInstance().markDisconnected(this, 562);
				}
			} else {
				// With the same protocol the running connection is reused; only a protocol switch
				// stops the old one and starts a new one, and here start failures are logged but
				// not reported.
				if (this.serverProfile.getProtocol() != serverProfile.getProtocol()) {
					if (connection != null) {
						connection.stop();
					}

					if (serverProfile.getProtocol() == 1) {
						connection = new NativeConnection2(this);
					} else if (serverProfile.getProtocol() == 2) {
						connection = new NativeConnection(this);
					}
					this.serverProfile = serverProfile;

					try {
						if (connection != null) {
							connection.start();
						}
					} catch (Throwable e) {
						WnsLogger.warn(TAG, "connection start failed", e);
					}
				}
			}
			this.serverProfile = serverProfile;

			if ((serverProfile.getType() == 7)
					|| (serverProfile.getType() == 8)
					|| (serverProfile.getType() == 9)) {
				this.allowIpv6 = false;
			}
			// onEvent handles message 1 by resolving the server address and connecting; if the
			// post fails the state still stays at 1.
			state = 1;
			postMessage(1, null, 0);
		}

		return ret;
	}

	/**
	 * Fails every queued request with 622 and drops the handshake, but leaves the connection and
	 * state untouched.
	 */
	public void forceTimeoutAll() {
		if (this.requestQueue != null) {
			this.requestQueue.removeHandshake();
			this.requestQueue.failAllRequests(622, "forceAllTImeout");
		}
	}

	/**
	 * Pending requests are failed, with the recorded code or 515, before the transport is stopped
	 * and released; afterwards handleRequest can no longer post.
	 */
	public void close() {
		if (this.requestQueue != null) {
			this.requestQueue.removeHandshake();
			if (this.closeErrorCode != 0) {
				this.requestQueue.failAllRequests(closeErrorCode,
						"close session");
			} else {
				this.requestQueue.failAllRequests(515, "close session");
			}
		}
		if (connection != null) {
			connection.stop();
			connection = null;
		}
	}

	/**
	 * Same as close, but the caller picks the failure code and closeErrorCode is ignored.
	 */
	public void closeWithError(final int errCode){
		if(this.requestQueue != null ){
			this.requestQueue.removeHandshake();
			this.requestQueue.failAllRequests(errCode, "close session");
		}

		if(connection !=null){
			connection.stop();
			connection = null;
		}
	}

	/**
	 * Nothing changes locally; the transport disconnects when onEvent handles message 4, and with
	 * no connection the post returns false.
	 */
	public void disconnect() {
		postMessage(4, null, 0);
	}

	public ServerAddress getServerProfile() {
		return serverProfile;
	}

	public ServerAddress getRedirectProfile() {
		return redirectProfile;
	}

	/**
	 * Posts a timeout check only when requests are pending; with an idle queue it returns true
	 * without posting.
	 */
	public boolean flushPending() {
		boolean ret = true;
		if (!requestQueue.isIdle()) {
			ret = postMessage(3, null, 0);
		}
		return ret;
	}

	/**
	 * Builds the handshake with the configured HandshakeTimeout, a network mode (the APN's code on
	 * mobile, WIFI on Wi-Fi, Unknown otherwise) and the server type, with flag bits 1, then
	 * submits it like any other request.
	 */
	private boolean sendHandShake() {
		WnsLogger.info(TAG, String.format("[Session No:%d] ", sessionNo)
				+ "sendHandShake");
		int handShakeTimeout = (int) ConfigManager.getInstance()
				.getSettingsStore().getLong("HandshakeTimeout");

		byte netMode = ApnType.Unknown.getCode();
		if (NetworkUtil.isMobile()) {
			netMode = ApnType.toCode(
					NetworkUtil.getCurrentState().getApn().getName());
		} else if (NetworkUtil.isWifi()) {
			netMode = ApnType.WIFI.getCode();
		}

		boolean reqAllowIpv6 = allowIpv6;
		// On stack type 2 the handshake asks for no IPv6, whatever allowIpv6 holds.
		if( NetworkState.getStackType() == 2 ){
			TraceLogger.debug(TAG, "not support for ipv6-only stack redirect");
			reqAllowIpv6 = false;
		}

		HandShakeRequest handShakeRequest = new HandShakeRequest(sessionId,
				reqAllowIpv6, new HandshakeCallback(), (byte) serverProfile.getType(),
				netMode, (byte) 0);
		handShakeRequest.setTimeout(handShakeTimeout);
		handShakeRequest.setFlagBits((byte) 1);
		if (requestQueue != null) {
			requestQueue.setSessionId(0L);
		}
		return handleRequest(handShakeRequest);
	}

	/**
	 * Sets the session's outcome from the handshake answer: markConnected(0) for an empty body or
	 * no redirect to another IP, markConnected(1) with redirectProfile set for a redirect,
	 * markDisconnected(2) for a decode failure, a client-IP mismatch or an error. A null response
	 * object changes nothing.
	 */
	private class HandshakeCallback implements RequestCallback {

		@Override
		public void onSuccess(long requestId, int serverSeq, Object object,
				boolean conflict, Bundle extra) {
			if (object != null) {
				QmfDownstream qmfDownstream = (QmfDownstream) object;
				if ((qmfDownstream.BusiBuff == null)
						|| (qmfDownstream.BusiBuff.length == 0)) {
					// 无body的handshake回包
					markConnected(0);
				} else {
					WnsCmdHandShakeRsp handShakeRsp = WupTool
							.decodeWup(WnsCmdHandShakeRsp.class,
									qmfDownstream.BusiBuff);
					if (handShakeRsp == null) {
						markDisconnected(2);
					} else {
						String restrictClientIp = extractHost(handShakeRsp.clientinfo);

						// For a type-2 profile the answer is rejected when both client IPs are
						// known, the earlier one is IPv4 and they differ; e.g. lastClientIp "a"
						// with clientinfo "b/..." gives host "b", so reason 2 is reported.
						if (serverProfile.getType() == 2
								&& !TextUtils.isEmpty(restrictClientIp)
								&& !TextUtils.isEmpty(lastClientIp)
								&& IpAddressUtil.isIpv4Address(lastClientIp)
								&& !restrictClientIp.equals(lastClientIp)) {
							StringBuilder builder = StringOptimizer
									.obtainStringBuilder()
									.append("Ignore build redirect_ip session, as redirect_ip's clientip(")
									.append(restrictClientIp)
									.append(") != last clientip:")
									.append(lastClientIp);
							StringOptimizer.recycleStringBuilder(builder);
							WnsLogger.error(TAG, builder.toString());
							markDisconnected(2);
						} else {
							// The host part becomes clientIp and the whole string feeds the backup
							// server and operator detection.
							if ((handShakeRsp.clientinfo != null && handShakeRsp.clientinfo
									.length() >= 1)) {
								clientIp = restrictClientIp;
								applyRedirectInfo(handShakeRsp.clientinfo);
							}

							crossOperator = (handShakeRsp.cross_opr == 1);

							WnsLogger.warn(
									TAG,
									String.format("[Session No:%d] ", sessionNo)
											+ String.format("[S:%d] ",
													qmfDownstream.Seq)
											+ "HandShake success [clientinfo = "
											+ handShakeRsp.clientinfo
											+ ",uprinciple = "
											+ (int) handShakeRsp.uprinciple
											+ ",cross_opr = "
											+ (int) handShakeRsp.cross_opr + "]");

							// Only the first redirect entry is used and the list is cleared after
							// parsing; an entry carrying the current server IP counts as no
							// redirect.
							if (handShakeRsp.redirect.size() > 0) {
								FreeServerItem serverItem = DefaultDomains
										.parseServerItem(handShakeRsp.redirect.get(0), 0);
								handShakeRsp.redirect.clear();
								if (serverProfile.getServerIp().equals(
										serverItem.serverIp)) {
									markConnected(0);
								} else {
									StringBuilder builder = StringOptimizer
											.obtainStringBuilder()
											.append("HandShake need redirect ip = ")
											.append(serverItem.serverIp)
											.append(", port = ")
											.append(serverItem.serverPort);
									StringOptimizer
											.recycleStringBuilder(builder);
									WnsLogger.error(TAG, builder.toString());
									// The redirect keeps the current proxy and protocol and is
									// typed 2, so a session opened on it runs the client-IP check
									// above.
									redirectProfile = new ServerAddress(
											serverItem.serverIp,
											serverItem.serverPort,
											serverProfile.getProxyIp(),
											serverProfile.getProxyPort(),
											serverProfile.getProtocol(),
											2);
									markConnected(1);
								}
							} else {
								markConnected(0);
							}
						}
					}
				}
			}
		}

		@Override
		public void onError(long requestId, int errCode, String errMsg,
				Bundle extra) {
			// Any error reported here ends in reason 2, the same as a bad answer.
			markDisconnected(2);
		}

		@Override
		public void onPush(long serviceCmd, boolean isFromMsf, byte[] pushBuffer) {
		}

	}

	/**
	 * Registers the request as an extra request before posting message 2, and onEvent sends it
	 * only if it is still registered there. lastRequestTime is updated even when posting fails, in
	 * which case the request fails at once with 520; the connection is woken whenever it exists.
	 */
	public boolean handleRequest(Request2 request) {
		boolean ret = false;
		if (request == null) {
			WnsLogger.verbose(TAG, String.format("[Session No:%d] ", sessionNo)
					+ "handleRequest request == null");
		} else {
			WnsLogger.info(TAG, String.format("[Session No:%d] ", sessionNo)
					+ String.format("[S:%d] ", request.getSeqNo())
					+ String.format("[C:%s] ", request.getCommand())
					+ "handleRequest");
			this.lastRequestTime = System.currentTimeMillis();
			requestQueue.addExtraRequest(request);

			// 把session的sn赋给请求用于识别回包属于哪个session
			request.setServiceFlags(sessionNo);
			ret = postMessage(2, request, 0);
			if (!ret) {
				request.notifyError(520, "wns not ready");
			}

			if (connection != null) {
				connection.wakeUp();
			}
		}

		return ret;
	}

	public boolean hasPendingRequests() {
		return !requestQueue.isIdle();
	}

	public int getPendingCount() {
		return requestQueue.getRequestCount();
	}

	/**
	 * False while connecting; when connected, true only with an empty queue; when disconnected,
	 * true.
	 */
	public boolean isReadyToSend() {
		boolean ret = false;
		switch (state) {
		case 1:
			ret = false;
			break;
		case 2:
			ret = (requestQueue.getRequestCount() == 0);
			break;
		default:
			ret = true;
			break;
		}

		return ret;
	}

	/**
	 * Like isReadyToSend, but when connected it asks whether every request is done; onHeartbeat
	 * relies on it.
	 */
	public boolean isReadyToReceive() {
		boolean ret = false;
		switch (state) {
		case 1:
			ret = false;
			break;
		case 2:
			ret = requestQueue.isAllDone();
			break;
		default:
			ret = true;
			break;
		}

		return ret;
	}

	public boolean isConnected() {
		boolean ret = false;
		switch (state) {
		case 2:
			ret = true;
			break;
		default:
			ret = false;
			break;
		}

		return ret;
	}

	public boolean isCrossOperator() {
		return crossOperator;
	}

	/**
	 * Meaningful once a connect has ended: a connect started at 1000 ms and marked connected at
	 * 1250 ms gives 250 ms.
	 */
	public long getConnectElapsed() {
		return stateChangeTime - connectStartTime;
	}

	public long getConnectCost() {
		return this.connectCost;
	}

	/**
	 * The argument reaches ForegroundMonitor unchanged; the handshake passes 1 when a redirect is
	 * pending and 0 otherwise.
	 */
	public void markConnected(int session) {
		stateChangeTime = System.currentTimeMillis();
		state = 2;
		canResetByOverload = true;
		ForegroundMonitor.getInstance().markConnected(this, session);
	}

	/**
	 * Reasons used here: 1 for no profile, an unresolved domain or a failed connect notice; 2 for
	 * a failed handshake or a socket error while connecting; 3 for socket status 526 while
	 * connecting.
	 */
	public void markDisconnected(int reason) {
		stateChangeTime = System.currentTimeMillis();
		state = 0;
		ForegroundMonitor.getInstance().disconnected(this, reason);
	}

	public int getSessionNo() {
		return sessionNo;
	}

	public boolean isPendingRedirect() {
		return pendingRedirect;
	}

	public void setPendingRedirect(boolean cross) {
		this.pendingRedirect = cross;
	}

	public long getLastRequestTime() {
		return lastRequestTime;
	}

	/**
	 * Names the calling thread after the protocol and always returns true.
	 */
	@Override
	public boolean onConnected() {
		// 设置当前ClientSocket线程名称为通讯线程
		if (serverProfile != null
				&& serverProfile.getProtocol() == 1) {
			Thread.currentThread().setName("TcpSession");
		} else if (serverProfile != null
				&& serverProfile.getProtocol() == 2) {
			Thread.currentThread().setName("HttpSession");
		}

		return true;
	}

	/**
	 * Both outcomes are reported first; true starts the handshake, false marks the session
	 * disconnected with reason 1.
	 */
	@Override
	public boolean onNetworkStateChanged(boolean type, int status) {
		boolean ret = true;
		if (type) {
			reportConnectResult(status);
			sendHandShake();
		} else {
			reportConnectResult(status);
			markDisconnected(1);
		}
		return ret;
	}

	/**
	 * Drops buffered partial data and resets requests with code 0, but leaves state and the
	 * connection object as they are.
	 */
	@Override
	public boolean onDisconnected() {
		WnsLogger.warn(TAG, String.format("[Session No:%d] ", sessionNo)
				+ "OnDisconnect");
		boolean ret = true;

		receiveBuffer.clear();
		if (requestQueue != null) {
			requestQueue.removeHandshake();
			requestQueue.resetRequests(0);
		}

		return ret;
	}

	/**
	 * While connecting the handshake is removed and the session disconnects with reason 3 for
	 * status 526, else 2; while connected the state drops to 0, requests are reset and the raw
	 * status goes to ForegroundMonitor; when disconnected it only logs.
	 */
	@Override
	public boolean onSocketError(int socketStatus) {
		WnsLogger.verbose(TAG, String.format("[Session No:%d] ", sessionNo)
				+ "onError socketStatus " + socketStatus);
		boolean ret = true;
		switch (state) {
		case 1:
			requestQueue.removeHandshake();
			if( socketStatus == 526 ) {
				markDisconnected(3);
			}
			else {
				markDisconnected(2);
			}
			break;
		case 2:
			state = 0;
			requestQueue.resetRequests(0);
			ForegroundMonitor.getInstance()
					.markDisconnected(this, socketStatus);
			break;
		default:
			WnsLogger.verbose(TAG, String.format("[Session No:%d] ", sessionNo)
					+ "onError wrong state = " + state);
			break;
		}

		return ret;
	}

	/**
	 * Status 514 drops the state and disconnects so a reconnect can follow; 527 and 515 time out
	 * that request and count toward the reconnect threshold; 530 extends its timeout; other
	 * statuses are ignored.
	 */
	@Override
	public boolean onSendProgress(int seqNo, int status) {
		WnsLogger.info(TAG, String.format("[Session No:%d] ", sessionNo)
				+ "OnTimeOut seqNo = " + seqNo + ",reason = " + status);
		boolean ret = true;
		if (status == 514) {
			state = 0;
			// 断开连接，上层触发重连
			disconnect();
			ForegroundMonitor.getInstance().markDisconnected(
					this, status);
		} else if (status == 527
				|| status == 515) {
			requestQueue.timeoutRequest(seqNo);
			readTimeoutCount++;
			checkReadTimeoutTooMany();
		} else if (status == 530 ) {
			requestQueue.extendTimeout(seqNo);
		}
		return ret;
	}

	/**
	 * 处理接收到的数据
	 */
	@Override
	public boolean onDataReceived(byte[] data) {
		// A wake lock lasting WakeLockOnRecvLife ms, default 1000, is taken only while the app is
		// not inactive, and finally releases the handle even when it stayed -1. A ReceiveException
		// disconnects and passes its code to onSocketError; other exceptions only log; both return
		// false, otherwise true, even with no buffer.
		boolean ret = false;
		if (receiveBuffer != null) {
			int hWakeLock = -1;
			try {
				if (!AppRuntimeState.isInactive()) {
					hWakeLock = WakeLockManager.getInstance()
							.acquireWakeLock(
									BaseContext.getContext(),
									ConfigManager.getInstance().getSettingsStore()
											.getLong("WakeLockOnRecvLife", 1000L));
				}

				receiveBuffer.write(data);
			} catch (ReceiveException e1) {
				WnsLogger.warn(TAG, String.format("[Session No:%d] ",
						sessionNo) + "OnRecv", e1);
				disconnect();
				onSocketError(e1.errorCode);
				return ret;
			} catch (Exception e) {
				WnsLogger.warn(TAG, String.format("[Session No:%d] ",
						sessionNo) + "OnRecv", e);
				return ret;
			} finally {
				WakeLockManager.getInstance().releaseWakeLock(hWakeLock);
			}
		}

		return true;
	}

	@Override
	public boolean onSendTimeout(int seqNo) {
		return requestQueue.refreshRequest(seqNo);
	}

	/**
	 * After acknowledging the sequence, ForegroundMonitor.forceTimeoutAll runs when
	 * isReadyToReceive holds: when connected that needs every request done, and when disconnected
	 * it always runs.
	 */
	@Override
	public boolean onHeartbeat(int seqNo) {
		boolean ret = false;
		ret = requestQueue.markRequestAcked(seqNo);
		if (isReadyToReceive()) {
			ForegroundMonitor.getInstance().forceTimeoutAll();
		}
		return ret;
	}

	/**
	 * Handles the ids posted by postMessage; unknown ids are only logged.
	 */
	@Override
	public void onEvent(int uMsgID, Object data, int lParam) {
		switch (uMsgID) {
		case 2: { // 发送请求
			Request2 request = (Request2) data;
			if (request != null && (requestQueue == null
					|| requestQueue.removeExtraRequest(request) != null)) {
				// Protocol-2 sessions turn keep-alive off before each send.
				if (serverProfile != null && serverProfile.getProtocol() == 2) {
					requestQueue.setKeepAlive(false);
				}
				byte[] sessionBuffer = requestQueue.send(request);
				// A null buffer fails ordinary requests with 526. For a handshake, a new handshake
				// without flag bits is built with the same settings and sent in its place, and the
				// original fails only if that also yields nothing.
				if (sessionBuffer == null) {
					if (!"wns.handshake".equals(request.getCommand())) {
						request.notifyError(526, "wns package error");
						break;
					}
					int handShakeTimeout = (int) ConfigManager
							.getInstance().getSettingsStore()
							.getLong("HandshakeTimeout");

					byte netMode = ApnType.Unknown.getCode();
					if (NetworkUtil.isMobile()) {
						netMode = ApnType
							.toCode(NetworkUtil.getCurrentState().getApn().getName());
					} else if (NetworkUtil.isWifi()) {
						netMode = ApnType.WIFI.getCode();
					}

					boolean reqAllowIpv6 = allowIpv6;
					if( NetworkState.getStackType() == 2 ){
						TraceLogger.debug(TAG, "not support for ipv6-only stack redirect");
						reqAllowIpv6 = false;
					}

					HandShakeRequest handShakeRequest = new HandShakeRequest(
							sessionId, reqAllowIpv6, new HandshakeCallback(),
							(byte) serverProfile.getType(), netMode, (byte) 0);
					handShakeRequest.setTimeout(handShakeTimeout);
					if (requestQueue != null) {
						requestQueue.setSessionId(0L);
					}
					sessionBuffer = requestQueue.send(handShakeRequest);
					if( sessionBuffer == null ){
						request.notifyError(526, "wns package error");
						break;
					}
				}

				// Server address, start time and priority are stamped from the live connection,
				// and the packet goes out under the original request's sequence number and
				// timeouts.
				request.setServerIp(connection.getServerIP());
				request.setServerPort(connection.getServerPort());
				request.setInitTime(System.currentTimeMillis());
				request.setPriority(connection.getConnectionType());

				connection.SendData(sessionBuffer,
						request.getSeqNo(),
						request.getSendTimeout(),
						request.getRecvTimeout());
			}

			break;
		}
		case 3: // 检查超时
			// Timeouts found in this pass are added before the threshold check: 2 counted plus 1
			// new with threshold 3 forces a reconnect.
			readTimeoutCount += requestQueue.checkTimeouts();
			checkReadTimeoutTooMany();
			break;
		case 1: // 建立连接
			if (serverProfile == null) {
				WnsLogger.verbose(TAG, String.format("[Session No:%d] ",
						sessionNo) + "OnMsgProc mServerProfile == null!!!");
				markDisconnected(1);
			} else {

				// connectCost covers only address resolution: a literal IP costs about 0 ms, while
				// a 40 ms DomainManager lookup gives 40. A domain resolving to null disconnects
				// with reason 1 and no connect is tried.
				long timeCheckStart = System.currentTimeMillis();
				String ip = "";
				if (IpChecker.isIp(serverProfile
						.getServerIp()) == true) {
					ip = serverProfile.getServerIp();
				} else {
					ip = DomainManager.getInstance().getDomainIp(serverProfile.getServerIp());
					if (ip == null) {
						markDisconnected(1);
						break;
					}
				}

				WnsLogger.warn(TAG, String.format("[Session No:%d] ",
						sessionNo) + "connect " + serverProfile);

				connectStartTime = System.currentTimeMillis();
				connectCost = connectStartTime - timeCheckStart;

				int connectTimeout = (int) ConfigManager
						.getInstance().getSettingsStore()
						.getLong("ConnectTimeout");
				if (connection != null) {
					connection.connect(ip,
							serverProfile.getServerPort(),
							serverProfile.getProxyIp(),
							serverProfile.getProxyPort(),
							connectTimeout, 0);
				}

			}
			break;
		case 4: // 断开连接
			if (connection != null) {
				connection.disconnect();
			}
			break;
		default:
			WnsLogger.verbose(TAG, String.format("[Session No:%d] ",
					sessionNo) + "OnMsgProc unknow uMsgID = " + uMsgID);
			break;
		}
	}

	/**
	 * 发送消息
	 *
	 * @param uMsg 消息id
	 * @param obj 消息数据
	 * @param arg1 消息参数
	 * @return 是否成功投递消息
	 */
	private boolean postMessage(int uMsg, Object obj, int arg1) {
		// Returns false when there is no connection, when the connection refuses the message, or
		// when posting throws a NullPointerException.
		if (connection == null) {
			WnsLogger.verbose(TAG, String.format("[Session No:%d] ", sessionNo)
					+ "postMessage " + uMsg + " mConn == null!!!!");
			return false;
		} else {
			try {
				boolean bRet = connection.PostMessage(uMsg, obj, arg1, this);
				if (!bRet) {
					WnsLogger.verbose(TAG,
							String.format("[Session No:%d] ", sessionNo)
									+ "mMessage must be full!!!!uMsg = " + uMsg);
					return false;
				}

				return bRet;
			} catch (NullPointerException e) {
				return false;
			}
		}
	}

	/**
	 * With threshold 3, the third timeout since data last arrived disconnects, resets all requests
	 * with code 0, clears the count and reports 515 to ForegroundMonitor.
	 */
	private void checkReadTimeoutTooMany() {
		long isReadTimeOutTooMany = ConfigManager.getInstance()
				.getSettingsStore()
				.getLong("TimeoutRetryThreshold");
		if (readTimeoutCount >= isReadTimeOutTooMany) {
			WnsLogger
					.verbose(TAG,
							String.format("[Session No:%d] ", sessionNo)
									+ "checkIsReadTimeOutTooMany mReadTimeoutCount = "
									+ readTimeoutCount + ",force reconnect");
			disconnect();
			requestQueue.resetRequests(0);
			readTimeoutCount = 0;
			ForegroundMonitor.getInstance().markDisconnected(this, 515);
		}
	}

	/**
	 * Reports only while a network is available, and for protocol 2 only when status is 0. Status
	 * 0 is logged with a code picked from the profile type; any other status becomes 564, 565 or
	 * 566 for foreground, background or power-saving, or stays as is. timeCost runs from
	 * connectStartTime.
	 */
	private void reportConnectResult(int status) {
		if (NetworkUtil.isAvailable()) {
			if (serverProfile == null
					|| serverProfile.getProtocol() != 2
					|| status == 0)
			{
				StringBuilder builder = null;
				String strNetType;
				if (NetworkUtil.isMobile()) {
					builder = StringOptimizer.obtainStringBuilder();
					builder.append("").append("signalStrength = ")
							.append(NetworkUtil.getMobileSignalStrength());
					StringOptimizer.recycleStringBuilder(builder);

					strNetType = builder.toString();
				} else {
					builder = StringOptimizer.obtainStringBuilder();
					builder.append("").append("signalStrength = ")
							.append(MacAddressUtil.getWifiSignalStrength());
					StringOptimizer.recycleStringBuilder(builder);

					strNetType = builder.toString();
				}

				builder = StringOptimizer.obtainStringBuilder();
				builder.append("connect result:[").append(serverProfile)
						.append(", ").append(strNetType);
				StringOptimizer.recycleStringBuilder(builder);

				String strInfo = builder.toString();
				long timeCost = (System.currentTimeMillis() - connectStartTime);

				int errorCode = 0;
				if (status == 0) {
					// Type 3 gives 543, type 8 gives 572, and types 7, 9 and unlisted ones give 0.
					switch (serverProfile.getType()) {
					case 1:
						errorCode = 541;
						break;
					case 2:
						errorCode = 542;
						break;
					case 3:
						errorCode = 543;
						break;
					case 4:
						errorCode = 544;
						break;
					case 5:
						errorCode = 545;
						break;
					case 6:
						errorCode = 546;
						break;
					case 8:
						errorCode = 572;
						break;
					default:
						errorCode = 0;
						break;
					}

					WnsLogger.warn(TAG, String.format("[Session No:%d] ",
							sessionNo) + strInfo + ",timecost = " + timeCost
							+ "ms,errorCode = " + errorCode + "]");
				} else {
					errorCode = status;

					AppRuntimeState.RuntimeState appState = AppRuntimeState
							.getRuntimeState();
					if (appState == AppRuntimeState.RuntimeState.Foreground) {
						errorCode = 564;
					} else if (appState == AppRuntimeState.RuntimeState.Background) {
						errorCode = 565;
					} else if (appState == AppRuntimeState.RuntimeState.PowerSaving) {
						errorCode = 566;
					}

					WnsLogger.error(TAG, String.format("[Session No:%d] ",
							sessionNo) + strInfo + ",timecost = " + timeCost
							+ "ms,errorCode = " + errorCode + "]");
				}

				// Falls back to an empty address and port 0 once the connection has been released.
				String serverIp = (connection != null) ? connection
						.getServerIP() : "";
				int serverPort = (connection != null) ? connection
						.getServerPort() : 0;

				Statistic statistic = AccessCollector.getInstance()
						.newStatistic();
				statistic.setValue(10, "wns.internal.connect");
				statistic.setValue(15, serverIp);
				statistic.setValue(16, Integer.valueOf(serverPort));
				statistic.setValue(9, Long.valueOf(sessionId));
				statistic.setValue(12, Long.valueOf(timeCost));
				statistic.setValue(11, Integer.valueOf(errorCode));
				statistic.setValue(17, strInfo);
				AccessCollector.getInstance().report(statistic);

				// 首次连接结果单独再上报一次
				if (WifiAuthDetector.tryAcquireDownload()) {
					statistic = AccessCollector.getInstance().newStatistic();
					statistic.setValue(10, "wns.internal.connect.first");
					statistic.setValue(15, serverIp);
					statistic.setValue(16, Integer.valueOf(serverPort));
					statistic.setValue(9, Long.valueOf(sessionId));
					statistic.setValue(12, Long.valueOf(timeCost));
					statistic.setValue(11, Integer.valueOf(errorCode));
					statistic.setValue(17, strInfo);
					AccessCollector.getInstance().report(statistic);
				}
			}
		}
	}

	// 取restrict串中第一个"/"之前的ip串
	private String extractHost(String restrict) {
		// "a/b/5" yields "a"; null or empty input, or input starting with a slash, yields an empty
		// string.
		String host = "";

		if (restrict != null && restrict.length() >= 1) {
			String[] items = null;
			try {
				items = restrict.split("/");
			} catch (PatternSyntaxException ex) {
				return host; // Ignore
			}
			if (items != null && items.length >= 1) {
				host = items[0];
			}
		}

		return host;
	}

	// 解析握手返回的clientinfo：首段为ip，末段为运营商类型
	private void applyRedirectInfo(String restrict) {
		// "a/b/5" saves "a" as the backup server, sets operator 5 and reports the network match.
		// Without a settings sink nothing happens; when the last segment is not a number, as with
		// the single segment "a", the backup is saved but the operator stays unchanged.
		DefaultDomains defaultDomains = ConfigManager.getInstance()
				.getSettingsSink();
		if (defaultDomains == null) {
			return;
		}

		String ip = "";
		int iOperator = 0;

		String[] items = null;
		try {
			items = restrict.split("/");
		} catch (PatternSyntaxException ex) {
			return; // Ignore
		}
		if (items == null || items.length < 1) {
			return;
		}

		// backup server ip
		AccessCollector.getInstance().saveServerBackup(items[0]);

		ip = items[items.length - 1];

		try {
			iOperator = Integer.parseInt(ip);
		} catch (NumberFormatException e) {
			return; // ignore
		}

		defaultDomains.setOperator(iOperator);

		reportNetMatchInfo(iOperator);
	}

	// 上报apn、netOperator、sim卡运营商三者匹配情况
	private void reportNetMatchInfo(int iOperator) {
		// Skipped on Wi-Fi. Operators 3, 5 and 8 map to ApnType codes, others to 0; network and
		// SIM carriers map through carrierToCode. Equal network and SIM codes with an APN code
		// differing from both sets bits 2 and 4, giving 6.
		if (NetworkUtil.isWifi()) {
			return;
		}

		byte apnOperator;
		if (iOperator == 3) {
			apnOperator = ApnType.CMCT.getCode();
		} else if (iOperator == 5) {
			apnOperator = ApnType.Unicom.getCode();
		} else if (iOperator == 8) {
			apnOperator = ApnType.CMCC.getCode();
		} else {
			apnOperator = 0;
		}

		int netOperator = carrierToCode(NetworkUtil.getNetworkOperator());
		int simOperator = carrierToCode(NetworkUtil.getSimOperator(true));

		// x&1:netOperator和sim卡运营商不匹配
		// x&2:apn和sim卡运营商不匹配
		// x&4:apn和netOperator运营商不匹配
		int errorCode = ((netOperator != simOperator) ? 1 : 0) | (((apnOperator != simOperator) ? 1
				: 0) << 1)
				| (((apnOperator != netOperator) ? 1 : 0) << 2);
		String strInfo = NetworkUtil.getNetworkDescription();

		Statistic statistic = AccessCollector.getInstance().newStatistic();
		statistic.setValue(10, "wns.internal.netmatchinfo");
		statistic.setValue(11, Integer.valueOf(errorCode));
		StringBuilder builder = StringOptimizer.obtainStringBuilder();
		builder.append("").append(apnOperator).append("|")
				.append(NetworkUtil.getOperatorInfo()).append("|").append(strInfo);
		StringOptimizer.recycleStringBuilder(builder);
		strInfo = builder.toString();
		statistic.setValue(17, strInfo);
		statistic.setValue(9, Long.valueOf(sessionId));
		AccessCollector.getInstance().report(statistic);
	}

	/**
	 * Null or any carrier other than the three listed gives 0.
	 */
	private int carrierToCode(Carrier carrier) {
		int ret = 0; // 未知
		if (carrier != null) {
			if (carrier == Carrier.CHINA_MOBILE) { // 中国移动
				ret = 1;
			} else if (carrier == Carrier.CHINA_UNICOM) { // 中国联通
				ret = 2;
			} else if (carrier == Carrier.CHINA_TELECOM) { // 中国电信
				ret = 3;
			}
		}

		return ret;
	}

    /**
     * Unlike disconnect, this drops the state at once, resets requests with the given code and
     * reports it; the transport itself disconnects later when message 4 is handled.
     */
    public void disconnectWithError(int errorCode) {
        state = 0;
        disconnect();
        requestQueue.resetRequests(errorCode);
        ForegroundMonitor.getInstance().markDisconnected(this, errorCode);
    }
}
