/*
 * Adapts raw byte-array callbacks to a typed listener. The listener parses the response bytes into
 * a message and can generate a request message, with the stored request as the other source.
 * Failures go to onPbResponseFailV2 with the error info when the listener implements
 * IProtocolBufferListener2; otherwise they go to the older callback with the code only.
 */
package com.tencent.qqlive.route.v3.pb;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;
import com.tencent.qqlive.route.Log;

class PBListenerMessageAdapter<R extends Message, T extends Message> implements IProtocolBufferSourceListener {
	private IProtocolBufferListener<R, T> mIProtocolBufferListener; // 交易包回包回调
	private R mRequest; // 交易包
	private static final String TAG = "PBListenerMessageAdapter_debug";

	public PBListenerMessageAdapter(R request, @NonNull IProtocolBufferListener listener) {
		this.mRequest = request;
		this.mIProtocolBufferListener = listener;
	}

	@Override
	public void onPbResponseSucc(int requestId, byte[] pbRequest, byte[] pbResponse) {
		// 拼装
		R request = mRequest;
		// On success the stored request is preferred, and the listener generates one only when
		// none was stored.
		if (request == null) {
			request = mIProtocolBufferListener.generatorPbRequest();
		}
		// The pbRequest bytes are not parsed in either callback; only the response bytes go
		// through the listener.
		T response = mIProtocolBufferListener.generatorPbResponse(pbResponse);
		mIProtocolBufferListener.onPbResponseSucc(requestId, request, response);
	}

	@Override
	public void onPbResponseFail(int requestId, byte[] pbRequest, byte[] pbResponse, int errCode, PBProtocolResult errInfo) {
		// 拼装
		R request = mIProtocolBufferListener.generatorPbRequest();
		// On failure the order is reversed: the listener's generated request wins, and the stored
		// one is used only when that returns null.
		if (request == null) {
			request = mRequest;
		}
		T response = mIProtocolBufferListener.generatorPbResponse(pbResponse);

		if (mIProtocolBufferListener instanceof IProtocolBufferListener2) {
			Log.d(TAG, "onPbResponseFailV2 requestId: " + requestId + " IProtocolBufferListener2 errorCode: " + errCode);
			IProtocolBufferListener2 iProtocolBufferListener2 = (IProtocolBufferListener2) mIProtocolBufferListener;
			iProtocolBufferListener2.onPbResponseFailV2(requestId, request, response, errCode, errInfo);
		} else {
			Log.d(TAG, "onPbResponseFail requestId: " + requestId + " IProtocolBufferListener errorCode: " + errCode);
			mIProtocolBufferListener.onPbResponseFail(requestId, request, response, errCode);
		}
	}
}
