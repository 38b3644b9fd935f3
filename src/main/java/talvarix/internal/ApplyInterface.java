/*
 * Connects an apply web page to host callbacks in the same way as ActivationInterface. A
 * per-instance WebViewBridge reports loaded URLs, which are forwarded to the typed callback and
 * the shell callback, whichever are set. Confirm messages go back into the bridge and downloads go
 * to DownloadManager. The URL comes from AppContextHolder rather than PersonalCardUrl.
 */
package talvarix.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dualsim.common.IKcApplyInterface;

public final class ApplyInterface implements IKcApplyInterface {

	private WebViewBridge urlHelper;
	private dualsim.common.IKcApplyInterface.Callback callback;
	private Handler.Callback shellCallback;

	public ApplyInterface(Context context) {
		urlHelper = new WebViewBridge(context, new UrlCallback() {

			@Override
			public final void onUrlLoaded(String url) {
				// Failures in either host callback are caught and handed to Logger3 instead of
				// reaching the bridge.
				try {
					if (TextUtils.isEmpty(url)) {
						return;
					}
					// Null or empty URLs were already dropped. The typed callback is served before
					// the shell callback, which gets the URL as msg.obj.
					if (callback != null || shellCallback != null) {
						if (callback != null) {
							callback.loadUrl(url);
						}
						if (shellCallback != null) {
							Message msg = new Message();
							msg.obj = url;
							shellCallback.handleMessage(msg);
						}
					}
				} catch (Throwable th) {
					Logger3.logStackTrace();
				}
			}

		});
	}

	@Override
	public final void clearCallback() {
		callback = null;
		shellCallback = null;
	}

	@Override
	public final String getApplyUrl() {
		// Reads the same source that ApplyViewer loads, so the interface and the viewer agree on
		// the apply URL.
		return AppContextHolder.getApplyUrl();
	}

	@Override
	public final void onDestory() {
		if (urlHelper != null) {
			urlHelper.release();
		}
	}

	@Override
	public final boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		DownloadManager.getInstance();
		DownloadManager.getInstance().startDownload(url, contentDisposition);
		// The download is always reported as handled, even if startDownload fails quietly.
		return true;
	}

	@Override
	public final boolean onJsConfirm(String url, String message) {
		if (urlHelper == null) {
			return false;
		}
		// A missing bridge yields false; otherwise the bridge's result is returned unchanged.
		return urlHelper.dispatchMessage(message);
	}

	@Override
	public final void setCallback(dualsim.common.IKcApplyInterface.Callback callback) {
		this.callback = callback;
	}

	@Override
	public final void setShellCallback(Handler.Callback callback) {
		shellCallback = callback;
	}
}
