/*
 * Forwards statistic calls to the AppContext config's statistic object and flushes it whenever the
 * app moves to the background. The proxy comes from a LazyValue factory; its constructor stores
 * the delegate in a static field and registers the state listener. Every forwarding method does
 * nothing when no delegate was configured.
 */
package com.tencent.wns.event;

import com.tencent.base.AppContext;
import com.tencent.base.util.LazyValue;
import com.tencent.wns.service.AppRuntimeState;

public class StatisticProxy extends AppContext.StatisticBase {
    /**
     * Static, so constructing another proxy replaces the delegate for all instances.
     */
    private static AppContext.StatisticBase delegate;
    private static final LazyValue<StatisticProxy> factory = new LazyValue<StatisticProxy>() {
        @Override
        protected StatisticProxy create() {
            return createProxy();
        }

        protected StatisticProxy createProxy() {
            return new StatisticProxy();
        }
    };
    private AppRuntimeState.StateChangeListener foregroundListener = new AppRuntimeState.StateChangeListener() {
        @Override
        public void onStateChanged(AppRuntimeState.RuntimeState previous,
                             AppRuntimeState.RuntimeState current) {
            // Only the change into Background flushes; other transitions are ignored.
            if (current == AppRuntimeState.RuntimeState.Background) {
                StatisticProxy.this.flush();
            }
        }
    };

    public static StatisticProxy getInstance() {
        return factory.getValue();
    }

    public StatisticProxy() {
        // Read once here; a later change of the config's statistic is not picked up.
        delegate = AppContext.getConfig().getStatistic();
        AppRuntimeState.addListener(foregroundListener);
    }

    @Override
    public void reportValue(int value) {

        if (delegate != null) {
            delegate.reportValue(value);
        }
    }

    @Override
    public void reportVersion(int platform, String releaseVersion, long version) {

        if (delegate != null) {
            delegate.reportVersion(platform, releaseVersion, version);
        }
    }

    @Override
    public void updateValue(int value) {

        if (delegate != null) {
            delegate.updateValue(value);
        }
    }

    @Override
    public void flush() {

        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public void updateVersion(int platform, String releaseVersion, long version) {

        if (delegate != null) {
            delegate.updateVersion(platform, releaseVersion, version);
        }
    }

}
