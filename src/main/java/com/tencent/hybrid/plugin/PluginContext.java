/*
 * Gives plugins weak access to their Activity, an optional extra object and the current web view,
 * so this context does not keep them alive. The setters ignore null, which keeps the earlier
 * value. The getters return null once the referent is collected.
 */
package com.tencent.hybrid.plugin;

import android.app.Activity;

import com.tencent.hybrid.api.HybridWebView;

import java.lang.ref.WeakReference;

public class PluginContext {

    WeakReference<Activity> activity;
    WeakReference<Object> extra = null;
    WeakReference<HybridWebView> hybridView;

    public PluginContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setExtra(Object extra) {
        if (extra != null) {
            this.extra = new WeakReference<>(extra);
        }
    }

    public HybridWebView getHybridView() {
        return hybridView == null ? null : hybridView.get();
    }

    public void setHybridView(HybridWebView hybridView) {
        if (hybridView != null) {
            this.hybridView = new WeakReference<>(hybridView);
        }
    }

    public Activity getActivity() {
        // The reference is always created in the constructor, but get() still returns null if the
        // Activity was collected or was null from the start.
        return (Activity) this.activity.get();
    }

    /**
     * The cast is unchecked, so a mismatched type shows up as a ClassCastException where the
     * caller assigns the result.
     */
    public <T> T getExtra() {
        return extra != null ? (T) this.extra.get() : null;
    }
}
