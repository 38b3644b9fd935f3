/*
 * Shows a panorama image in a PanoramaImageView driven by a GyroscopeObserver, which listens only
 * while the view is attached to a window. Setting the imgUrl property starts a ResourceLoader load
 * with this view as listener and shows a centered spinner. Whether the load finishes or fails, the
 * spinner is hidden and the view posts itself in event 31000 or 31001, which LNPageView turns into
 * a page load report. Detaching unregisters the gyroscope and aborts the load for the last URL
 * set.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.loader.ResourceLoader;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.GyroscopeObserver;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.views.PanoramaImageView;

import java.util.List;

/**
 * 全景图
 */
public class LNPanoramaView extends FrameLayout implements LNWidget, ResourceLoader.LoadListener {
    private static final String TAG = LNPanoramaView.class.getSimpleName();

    private String url;

    private int width, height;
    private String widgetId = Utils.makeWidgetId(this);

    /**
     * Created lazily by the first load and then only shown or hidden.
     */
    private ProgressBar centerProgressBar;
    private PanoramaImageView panoramaImageView;
    private GyroscopeObserver gyroscopeObserver;

    public LNPanoramaView(Context context) {
        super(context);
        // Added first, so a spinner added later is drawn over the image.
        panoramaImageView = new PanoramaImageView(getContext());
        addView(panoramaImageView);

        gyroscopeObserver = new GyroscopeObserver();
        panoramaImageView.setGyroscopeObserver(gyroscopeObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Gyroscope updates flow only between attach and detach; register here is paired with
        // unregister in onDetachedFromWindow.
        gyroscopeObserver.register(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        gyroscopeObserver.unregister();
        // Aborts using only the most recent url, since each setImageUrl call overwrites it.
        ResourceLoader.getInstance().abortLoad(url, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        for (LNProperty property : properties) {
            // Each "imgUrl" property starts its own load; with duplicates the last one becomes the
            // url that detach aborts.
            if ("imgUrl".equals(property.getName())) {
                String imgUrl = property.getValueString();
                setImageUrl(imgUrl);
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    public void setImageUrl(String url) {
        this.url = url;
        // The load starts before the spinner is shown; a listener callback that runs synchronously
        // would hide a spinner that is then shown again.
        ResourceLoader.getInstance().loadImage(url, this);
        showCenterProgressBar();
    }

    @Override
    public boolean interceptProperty(String propName) {
        return false;
    }

    private void showCenterProgressBar() {
        if (centerProgressBar == null) {
            // Large platform spinner, 60dp square, centered over the image.
            centerProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
            int size = (int) Utils.dpToPx(60);
            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            centerProgressBar.setLayoutParams(layoutParams);
            addView(centerProgressBar);
        }
        centerProgressBar.setVisibility(VISIBLE);
    }

    private void hideCenterProgressBar() {
        if (centerProgressBar != null) {
            centerProgressBar.setVisibility(GONE);
        }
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
    public boolean onEvent(EventMessage msg) {
        return false;
    }

    @Override
    public void onLoadStart(String refURL) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onLoadStart:").append(refURL);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.d(TAG, msgBu.toString());
    }

    @Override
    public void onLoadFinish(String refURL, Object object) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onLoadFinish:").append(refURL);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.d(TAG, msgBu.toString());
        hideCenterProgressBar();

        // A result that is not a Bitmap leaves the image unchanged, yet 31000 is still posted
        // below.
        if (object instanceof Bitmap) {
            panoramaImageView.setImageBitmap((Bitmap) object);
        }

        EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
    }

    @Override
    public void onLoadFailed(String refURL, String msg) {
        StringBuilder msgBu = StringOptimizer.obtainStringBuilder().append("onLoadFailed:").append(refURL);
        StringOptimizer.recycleStringBuilder(msgBu);
        Log.w(TAG, msgBu.toString());
        hideCenterProgressBar();

        // Posts this view as the message so LNPageView can find its page index by widget id.
        EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
    }
}
