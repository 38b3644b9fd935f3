package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;

import org.json.JSONObject;

/** The root of a canvas-ad page: renders the page JSON into its widget tree and holds it. */
public class LNRootView extends FrameLayout {
    private LNRenderer renderer;

    public LNRootView(Context context) {
        super(context);
    }

    public void buildUIByJson(JSONObject source) {
        removeAllViews();
        renderer = new LNRenderer(getContext(), EventController.create(getContext()));
        View content = renderer.render(source);
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isVertical() {
        return renderer == null || renderer.isVertical();
    }
}
