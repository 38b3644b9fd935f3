/*
 * A white RelativeLayout that serves as the root of a hybrid page. ensureInitialized builds its
 * child tree once. The container itself gets the browser id and holds a full-size content layout.
 * That layout contains a black top layer of zero height and, below it, a full-size wrapper with a
 * minimum height. The public fields stay null until ensureInitialized has run.
 */
package com.tencent.hybrid.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.hybrid.util.DpUtils;

public class HybridViewContainer extends RelativeLayout {

    public View topAdapterLayer;
    public RelativeLayout contentLayout;

    /**
     * Guards ensureInitialized so the child tree is built and added only once.
     */
    private boolean initialized = false;

    private final Context context;

    public HybridViewContainer(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.WHITE);
    }

    public HybridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.WHITE);
    }

    public HybridViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Safe to call repeatedly; only the first call sets the id and adds children. topAdapterLayer
     * and contentLayout are null before the first call.
     */
    public void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            // setId and addView are called through super, so any override of them in a subclass is
            // bypassed here.
            super.setId(HybridResourceIds.Id.browser);
            createContentLayout();
            super.addView(contentLayout);
        }
    }

    private void createContentLayout() {
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(params);
        contentLayout.setId(HybridResourceIds.Id.fullscreen_webview_content);

        topAdapterLayer = new View(context);
        topAdapterLayer.setBackgroundColor(Color.BLACK);
        topAdapterLayer.setId(HybridResourceIds.Id.id_top_adapter_layer);
        // The layer starts with zero height and takes no space until its height is changed.
        RelativeLayout.LayoutParams topAdapterLayerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        topAdapterLayer.setLayoutParams(topAdapterLayerLayoutParams);

        contentLayout.addView(topAdapterLayer);
        View hybridView = createHybridViewWrapper();
        contentLayout.addView(hybridView);
    }

    private RelativeLayout createHybridViewWrapper() {
        RelativeLayout wrapper = new RelativeLayout(context, null);
        wrapper.setId(HybridResourceIds.Id.hybrid_view_wrapper);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the wrapper sits below the top layer, giving that layer a height pushes the
        // wrapper down by the same amount.
        params.addRule(BELOW, HybridResourceIds.Id.id_top_adapter_layer);
        // The wrapper is at least 50 dp tall even when its content is empty.
        wrapper.setMinimumHeight(DpUtils.dpToPx(getContext(), 50.0F));
        wrapper.setLayoutParams(params);
        return wrapper;
    }
}
