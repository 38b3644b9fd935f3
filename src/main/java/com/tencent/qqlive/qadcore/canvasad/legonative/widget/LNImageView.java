/*
 * Image widget that fetches its picture through the shared ResourceLoader and reports the outcome
 * to the event controller. A URL from the imgUrl property or from setImageUrl starts a load with
 * this view as listener. A finished load sets the bitmap and posts 31000, and a failed one posts
 * 31001; parent frames and galleries use these to track readiness. Detaching from the window
 * aborts the load for the current URL.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.loader.ResourceLoader;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.List;

public class LNImageView extends ImageView implements LNWidget, ResourceLoader.LoadListener {

    private static final String TAG = LNImageView.class.getSimpleName();
    private String widgetId = Utils.makeWidgetId(this);
    /**
     * Last URL passed to setImageUrl; also the key used to abort the load on detach.
     */
    private String url;

    private int width, height;

    public LNImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Default scale used when no scale property is given.
        setScale("center_crop");
    }

    @Override
    protected void onDetachedFromWindow() {
        // The abort uses the URL in effect at detach time, paired with this listener.
        ResourceLoader.getInstance().abortLoad(url, this);

        super.onDetachedFromWindow();
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // The last imgUrl and scale entries win; an unknown scale name leaves the current scale
        // type.
        for (LNProperty property : properties) {
            if ("imgUrl".equals(property.getName())) {
                this.url = property.getValueString();
            } else if ("scale".equals(property.getName())) {
                setScale(property.getValueString());
            }
        }

        // Runs after the loop even when no imgUrl was given, so the previous URL, or null, is
        // passed on.
        setImageUrl(this.url);
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    @Override
    public boolean onEvent(EventMessage message) {
        return false;
    }

    public void setImageUrl(String url) {
        this.url = url;
        // Each call starts a new load and replaces the URL used for abort; an earlier load is not
        // aborted here.
        ResourceLoader.getInstance().loadImage(url, this);
    }

    private void setScale(String scale) {
        if ("center_crop".equals(scale)) {
            setScaleType(ScaleType.CENTER_CROP);
        } else if ("center".equals(scale)) {
            setScaleType(ScaleType.CENTER);
        } else if ("center_inside".equals(scale)) {
            setScaleType(ScaleType.CENTER_INSIDE);
        } else if ("matrix".equals(scale)) {
            setScaleType(ScaleType.MATRIX);
        } else if ("fit_xy".equals(scale)) {
            setScaleType(ScaleType.FIT_XY);
        } else if ("fit_start".equals(scale)) {
            setScaleType(ScaleType.FIT_START);
        } else if ("fit_end".equals(scale)) {
            setScaleType(ScaleType.FIT_END);
        } else if ("fit_center".equals(scale)) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    @Override
    public int getWidgetWidth() {
        return this.width == 0 ? Utils.deviceWidth() : this.width;
    }

    @Override
    public int getWidgetHeight() {
        return this.height == 0 ? Utils.deviceHeight() : this.height;
    }

    @Override
    public void setWidgetWidth(int width) {
        this.width = width;
    }

    @Override
    public void setWidgetHeight(int height) {
        this.height = height;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public void onLoadStart(String url) {
        Log.d(TAG, "onLoadStart:" + url);
    }

    @Override
    public void onLoadFinish(String url, Object result) {

        Log.d(TAG, "onLoadFinish:" + url);
        // A non-bitmap result leaves the image unchanged but still reports 31000.
        if (result instanceof Bitmap) {
            setImageBitmap((Bitmap) result);
        }

        // notify controller
        EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
    }

    @Override
    public void onLoadFailed(String url, String errinfo) {
        Log.w(TAG, "onLoadFailed:" + url);

        // notify controller
        EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
    }
}
