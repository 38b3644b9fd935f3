/*
 * Authenticates from the code in AuthArgs without a secret-channel step. After checking the input
 * and the network, it derives the uin with TicketManager.toLongUin, registers an initial
 * DefaultOAuthClient in AuthManager, and sends one auth request with client type 1 and no business
 * buffer. On success, the B2 ticket is stored under the request id. The response client is then
 * completed with the appId, uin and login type, saved under the same appId, and replyAuthSuccess
 * runs. Early rejections are sent as bare ResponseData bundles rather than through
 * replyAuthFailure, so they are neither logged nor reported.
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
import com.tencent.wns.ipc.BundleBase.ResponseData;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.oauth.DefaultOAuthClient;
import com.tencent.wns.ticket.TicketManager;

public class QQAuthHelper2 extends BaseAuthHelper {

	/**
	 * This is a single shared instance. It holds no per-call state, because everything a request
	 * needs lives in locals captured by its callback.
	 */
	private static final AuthBase instance = new QQAuthHelper2();
	public static AuthBase getInstance() {
		return instance;
	}

	@Override
	public int authenticate(final AuthArgs clientToken, final RemoteCallback remoteCallback)
			throws RemoteException {
		// 参数无效
		if(null == clientToken || null == clientToken.getCode() || clientToken.getCode().length() < 1) {
			// The rejection is reported synchronously through the -1 return value and, when a
			// callback is given, through code 522.
			ResponseData responseData = new ResponseData();
			responseData.setResultCode(522);
			if(null != remoteCallback) {
				remoteCallback.onCallback(responseData.getBundle());
			}
			return -1;
		}

		// 判断网络可用性
		if(!NetworkUtil.isNetworkAvailable()) {
			ResponseData responseData = new ResponseData();
			responseData.setResultCode(519);
			if(null != remoteCallback) {
				remoteCallback.onCallback(responseData.getBundle());
			}
			return -1;
		}

		// appId here holds the code from AuthArgs, not an application id.
		final String appId = clientToken.getCode();
		final long userId = TicketManager.toLongUin(appId);
		final int authType = clientToken.getLoginType();

		final DefaultOAuthClient client = new DefaultOAuthClient();
		client.setAppId(appId);
		client.setType(authType);
		client.setUserId(new UserId(appId, userId));
		AuthManager.getInstance().saveClient(appId, client);

		RequestCallback authCallback = new RequestCallback() {

			@Override
			public void onSuccess(long reqId, int code, Object data, boolean isNewTicket, Bundle extraData) {
				// data is expected to be a DefaultOAuthClient carrying "b2ticket", "extraBusiBuff"
				// and "extraBusiCode". A different type, or a missing "extraBusiCode", throws out
				// of onSuccess.
				DefaultOAuthClient result = (DefaultOAuthClient) data;
				result.appId = appId;
				WnsLogger.info("QQAuthHelper", "b2ticket received");
				TicketManager.storeTicket(reqId, (B2Ticket) result.get("b2ticket"), authType);

				// Both branches store the ticket under reqId. The disabled branch also sets the
				// openId to reqId's decimal string, e.g. 10001 becomes "10001".
				if (result.enabled) {
					TicketManager.storeTicket(reqId, (B2Ticket) result.get("b2ticket"), authType);
				}
				else {
					result.setOpenId(String.valueOf(reqId));
					TicketManager.storeTicket(reqId, (B2Ticket) result.get("b2ticket"), authType);
				}
				// reqId is used as the uin, so replyAuthSuccess looks up the account by this
				// value.
				result.setUin(reqId);
				result.setType(authType);
				AuthManager.getInstance().saveClient(result.appId, result);
				// extraBusiCode is parsed from its string form, e.g. "0" gives bizCode 0.
				replyAuthSuccess(remoteCallback, reqId, code, result.get("extraBusiBuff"),
						Integer.valueOf(result.get("extraBusiCode").toString()));
			}

			@Override
			public void onError(long reqId, int errCode, String errMsg, Bundle extraData) {
				// Unlike the early rejections, request errors go through replyAuthFailure, so they
				// are logged and reported.
				replyAuthFailure(remoteCallback, reqId, errCode, errMsg);

			}

			@Override
			public void onPush(long reqId, boolean isNewTicket,
					byte[] ticket) {
			}
		};

		sendAuthRequest(1, appId, userId, authCallback, authType, null);

		// Returning 0 only means the request was queued; the outcome arrives later through
		// remoteCallback.
		return 0;
	}
}
