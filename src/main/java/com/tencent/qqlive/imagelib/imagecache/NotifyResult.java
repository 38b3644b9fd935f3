/*
 * Helpers that forward request outcomes to a listener through MainThreadCall.runOnMainThread, and
 * do nothing when the listener is null.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

class NotifyResult {
	static void notifyCancel(final ImageCacheRequestListener requestListener, final String imageUrl) {
		if (requestListener != null) {
			MainThreadCall.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					requestListener.requestCancelled(imageUrl);
				}
			});
		}
	}
	static void notifyFailed(final ImageCacheRequestListener requestListener, final String imageUrl) {
		if (requestListener != null) {
			MainThreadCall.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					requestListener.requestFailed(imageUrl);
				}
			});
		}
	}
	static void notifyCompleted(final ImageCacheRequestListener requestListener, final Bitmap bitmap, final String imageUrl) {
		// The three-argument form reports a fresh load, with isCache false.
		notifyCompleted(requestListener, bitmap, imageUrl, false);
	}
	static void notifyCompleted(final ImageCacheRequestListener requestListener, final Bitmap bitmap, final String imageUrl, final boolean isCache) {
		if (requestListener != null) {
			MainThreadCall.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// The RequestResult is created only when the runnable runs, and carries the
					// isCache flag so listeners can tell cache hits from fresh loads.
					RequestResult result = new RequestResult(bitmap, imageUrl, isCache);
					requestListener.requestCompleted(result);
				}
			});
		}		
	}
}
