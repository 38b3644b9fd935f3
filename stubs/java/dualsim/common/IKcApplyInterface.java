package dualsim.common;

import android.os.Handler;

/** Stand-in for the king-card SDK's apply page bridge (outside code, not served): the host's web view hands its events here. */
public interface IKcApplyInterface {
    interface Callback {
        void loadUrl(String url);
    }

    void clearCallback();

    String getApplyUrl();

    void onDestory();

    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    boolean onJsConfirm(String url, String message);

    void setCallback(Callback callback);

    void setShellCallback(Handler.Callback callback);
}
