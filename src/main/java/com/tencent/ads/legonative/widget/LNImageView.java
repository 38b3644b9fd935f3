/*
 * Extends ImageView to load its picture from a URL through the shared ResourceLoader, with the
 * scale type chosen by name. applyProperties reads "imgUrl" and "scale" and then starts a load.
 * The view receives the load callbacks and reports the result through its EventController: 31000
 * after a load finishes and 31001 after a failure. Detaching aborts the pending load for the
 * stored URL.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventController;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.loader.ResourceLoader;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

public class LNImageView extends ImageView implements LNWidget, ResourceLoader.LoadListener {
    private static final String TAG = LNImageView.class.getSimpleName();

    private int width;

    private int height;

    private String widgetId;

    /**
     * Last URL passed to setImageUrl; onDetachedFromWindow aborts the load for this value.
     */
    private String url;

    public LNImageView(Context context) {
        super(context);
        widgetId = Utils.makeWidgetId(this);
        init();
    }

    private void init() {
        // Center crop is the default until a "scale" property names another type.
        setScale("center_crop");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Aborts the load of the url last passed to setImageUrl, which stores it.
        ResourceLoader.getInstance().abortLoad(url, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        for (LNProperty property : properties) {
            if ("imgUrl".equals(property.getName())) {
                // The URL is kept only if the list contains "imgUrl"; otherwise the load below
                // reuses the previous value, which may be null.
                url = (String) property.getValueString();
            } else if ("scale".equals(property.getName())) {
                setScale((String) property.getValueString());
            }
        }
        // Called on every applyProperties, so each call starts a new load even when the URL did
        // not change.
        setImageUrl(url);
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    public void setImageUrl(String url) {
        this.url = url;
        ResourceLoader.getInstance().loadImage(url, this);
    }

    /**
     * Unrecognised names, including null, leave the current scale type unchanged.
     */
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
    public boolean onEvent(EventMessage msg) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        return width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return height == 0 ? Utils.deviceHeight() : height;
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
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadStart:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
    }

    @Override
    public void onLoadFinish(String url, Object obj) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadFinish:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        // Results that are not a Bitmap leave the image untouched, but the finish event is still
        // posted.
        if (obj instanceof Bitmap) {
            setImageBitmap((Bitmap) obj);
        }
        // LNGalleryView forwards this event as its own when this view is its first page.
        EventController.find(this).postEvent(EventMessage.makeEvent(31000, LNImageView.this));
    }

    @Override
    public void onLoadFailed(String url, String msg) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadFailed:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        Log.w(TAG, builder.toString());
        // The failure event is posted to the controller found for this view, with the view itself
        // as the message.
        EventController.find(this).postEvent(EventMessage.makeEvent(31001, LNImageView.this));
    }

}
