package com.tencent.dorlevel.hybrid.webbundle;

import android.os.Bundle;

import com.tencent.dorlevel.hybrid.BoodoHybridFragment;
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.vas.component.webview.ui.QCWebView;


import org.json.JSONObject;

public final class WebBundleFragment extends BoodoHybridFragment {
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
    public boolean interceptLoadUrl(String loadUrl) {
        try {
            WebBundle webBundle = this.webBundle;
            if (webBundle != null) {
                String data = this.getIntent().getStringExtra("webBundleData");
                String type = this.getIntent().getStringExtra("webBundleType");
                String url = this.getIntent().getStringExtra("webBundleUrl");
                JSONObject request = new JSONObject();
                request.put("data", new JSONObject(data));
                request.put("type", type);
                request.put("url", url);
                webBundle.use(request);
                onUseWebBundle(url, webBundle.getPreloadUrl(), data);
                return true;
            }
            return super.interceptLoadUrl(loadUrl);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public QCWebView getPresetWebView() {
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

    public static WebBundleFragment getInstance(WebBundle bundle, String url, JSONObject data, String type) {
        return Companion.getInstance(bundle, url, data, type);
    }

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
