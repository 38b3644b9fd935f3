/*
 * Authenticates with a numeric openid and a token. After validation, it parses the openid as the
 * uid, stores an initial DefaultOAuthClient whose refresh token gets a fixed lifetime, and sets up
 * the secret channel. Once the channel is ready, or at once when buildSecretChannel returns false,
 * it sends a ticket request rather than an auth request. The ticket callback stores the returned
 * B2Ticket under the request id and replies with that code as both the result code and the
 * business code.
 */
package com.tencent.wns.auth;

import android.os.Bundle;
import android.os.RemoteException;

import com.tencent.base.os.net.NetworkUtil;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.BundleBase.AuthArgs;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.DefaultOAuthClient;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.ticket.TicketManager;

/**
 * TinyQQAuthHelper是用openid和token进行QQ鉴权的方式
 *
 */
public class TinyQQAuthHelper extends BaseAuthHelper {

	private static final AuthBase instance = new TinyQQAuthHelper();
	public static AuthBase getInstance() {
		return instance;
	}

	/**
	 * refresh token的有效时间
	 */
	long ticketLifetimeMillis = 24L * 3600L * 30L * 1000L;

	@Override
	public int authenticate(final AuthArgs clientToken, final RemoteCallback callback)
			throws RemoteException {
		// 参数无效
		if(null == clientToken || null == clientToken.getToken() || clientToken.getToken().length() < 1
				|| null == clientToken.getOpenid() || clientToken.getOpenid().length() < 1) {
			replyAuthFailure(callback, 0, 522, "");
			return -1;
		}

		// 判断网络可用性
		if(!NetworkUtil.isNetworkAvailable()) {
			replyAuthFailure(callback, 0, 519, "");
			return -1;
		}

		final String appId = clientToken.getOpenid();
		final int authType = clientToken.getLoginType();
		// The openid must parse as a decimal long. Otherwise Long.valueOf throws
		// NumberFormatException out of authenticate, after the checks above have already passed.
		final long userId = Long.valueOf(appId);

		final DefaultOAuthClient client = new DefaultOAuthClient();
		client.setAppId(appId);
		client.setType(authType);
		client.setUserId(new UserId(appId, userId));
		// The lifetime is 24 × 3600 × 30 × 1000 = 2,592,000,000 ms, or 30 days. That exceeds
		// Integer.MAX_VALUE, so the L suffixes keep the product in long arithmetic.
		OAuthToken refreshToken = new OAuthToken(clientToken.getToken(), ticketLifetimeMillis);
		client.setRefreshToken(refreshToken);
		AuthManager.getInstance().saveClient(appId, client);

		final RequestCallback authCallback = new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, final boolean isNewTicket, Bundle extraData) {
				try {
					// data here is the B2Ticket itself, not a DefaultOAuthClient, because the
					// request was a ticket request.
					TicketManager.storeTicket(reqId, (B2Ticket) data, authType);
					// No business buffer is returned, and code doubles as bizCode.
					replyAuthSuccess(callback, reqId, code, null, code);
				} catch (Exception e) {
					WnsLogger.warn("TinyQQAuthHelper", "auth failed", e);
					replyAuthFailure(callback, reqId, 601, "");
				}
			}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				replyAuthFailure(callback, reqId, errCode, errMsg);
			}

			@Override
			public void onPush(long reqId, boolean isNewTicket, byte[] ticket) {
			}
		};

		// The ticket request is sent either from the channel's success callback or from the direct
		// call below, depending on whether the channel request was enqueued.
		boolean buildSecret = buildSecretChannel(appId, userId, new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				TicketManager.storeTicket(reqId, (B2Ticket) data, true);
				// The ticket request uses the uid parsed from the openid, not the reqId of the
				// channel reply.
				sendTicketRequest(userId, authCallback);
			}

			@Override public void onPush(long reqId, boolean isNewTicket, byte[] ticket) {}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				// A channel failure ends the flow, and no ticket request is sent.
				replyAuthFailure(callback, reqId, errCode, errMsg);
			}
		});

		if(!buildSecret) {
			sendTicketRequest(userId, authCallback);
		}

		return 0;
	}
}
