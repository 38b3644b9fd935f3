// Stand-in for the Hippy SDK's root view: the view a page's module is drawn into. No script runs in this stand-in, so
// it stays empty; it keeps the engine context the page's native modules are called through.
package com.tencent.mtt.hippy;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.mtt.hippy.adapter.monitor.HippyEngineMonitorEvent;

import java.util.List;

public class HippyRootView extends FrameLayout {
    private final HippyEngineContext engineContext;

    public HippyRootView(Context context, HippyEngineContext engineContext) {
        super(context);
        this.engineContext = engineContext;
    }

    public HippyEngineContext getEngineContext() {
        return engineContext;
    }

    public interface OnLoadCompleteListener {
        void onLoadComplete(int resultCode, List<HippyEngineMonitorEvent> loadEvents);
    }
}
