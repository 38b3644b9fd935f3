package com.tencent.dorlevel.hybrid.webbundle;

import android.os.Bundle;

import com.tencent.dorlevel.hybrid.webview.BoodoWebViewFragment;
import com.tencent.dorlevel.hybrid.webview.UrlHelper;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.vas.component.webview.ui.CustomWebView;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 15}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\n\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0014J\n\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0018", d2 = {"Lcom/tencent/dorlevel/hybrid/webbundle/WebBundleFragment;",
        "Lcom/tencent/dorlevel/hybrid/webview/BoodoWebViewFragment;", "()V", "pushTime", "", "getPushTime", "()J",
        "setPushTime", "(J)V", "webBundle", "Lcom/tencent/dorlevel/hybrid/webbundle/WebBundle;", "getWebBundle",
        "()Lcom/tencent/dorlevel/hybrid/webbundle/WebBundle;", "setWebBundle",
        "(Lcom/tencent/dorlevel/hybrid/webbundle/WebBundle;)V", "doCreateLoopStep_LoadUrl", "", "extra",
        "Landroid/os/Bundle;", "getRealPageUrl", "", "getWebView",
        "Lcom/tencent/vas/component/webview/ui/CustomWebView;", "Companion", "app_release"})
public final class WebBundleFragment extends BoodoWebViewFragment {
    private static final String TAG = "WebBundle.WebBundleFragment";
    public static final Companion Companion = new Companion();
    private WebBundle webBundle;
    private long pushTime = System.currentTimeMillis();

    public final WebBundle getWebBundle() {
        return this.webBundle;
    }

    public final void setWebBundle(WebBundle webBundle) {
        this.webBundle = webBundle;
    }

    public final long getPushTime() {
        return this.pushTime;
    }

    public final void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    protected int doCreateLoopStep_LoadUrl(Bundle bundle) {
        try {
            WebBundle webBundle = this.webBundle;
            if (webBundle != null) {
                String data = this.mIntent.getStringExtra("webBundleData");
                String type = this.mIntent.getStringExtra("webBundleType");
                String url = this.mIntent.getStringExtra("webBundleUrl");
                JSONObject request = new JSONObject();
                request.put("data", new JSONObject(data));
                request.put("type", type);
                request.put("url", url);
                webBundle.use(request);
                return 0;
            }
            return super.doCreateLoopStep_LoadUrl(bundle);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    protected CustomWebView getWebView() {
        WebBundle webBundle = this.webBundle;
        return webBundle != null ? webBundle.getWebView() : null;
    }

    @Override
    protected String getRealPageUrl() {
        String realUrl;
        WebBundle webBundle = this.webBundle;
        if (webBundle != null) {
            realUrl = webBundle.getRealUrl();
            if (realUrl != null) {
                return realUrl;
            }
        }
        realUrl = super.getRealPageUrl();
        return realUrl;
    }

    public WebBundleFragment() {
        setCanPopBack(true);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/tencent/dorlevel/hybrid/webbundle/WebBundleFragment$Companion;",
            "", "()V", "TAG", "", "getInstance", "Lcom/tencent/dorlevel/hybrid/webbundle/WebBundleFragment;", "bundle",
            "Lcom/tencent/dorlevel/hybrid/webbundle/WebBundle;", "url", "data", "Lorg/json/JSONObject;", "type",
            "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public final WebBundleFragment getInstance(WebBundle bundle, String url, JSONObject data, String type) {
            LogUtil logUtil = LogUtil.INSTANCE;
            String tag = WebBundleFragment.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("create webbundle fragment with url = ");
            stringBuilder.append(url);
            stringBuilder.append(".");
            logUtil.d(tag, stringBuilder.toString());
            WebBundleFragment webBundleFragment = new WebBundleFragment();
            Bundle arguments = new Bundle();
            arguments.putString("webBundleData", data.toString());
            arguments.putString("webBundleType", type);
            arguments.putString("webBundleUrl", url);
            arguments.putString("url", url);
            UrlHelper.INSTANCE.parseUrlParams(url, arguments);
            webBundleFragment.setArguments(arguments);
            webBundleFragment.setWebBundle(bundle);
            return webBundleFragment;
        }
    }
}
