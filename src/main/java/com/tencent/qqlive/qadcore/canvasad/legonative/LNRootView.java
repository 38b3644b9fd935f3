package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ads.legonative.LNServiceHandler;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventHandler;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;

import org.json.JSONObject;

/**
 * The root of a canvas-ad page: renders the page JSON into its widget tree and holds it, under a title with a
 * close and a share ("more") button that it hands to its service handler.
 */
public class LNRootView extends FrameLayout {
    private LNRenderer renderer;
    private LNServiceHandler serviceHandler;
    private final TextView closeButton;
    private final TextView moreButton;

    public LNRootView(Context context) {
        super(context);
        closeButton = titleButton("\u00d7", Gravity.START);
        closeButton.setOnClickListener(v -> {
            if (serviceHandler != null) {
                serviceHandler.handlerTitleCloseClicked();
            }
        });
        moreButton = titleButton("\u22ef", Gravity.END);
        moreButton.setOnClickListener(v -> {
            if (serviceHandler != null) {
                serviceHandler.handlerTitleMoreClicked();
            }
        });
    }

    private TextView titleButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(24);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x80000000);
        button.setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, Gravity.TOP | gravity));
        return button;
    }

    public void buildUIByJson(JSONObject source) {
        removeAllViews();
        renderer = new LNRenderer(getContext(), EventController.create(getContext()));
        View content = renderer.render(source);
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(closeButton);
        addView(moreButton);
    }

    public boolean isVertical() {
        return renderer == null || renderer.isVertical();
    }

    public void setServiceHandler(LNServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    public void addHandler(EventHandler handler) {
        EventController.create(getContext()).addHandler(handler);
    }

    public void removeHandler(EventHandler handler) {
        EventController.create(getContext()).removeHandler(handler);
    }

    /** The page's widgets are told that the screen is shown again, or left. */
    public void notifyResume() {
        EventController.create(getContext()).postEvent(EventMessage.makeEvent(EventMessage.PageEvent.PAGE_RESUME));
    }

    public void notifyPause() {
        EventController.create(getContext()).postEvent(EventMessage.makeEvent(EventMessage.PageEvent.PAGE_PAUSE));
    }

    public void setMoreBtnVisible(boolean visible) {
        moreButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
