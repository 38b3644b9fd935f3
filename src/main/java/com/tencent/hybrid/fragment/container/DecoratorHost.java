/*
 * Plugin context bound to an activity that also carries the decorator set and the host fragment,
 * so code given this context can reach both. Both fields start null and change only through their
 * setters.
 */
package com.tencent.hybrid.fragment.container;

import android.app.Activity;

import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.host.HybridFragment;
import com.tencent.hybrid.plugin.PluginContext;

/**
 * 装饰器宿主
 */
public class DecoratorHost extends PluginContext {
    private HybridDecorators decorators;
    private HybridFragment hostFragment;

    public DecoratorHost(Activity activity) {
        super(activity);
    }

    /**
     * Stores the reference as given, replacing any earlier set.
     */
    public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
    }

    public HybridDecorators getDecorators() {
        return decorators;
    }

    /**
     * The fragment the decorators serve; null until set.
     */
    public void setHostFragment(HybridFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    public HybridFragment getHostFragment() {
        return hostFragment;
    }
}
