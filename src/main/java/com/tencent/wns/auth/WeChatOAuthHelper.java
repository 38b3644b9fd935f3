/*
 * Authenticates from a code in AuthArgs. After the input and network checks, it hashes the code
 * into a uid, saves an initial DefaultOAuthClient, and sets up the secret channel before sending
 * one auth request with client type 0 and the caller's business buffer. If the native layer is not
 * ready, buildSecretChannel returns false and the auth request is sent at once. The auth callback
 * stores the B2 ticket, derives the uin from the response's openId, replaces the saved client and
 * replies; any exception in that path becomes a 601 failure. No refresh token is kept.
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
import com.tencent.wns.ticket.TicketManager;

/**
 * WeChatOAuthHelper是用于微信第三方账号的鉴权
 *
 */
public class WeChatOAuthHelper extends BaseAuthHelper {

	private static final AuthBase instance = new WeChatOAuthHelper();
	public static AuthBase getInstance() {
		return instance;
	}

	@Override
	public int authenticate(final AuthArgs clientToken, final RemoteCallback remoteCallback)
			throws RemoteException {
		// 参数无效
		if(null == clientToken || null == clientToken.getCode() || clientToken.getCode().length() < 1) {
			replyAuthFailure(remoteCallback, 0, 522, "");
			return -1;
		}

		// 判断网络可用性
		if(!NetworkUtil.isNetworkAvailable()) {
			replyAuthFailure(remoteCallback, 0, 519, "");
			return -1;
		}

		final String appId = clientToken.getCode();
		final int authType = clientToken.getLoginType();
		// appId here holds the code from AuthArgs, and the uid is its hash.
		final long userId = hashToUid(appId);

		final DefaultOAuthClient client = new DefaultOAuthClient();
		client.setAppId(appId);
		client.setType(authType);
		client.setUserId(new UserId(appId, userId));
		AuthManager.getInstance().saveClient(appId, client);

		final RequestCallback authCallback = new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				try {
					// appId is not copied into the response object here, so the hash and the
					// AuthManager key below use whatever appId the response carries.
					DefaultOAuthClient result = (DefaultOAuthClient) data;
					WnsLogger.info("WeChatOAuthHelper", "b2ticket received");
					TicketManager.storeTicket(reqId, (B2Ticket) result.get("b2ticket"), authType);

					// When enabled, the ticket is also stored under the reported uin. Otherwise
					// the openId becomes the decimal hash of the response's appId, and the ticket
					// is stored under that number.
					if (result.enabled) {
						TicketManager.storeTicket(result.getUin(), (B2Ticket) result.get("b2ticket"), authType);
					}
					else {
						result.setOpenId(String.valueOf(hashToUid(result.appId)));
						TicketManager.storeTicket(Long.valueOf(result.getOpenId()), (B2Ticket) result.get("b2ticket"), authType);
					}

					// An openId that does not parse as a decimal long throws NumberFormatException
					// here and ends in the 601 reply.
					result.setUin(Long.valueOf(result.getOpenId()));
					result.setType(authType);
					AuthManager.getInstance().saveClient(result.appId, result);
					replyAuthSuccess(remoteCallback, result.getUin(), code,
							result.get("extraBusiBuff"),
							Integer.valueOf(result.get("extraBusiCode").toString()));
				} catch (Exception e) {
					WnsLogger.warn("WeChatOAuthHelper", "auth failed", e);
					replyAuthFailure(remoteCallback, reqId, 601, "");
				}
			}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				replyAuthFailure(remoteCallback, reqId, errCode, errMsg);
			}

			@Override
			public void onPush(long reqId, boolean isNewTicket, byte[] ticket) {
			}
		};

		final byte[] busiBuff = clientToken.getBusiBuff();
		boolean buildSecret = buildSecretChannel(appId, userId, new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				TicketManager.storeTicket(reqId, (B2Ticket) data, true);
				// Client type 0 is sent here, where the token-based helpers send 1.
				sendAuthRequest(0, appId, userId, authCallback, authType, busiBuff);
			}

			@Override public void onPush(long reqId, boolean isNewTicket, byte[] ticket) {}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				// A channel failure ends the flow, and no auth request is sent.
				replyAuthFailure(remoteCallback, reqId, errCode, errMsg);
			}
		});

		if(!buildSecret) {
			sendAuthRequest(0, appId, userId, authCallback, authType, busiBuff);
		}

		return 0;
	}
}
