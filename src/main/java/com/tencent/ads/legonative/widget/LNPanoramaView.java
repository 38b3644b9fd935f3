/*
 * Shows a panorama image that moves with a gyroscope observer, loading the image from a URL given
 * as a widget property. The observer is registered while the view is attached, and it is
 * unregistered and the pending load aborted on detach. Setting the URL starts the load and shows a
 * centred spinner. The load callbacks hide the spinner and post 31000 on success or 31001 on
 * failure, each carrying this widget, which a paging container can match to a page.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventController;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.loader.ResourceLoader;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.ads.legonative.widget.views.GyroscopeObserver;
import com.tencent.ads.legonative.widget.views.PanoramaImageView;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

/**
 * 全景图
 */
public class LNPanoramaView extends FrameLayout implements LNWidget, ResourceLoader.LoadListener {

    private static final String TAG = LNPanoramaView.class.getSimpleName();

    private String url;
    private GyroscopeObserver gyroscopeObserver;
    private PanoramaImageView panoramaImageView;
    private ProgressBar centerProgressBar;
    private int width;
    private int height;

    private String widgetId;

    /**
     * The image view and the observer are wired together once here; the observer is only
     * registered later, when the view is attached.
     */
    public LNPanoramaView(Context context) {
        super(context);
        widgetId = Utils.makeWidgetId(this);
        panoramaImageView = new PanoramaImageView(getContext());
        addView(panoramaImageView);
        gyroscopeObserver = new GyroscopeObserver();
        panoramaImageView.setGyroscopeObserver(gyroscopeObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so sensor updates are tied to window
        // attachment.
        gyroscopeObserver.register(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        gyroscopeObserver.unregister();
        // Aborts any load still running for the current url; the listener is this view, so the
        // callbacks would otherwise act on a detached view.
        ResourceLoader.getInstance().abortLoad(url, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        for (LNProperty property : properties) {
            // Only "imgUrl" is read; each occurrence starts a new load.
            if ("imgUrl".equals(property.getName())) {
                setImageUrl(property.getValueString());
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    public void setImageUrl(String url) {
        // The url is kept so that onDetachedFromWindow can abort this same load.
        this.url = url;
        ResourceLoader.getInstance().loadImage(url, this);
        // The spinner is shown right after the load request and hidden by either load callback.
        showCenterProgressBar();
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    private void showCenterProgressBar() {
        // Created on first use as a 60dp large spinner centred in the frame, and reused after
        // that.
        if (centerProgressBar == null) {
            centerProgressBar =
                    new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
            int height = (int) Utils.dpToPx(60);
            LayoutParams layoutParams = new LayoutParams(height, height);
            layoutParams.gravity = Gravity.CENTER;
            centerProgressBar.setLayoutParams(layoutParams);
            addView(centerProgressBar);
        }
        centerProgressBar.setVisibility(VISIBLE);
    }

    private void hideCenterProgressBar() {
        if (centerProgressBar != null) {
            // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            centerProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public int getWidgetWidth() {
        // A width of 0 is treated as unset and replaced by the device width; the height getter
        // works the same way.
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

    //region -> LoadListener

    @Override
    public void onLoadStart(String key) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onLoadStart:").append(key);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.d(TAG, stringBuilder.toString());
    }

    @Override
    public void onLoadFinish(String key, Object data) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFinish:").append(key);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.d(TAG, stringBuilder.toString());
        hideCenterProgressBar();
        // Data that is not a Bitmap is ignored, but the success event below is still posted.
        if (data instanceof Bitmap) {
            panoramaImageView.setImageBitmap((Bitmap) data);
        }
        // The message is this widget, so a receiver can look up the page by getWidgetId().
        EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
    }

    @Override
    public void onLoadFailed(String key, String reason) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFailed:").append(key);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Log.w(TAG, stringBuilder.toString());
        hideCenterProgressBar();
        // Sends the same widget payload as on success, under id 31001, so receivers can report the
        // failure for this page.
        EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
    }

    //endregion

    @Override
    public boolean onEvent(EventMessage message) {
        return false;
    }
}
