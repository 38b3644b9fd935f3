/*
 * Shared plumbing for the auth helpers. Three senders each build a request, give it the configured
 * timeout and the caller's RequestCallback, and enqueue it on ForegroundMonitor. Two reply methods
 * turn the outcome into a ResponseData bundle and send it over the RemoteCallback. Subclasses call
 * buildSecretChannel first and send the auth or ticket request from its success callback, or at
 * once when it returns false; that request's callback ends in replyAuthSuccess or
 * replyAuthFailure. The senders return before any reply arrives, so results come only through the
 * callbacks. Account and user data for a success reply are read from AuthManager, keyed by the uin
 * as a decimal string.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.data.request.GetB2Request;
import com.tencent.wns.data.request.GetUidByBusiIdRequest;
import com.tencent.wns.data.request.NoUinRequest;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.BundleBase.ResponseData;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.service.session.ServiceManager;
import com.tencent.wns.ticket.TicketManager;

public abstract class BaseAuthHelper extends AuthBase {

	/**
	 * 发起建立加密通道请求
	 * @return true:请求发送成功，false:SO库核心组件尚未就绪
	 */
	protected boolean buildSecretChannel(String appId, long userId, RequestCallback requestCallback) {
		StringBuilder builder = StringOptimizer.obtainStringBuilder().
				append("buildSecretChannel with id=").
				append(appId);
		StringOptimizer.recycleStringBuilder(builder);
		WnsLogger.warn("AuthHelper", builder.toString());

		boolean requested = false;
		// The NoUinRequest is enqueued only when the native crypto layer reports ready. Otherwise
		// nothing is sent, requestCallback is never invoked, and false tells the caller to go
		// straight to its next request.
		if(OpenSSLNative.isNativeReady()) {
        	// The stored value is a long in milliseconds, cast to int; with no setting, the
        	// default 60000 gives a 60 second timeout. Each sender repeats this lookup, so a
        	// changed setting takes effect on the next request.
        	int timeoutMillis = (int) ConfigManager.getInstance().getSettingsStore()
        			.getLong("RequestTimeout", 60000L);
        	NoUinRequest request = new NoUinRequest(appId, userId);
        	request.setTimeout(timeoutMillis);
        	request.setCallback(requestCallback);
        	ForegroundMonitor.getInstance().enqueue(request);

        	requested = true;
		}

		return requested;
	}

	/**
	 * 发起鉴权请求
	 */
	protected void sendAuthRequest(int clientType, String appId, long userId, RequestCallback requestCallback, int busiCode, byte[] busiBuff) {
		// busiCode and busiBuff are passed through as given; the subclasses pass the login type as
		// busiCode and may pass a null buffer.
		GetUidByBusiIdRequest request = new GetUidByBusiIdRequest(clientType, appId, userId, busiCode, busiBuff);
		int timeoutMillis = (int) ConfigManager.getInstance().getSettingsStore()
				.getLong("RequestTimeout", 60000L);
		request.setTimeout(timeoutMillis);
		request.setCallback(requestCallback);
		ForegroundMonitor.getInstance().enqueue(request);
	}

	/**
	 * 发起获取票据请求
	 */
	protected void sendTicketRequest(long userId, RequestCallback requestCallback) {
		// Only the user id goes into the ticket request; its reply arrives through
		// requestCallback, as with the other senders.
		GetB2Request request = new GetB2Request(userId);
		int timeoutMillis = (int) ConfigManager.getInstance().getSettingsStore()
				.getLong("RequestTimeout", 60000L);
		request.setTimeout(timeoutMillis);
		request.setCallback(requestCallback);
		ForegroundMonitor.getInstance().enqueue(request);
	}

	/**
	 * 回复鉴权成功
	 */
	protected void replyAuthSuccess(RemoteCallback callback, long uin, int reason, Object extra, int bizCode) {
		try {
			if(null != callback) {
				ResponseData responseData = null;
				// The account must already be registered in AuthManager under the uin's decimal
				// string, e.g. uin 10001 is looked up as "10001". A missing entry turns the reply
				// into an error with code 581 and no ticket.
				AccountInfo accountInfo = AuthManager.getInstance().getAccountInfo(String.valueOf(uin));
				responseData = new ResponseData();
				if(null != accountInfo) {
					responseData.setBizResultCode(bizCode);
					responseData.setAccountInfo(accountInfo);
					responseData.setResultCode(reason);
					// The ticket is built from the account's uid, not from the uin that was used
					// for the lookup.
					responseData.setTicket(TicketManager.buildTicket(accountInfo.getUid()));
					StringBuilder builder = StringOptimizer.obtainStringBuilder().
							append("auth result:").
							append(accountInfo.toString());
					StringOptimizer.recycleStringBuilder(builder);
					WnsLogger.warn("AuthHelper", builder.toString());

					UserInfoObj userInfo = AuthManager.getInstance().getUserInfo(String.valueOf(uin));
					responseData.setUserInfo(userInfo);
					// extra must be null or a byte[]. Any other type throws ClassCastException,
					// which the RemoteException handler below does not handle.
					responseData.setBizBuffer(extra == null ? null : (byte[]) extra);

					// 更新会话信息
					ServiceManager.updateSession(accountInfo.getNameAccount(), accountInfo.getLocalLoginType());
					// 记录鉴权基本信息
					StringBuilder userInfoBuilder = StringOptimizer.obtainStringBuilder().
							append("auth result userInfo:").
							append(null != userInfo ? userInfo.toString() : null).
							append(",bizCode=").
							append(bizCode);
					StringOptimizer.recycleStringBuilder(userInfoBuilder);
					WnsLogger.warn("AuthHelper", userInfoBuilder.toString());
				}
				else {
					// 账号信息为空
					responseData.setResultCode(581);
					responseData.setErrorMessage("wtf");
				}
				// The bundle is sent from both branches, so a non-null callback receives one reply
				// whether or not the account was found.
				callback.onCallback(responseData.getBundle());
			}
		}
		catch (RemoteException e) {
			// A failed IPC delivery is only logged and is not retried.
			WnsLogger.exception("AuthHelper", "", e);
		}
	}

	/**
	 * 回复鉴权失败
	 */
	protected void replyAuthFailure(RemoteCallback callback, long userId, int errCode, String errMsg) {
		// With a null callback nothing is logged or reported, so reportFailure runs only for
		// failures that have a receiver.
		if(null != callback) {
			try {
				// 记录错误码和错误消息
				StringBuilder builder = StringOptimizer.obtainStringBuilder().
						append("auth failed, errCode=").
						append(errCode).
						append(", errMsg=").
						append(errMsg);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.error("AuthHelper", builder.toString());

				ResponseData responseData = new ResponseData();
				responseData.setResultCode(errCode);
				// The message sent to the caller is looked up from errCode; errMsg appears only in
				// the log line above.
				responseData.setErrorMessage(ErrorMessages.getMessage(errCode));
				callback.onCallback(responseData.getBundle());

				// This runs after delivery and is skipped if onCallback throws RemoteException.
				reportFailure(userId);
			}
			catch(RemoteException e) {
				WnsLogger.exception("AuthHelper", "", e);
			}
		}
	}
}
