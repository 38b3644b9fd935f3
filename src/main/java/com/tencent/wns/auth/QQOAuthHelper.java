/*
 * Authenticates with a token and an openid from AuthArgs. It validates the token and expiry,
 * hashes the openid into a uid, stores an initial DefaultOAuthClient that holds the token as its
 * refresh token, and then sets up the secret channel. If buildSecretChannel enqueues, its success
 * callback stores the channel ticket and sends the auth request; if it returns false, the auth
 * request is sent at once. Either way, the auth request carries client type 1 and the caller's
 * business buffer. The auth callback completes the response client, stores its B2 ticket, replaces
 * the saved client and replies; any exception there becomes a 601 failure.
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

public class QQOAuthHelper extends BaseAuthHelper {

	private static final AuthBase instance = new QQOAuthHelper();
	public static AuthBase getInstance() {
		return instance;
	}

	@Override
	public int authenticate(final AuthArgs clientToken, final RemoteCallback callback)
			throws RemoteException {
		// 参数无效
		if(null == clientToken || null == clientToken.getToken() || clientToken.getToken().length() < 1
				|| clientToken.getExpireTime() <= 0) {
			// Early rejections pass userId 0, since no uid has been derived yet.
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
		// appId here holds the openid, and the uid sent in requests is its hash.
		final long userId = hashToUid(appId);

		final DefaultOAuthClient client = new DefaultOAuthClient();
		client.setAppId(appId);
		client.setType(authType);
		client.setUserId(new UserId(appId, userId));
		// The expiry is multiplied by 1000 in long arithmetic, e.g. 7200 becomes 7200000, so large
		// values cannot overflow int.
		OAuthToken refreshToken = new OAuthToken(clientToken.getToken(), clientToken.getExpireTime() * 1000L);
		client.setRefreshToken(refreshToken);
		AuthManager.getInstance().saveClient(appId, client);

		final RequestCallback authCallback = new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				try {
					DefaultOAuthClient result = (DefaultOAuthClient) data;
					// appId and the refresh token are copied from the client built above, so the
					// saved replacement keeps them.
					result.appId = client.appId;
					result.refreshToken = client.getRefreshToken();
					WnsLogger.info("QQOAuthHelper", "b2ticket received");
					TicketManager.storeTicket(reqId, (B2Ticket) result.get("b2ticket"), authType);

					// When enabled, the ticket is also stored under the uin the response reports.
					// Otherwise the openId is replaced by the decimal hash of appId, and the
					// ticket is stored under that number.
					if (result.enabled) {
						TicketManager.storeTicket(result.getUin(), (B2Ticket) result.get("b2ticket"), authType);
					}
					else {
						result.setOpenId(String.valueOf(hashToUid(result.appId)));
						TicketManager.storeTicket(Long.valueOf(result.getOpenId()), (B2Ticket) result.get("b2ticket"), authType);
					}

					// The uin is parsed from the openId string, so an openId that is not a decimal
					// long throws NumberFormatException and ends in the 601 reply below.
					result.setUin(Long.valueOf(result.getOpenId()));
					result.setType(authType);
					AuthManager.getInstance().saveClient(result.appId, result);
					replyAuthSuccess(callback, result.getUin(), code,
							result.get("extraBusiBuff"),
							Integer.valueOf(result.get("extraBusiCode").toString()));
				} catch (Exception e) {
					WnsLogger.warn("QQOAuthHelper", "auth failed", e);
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

		final byte[] busiBuff = clientToken.getBusiBuff();
		// The auth request is sent from one path only: the channel's success callback when
		// buildSecret is true, or the direct call below when it is false.
		boolean buildSecret = buildSecretChannel(appId, userId, new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				// The channel ticket is stored with the boolean flag before the auth request goes
				// out.
				TicketManager.storeTicket(reqId, (B2Ticket) data, true);
				sendAuthRequest(1, appId, userId, authCallback, authType, busiBuff);
			}

			@Override public void onPush(long reqId, boolean isNewTicket, byte[] ticket) {}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				// A channel failure ends the flow, and no auth request is sent.
				replyAuthFailure(callback, reqId, errCode, errMsg);
			}
		});

		if(!buildSecret) {
			sendAuthRequest(1, appId, userId, authCallback, authType, busiBuff);
		}

		return 0;
	}
}
