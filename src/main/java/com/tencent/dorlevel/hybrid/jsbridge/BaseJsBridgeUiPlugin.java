package com.tencent.dorlevel.hybrid.jsbridge;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.container.DecoratorHost;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin;
import com.tencent.dorlevel.report.ReportSession;

import org.json.JSONObject;

public abstract class BaseJsBridgeUiPlugin extends MainThreadActionPlugin {
    /**
     * This only captures report arguments and does not call super, so subclasses must handle the
     * request themselves.
     */
    @Override
    protected void doHandleJsBridgeRequest(HybridWebView hybridView, JsBridgeCall result) {
        // Extract report arguments from the bridge call
        JSONObject args = result.getArgsJson();
        ReportSession.INSTANCE.getReportArgFromJsonObj(args);
    }

    /**
     * The page's title bar; null when the page is no DecoratorHost or has no decorators.
     */
    public TitleBar getHybridTitleBar() {
        HybridDecorators decorators = engine instanceof DecoratorHost ? ((DecoratorHost) engine).getDecorators() : null;
        return decorators != null ? decorators.getTitleBarUI() : null;
    }

    /**
     * The page's progress bar, null under the same conditions as getHybridTitleBar.
     */
    public ProgressBarCallback getHybridProgressBar() {
        HybridDecorators decorators = engine instanceof DecoratorHost ? ((DecoratorHost) engine).getDecorators() : null;
        return decorators != null ? decorators.getProgressBar() : null;
    }
}
